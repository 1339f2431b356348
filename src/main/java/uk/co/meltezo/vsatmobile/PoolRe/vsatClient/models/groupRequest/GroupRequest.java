/*
 * Serves as a request body for Gson. Its Group is set only in the constructor, because there is no
 * setter. Equality and hash defer to Group's own equals and hashCode, and a request holding null
 * equals only another request holding null.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.groupRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Envelope that places one Group under the "group" key, giving {"group": {...}}.
 */
public class GroupRequest {

    @Expose
    @SerializedName("group")
    private Group group;

    /**
     * A null group is accepted. Gson leaves null fields out by default, so the body then has no
     * "group" key.
     */
    public GroupRequest(Group group) {
        this.group = group;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(group).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GroupRequest)) {
            return false;
        }
        GroupRequest rhs = ((GroupRequest) other);
        return new EqualsBuilder().append(group, rhs.group).isEquals();
    }
}
