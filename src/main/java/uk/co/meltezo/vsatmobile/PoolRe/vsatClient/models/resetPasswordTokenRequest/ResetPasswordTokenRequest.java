/*
 * Wraps a User that the caller built beforehand, and Gson sends it under the "user" key. The User
 * is set only in the constructor. Equality and hash are based only on User's own equals and
 * hashCode, and toString is always empty.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.resetPasswordTokenRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Envelope that places the email and secret answers under the "user" key.
 */
public class ResetPasswordTokenRequest {

    @Expose
    @SerializedName("user")
    private User user;

    /**
     * Any User is accepted, including null. With null, Gson leaves the key out by default.
     */
    public ResetPasswordTokenRequest(User user) {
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
        if (!(other instanceof ResetPasswordTokenRequest)) {
            return false;
        }
        ResetPasswordTokenRequest rhs = ((ResetPasswordTokenRequest) other);
        return new EqualsBuilder().append(user, rhs.user).isEquals();
    }
}
