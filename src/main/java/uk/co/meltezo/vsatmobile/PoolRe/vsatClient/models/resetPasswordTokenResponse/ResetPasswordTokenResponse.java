/*
 * Holds the token read from the "reset_password_token" key. Equality and hash use only that token
 * string, so two responses carrying the same token are equal. toString always gives an empty
 * string.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.resetPasswordTokenResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Flat answer to a token request: the token that resetPassword takes.
 */
public class ResetPasswordTokenResponse {

    /**
     * The exact key matters, since Gson matches the JSON name given here, not the field name.
     */
    @Expose
    @SerializedName("reset_password_token")
    private String resetPasswordToken;

    /**
     * Null when the response body has no "reset_password_token" key.
     */
    public String getResetPasswordToken() {
        return resetPasswordToken;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(resetPasswordToken).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResetPasswordTokenResponse)) {
            return false;
        }
        ResetPasswordTokenResponse rhs = ((ResetPasswordTokenResponse) other);
        return new EqualsBuilder().append(resetPasswordToken, rhs.resetPasswordToken).isEquals();
    }
}
