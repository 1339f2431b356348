/*
 * Request body for setting a new password: the constructor builds the nested User, so the JSON
 * holds a single user object with reset_password_token, password and password_confirmation, and
 * equals and hashCode go through that User.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.resetPasswordRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ResetPasswordRequest {
    @Expose
    @SerializedName("user")
    private User user;

    public ResetPasswordRequest(String resetPasswordToken, String password, String password_confirmation){
        this.user = new User(resetPasswordToken, password, password_confirmation);
    }

    @Override
    public String toString() {
        // reflectionToString lists each field with its value, and the user field prints through
        // User.toString, so the text shows the token and both passwords.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
    return new HashCodeBuilder()
            .append(user)
            .toHashCode();
}

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (other == this) {
            result = true;
        } else if ((other instanceof ResetPasswordRequest) == false) {
            result = false;
        } else {
            ResetPasswordRequest rhs = ((ResetPasswordRequest) other);
            result = new EqualsBuilder()
                    .append(user, rhs.user)
                    .isEquals();
        }
        return result;
    }
}
