/*
 * Request body for a report: Gson maps the three fields to the JSON keys site_id, assessor_id and
 * estimated_date, and equals and hashCode compare those same three values, so equal objects share
 * a hash.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportsRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class Report {
    @Expose
    @SerializedName("site_id")
    private Integer siteId;

    @Expose
    @SerializedName("assessor_id")
    private Integer assessorId;

    @Expose
    @SerializedName("estimated_date")
    private String estimatedDate;

    @Override
    public String toString() {
        return "";
    }


    @Override
    public int hashCode() {
        // HashCodeBuilder starts at 17 and multiplies by 37 for each value, with a null adding 0,
        // so with all three fields null the result is 17*37*37*37 = 861101.
        return new HashCodeBuilder()
                .append(siteId)
                .append(assessorId)
                .append(estimatedDate)
                .toHashCode();
    }


    @Override
    public boolean equals(Object other) {
        boolean result;
        if (other == this) {
            result = true;
        }
        else if ((other instanceof Report) == false) {
            result = false;
        }
        else {
            Report rhs = ((Report) other);
            result = new EqualsBuilder()
                    .append(siteId, rhs.siteId)
                    .append(assessorId, rhs.assessorId)
                    .append(estimatedDate, rhs.estimatedDate)
                    .isEquals();
        }
        return result;
    }
}
