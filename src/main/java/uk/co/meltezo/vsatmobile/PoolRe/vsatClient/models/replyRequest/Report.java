/*
 * Carries an assessor id, a site id and an estimated date under their JSON keys, with value
 * equality over those three fields.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.replyRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * There is no setter or argument constructor, so the fields are filled only by reflection, such as
 * Gson deserialization.
 */
public class Report {

    @Expose
    @SerializedName("assessor_id")
    private Integer assessorId;
    @Expose
    @SerializedName("site_id")
    private Integer siteId;
    /**
     * Kept as a plain string, so equals treats two different spellings of the same date as
     * different.
     */
    @Expose
    @SerializedName("estimated_date")
    private String estimatedDate;

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(siteId).append(assessorId).append(estimatedDate).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if ((other instanceof Report) == false) {
            return false;
        } else {
            Report rhs = ((Report) other);
            return new EqualsBuilder().append(siteId, rhs.siteId).append(assessorId, rhs.assessorId).append(estimatedDate, rhs.estimatedDate).isEquals();
        }
    }
}
