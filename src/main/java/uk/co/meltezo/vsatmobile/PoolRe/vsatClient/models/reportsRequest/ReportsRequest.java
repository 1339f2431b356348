/*
 * Wraps one Report under the JSON key report, so it serializes as an object with a single report
 * member, and equality and hashing defer to that Report's own equals and hashCode.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportsRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ReportsRequest {
    @Expose
    @SerializedName("report")
    private Report report;

    @Override
    public String toString() {
        return "";
    }


    @Override
    public int hashCode() {
        // With report null this gives 17*37 = 629, and otherwise 629 plus the Report's hashCode.
        return new HashCodeBuilder()
                .append(report)
                .toHashCode();
    }


    @Override
    public boolean equals(Object other) {
        boolean result;
        if (other == this) {
            result = true;
        }
        else if ((other instanceof ReportsRequest) == false) {
            result = false;
        }
        else {
            ReportsRequest rhs = ((ReportsRequest) other);
            result = new EqualsBuilder()
                    .append(report, rhs.report)
                    .isEquals();
        }
        return result;
    }
}
