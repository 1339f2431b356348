/*
 * Holds one UserData read from the response's "data" key, and null when the key is missing. Two
 * responses are equal when their UserData compare equal, and the hash is built only from that
 * object. toString returns an empty string.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.userResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.listOfUsersResponse.UserData;

/**
 * Wrapper for a single user found under the JSON key "data".
 */
public class UserResponse {

    @Expose
    @SerializedName("data")
    private UserData data;

    /**
     * Returns the held UserData itself, not a copy.
     */
    public UserData getData() {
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
        if (!(other instanceof UserResponse)) {
            return false;
        }
        UserResponse rhs = ((UserResponse) other);
        return new EqualsBuilder().append(data, rhs.data).isEquals();
    }
}
