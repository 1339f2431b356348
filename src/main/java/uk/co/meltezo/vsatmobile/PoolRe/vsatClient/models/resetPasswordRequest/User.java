/*
 * Inner user object of the reset-password request. It holds the reset token, the new password and
 * its confirmation under the snake_case JSON keys given by SerializedName. There are no setters,
 * so the values are fixed at construction, and equals and hashCode cover all three strings.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.resetPasswordRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class User {

    @Expose
    @SerializedName("reset_password_token")
    private String resetPasswordToken;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("password_confirmation")
    private String passwordConfirmation;

    /**
     * Stores the arguments as given, with no check that password and passwordConfirmation match or
     * are non-null; a null hashes as 0 and two nulls count as equal in equals.
     */
    public User(String resetPasswordToken, String password, String passwordConfirmation) {
        this.resetPasswordToken = resetPasswordToken;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }

    @Override
    public String toString() {
        // The reflection output names each field and its value, passwords included.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(resetPasswordToken)
                .append(password)
                .append(passwordConfirmation)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        boolean result;
        if (other == this) {
            result = true;
        } else if ((other instanceof User) == false) {
            result = false;
        } else {
            User rhs = ((User) other);
            result = new EqualsBuilder()
                    .append(resetPasswordToken, rhs.resetPasswordToken)
                    .append(password, rhs.password)
                    .append(passwordConfirmation, rhs.passwordConfirmation)
                    .isEquals();
        }
        return result;
    }
}
