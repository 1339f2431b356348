/*
 * A pair of sign-in credentials that Gson writes as "email" and "password". Both are set only in
 * the constructor. Two Sessions are equal only when both email and password match, and two nulls
 * count as a match.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.sessionRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * The credentials that SessionRequest sends under "session".
 */
public class Session {

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("password")
    private String password;

    /**
     * Neither value is checked here. Null values are left out of the JSON by Gson's defaults.
     */
    public Session(String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Both fields go into the hash, so changing either one changes it.
        return new HashCodeBuilder().append(email).append(password).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Session)) {
            return false;
        }
        Session rhs = ((Session) other);
        return new EqualsBuilder().append(email, rhs.email).append(password, rhs.password).isEquals();
    }

}
