/*
 * A read-only holder that Gson fills from a response body. data stays null if the body has no
 * "data" key. Two responses are equal when their GroupData are equal by GroupData's own equals,
 * and toString is always empty.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.groupResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.listOfGroupsResponse.GroupData;

/**
 * Wrapper for a single group found under the JSON key "data".
 */
public class GroupResponse {

    @Expose
    @SerializedName("data")
    private GroupData data;

    /**
     * Returns the held object itself, so changing it also changes this response's hash.
     */
    public GroupData getData() {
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
        if (!(other instanceof GroupResponse)) {
            return false;
        }
        GroupResponse rhs = ((GroupResponse) other);
        return new EqualsBuilder().append(data, rhs.data).isEquals();
    }
}
