/*
 * Holds one Report read from the "data" key, and null if that key is missing. Two responses are
 * equal when their Reports are equal by Report's own equals, and toString always gives an empty
 * string.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportsResponse.Report;

/**
 * Wrapper for a single report found under the JSON key "data".
 */
public class ReportResponse {

    @Expose
    @SerializedName("data")
    private Report data;

    /**
     * Returns the held Report itself, so edits to it show up in this response's equality and hash.
     */
    public Report getData() {
        return data;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(data).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReportResponse)) {
            return false;
        }
        ReportResponse rhs = ((ReportResponse) other);
        return new EqualsBuilder().append(data, rhs.data).isEquals();
    }
}
