/*
 * User object for a password-reset token request. The constructor takes the email, and setters add
 * up to two secret questions and answers before the object is serialized under email,
 * secret_question_1, answer_1, secret_question_2 and answer_2. equals and hashCode compare all
 * five strings, so each setter call changes both.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.resetPasswordTokenRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class User {
    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("secret_question_1")
    private String secretQuestion1;

    @Expose
    @SerializedName("answer_1")
    private String answer1;

    @Expose
    @SerializedName("secret_question_2")
    private String secretQuestion2;

    @Expose
    @SerializedName("answer_2")
    private String answer2;

    /**
     * Only email is set here, and the four question and answer fields stay null until their
     * setters run. With Gson's default settings, null fields are left out of the JSON, so an
     * email-only request serializes as just the email key.
     */
    public User(String email) {
        this.email = email;
    }

    public void setSecretQuestion1(String secretQuestion1) {
        this.secretQuestion1 = secretQuestion1;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public void setSecretQuestion2(String secretQuestion2) {
        this.secretQuestion2 = secretQuestion2;
    }

    public void setAnswer2(String answer2) {
        this.answer2 = answer2;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // With only email set, the hash is (17*37 + email.hashCode()) * 37^4, since each of the
        // four nulls multiplies by 37.
        return new HashCodeBuilder()
                .append(email)
                .append(secretQuestion1)
                .append(answer1)
                .append(secretQuestion2)
                .append(answer2)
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
                    .append(email, rhs.email)
                    .append(secretQuestion1, rhs.secretQuestion1)
                    .append(answer1, rhs.answer1)
                    .append(secretQuestion2, rhs.secretQuestion2)
                    .append(answer2, rhs.answer2)
                    .isEquals();
        }
        return result;
    }
}
