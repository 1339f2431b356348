/*
 * Wraps the single site record that the response carries under the JSON "data" key. The class has
 * no constructor or accessor, so Gson fills siteData reflectively. Equality and hashing defer to
 * SiteData.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.siteResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SiteResponse {

    @Expose
    @SerializedName("data")
    private SiteData siteData;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(siteData).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SiteResponse)) {
            return false;
        }
        SiteResponse rhs = ((SiteResponse) other);
        // A response without "data" leaves siteData null, and two such responses compare equal.
        return new EqualsBuilder().append(siteData, rhs.siteData).isEquals();
    }

}
