/*
 * Wraps one UserData for an update call, and Gson writes it under the "user" key. Because the
 * client's Gson reads only @Expose fields, only UserData's exposed fields appear inside. The user
 * is set only in the constructor. Equality and hash defer to UserData, and toString is always
 * empty.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.updateUserDetailsRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.listOfUsersResponse.UserData;

/**
 * Envelope that places one UserData under the "user" key, giving {"user": {...}}.
 */
public class UpdateUserDetailsRequest {

    @Expose
    @SerializedName("user")
    private UserData user;

    /**
     * Keeps the caller's object, not a copy, so later edits to it change what is sent.
     */
    public UpdateUserDetailsRequest(UserData user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(user).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UpdateUserDetailsRequest)) {
            return false;
        }
        UpdateUserDetailsRequest rhs = ((UpdateUserDetailsRequest) other);
        return new EqualsBuilder().append(user, rhs.user).isEquals();
    }
}
