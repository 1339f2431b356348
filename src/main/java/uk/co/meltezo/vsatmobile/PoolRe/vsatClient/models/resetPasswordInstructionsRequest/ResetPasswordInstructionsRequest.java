/*
 * Turns a bare email into a request body. The constructor wraps the email in the same User type
 * that ResetPasswordTokenRequest uses, so callers never build a User for this call. Equality and
 * hash follow User's own equals and hashCode, and toString is always empty.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.resetPasswordInstructionsRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.resetPasswordTokenRequest.User;

/**
 * Envelope that asks for reset instructions by email, giving {"user": {"email": ...}}.
 */
public class ResetPasswordInstructionsRequest {

    @Expose
    @SerializedName("user")
    private User user;

    /**
     * A null email is passed on into the User as it is. This constructor does not check it.
     */
    public ResetPasswordInstructionsRequest(String email) {
        this.user = new User(email);
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        // Built from the User alone, so two requests for the same email hash alike only if User's
        // hashCode is based on the email.
        return new HashCodeBuilder().append(user).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ResetPasswordInstructionsRequest)) {
            return false;
        }
        ResetPasswordInstructionsRequest rhs = ((ResetPasswordInstructionsRequest) other);
        return new EqualsBuilder().append(user, rhs.user).isEquals();
    }
}
