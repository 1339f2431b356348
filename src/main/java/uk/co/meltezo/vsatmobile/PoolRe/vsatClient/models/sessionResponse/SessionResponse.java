/*
 * Holds the token read from the "session_token" key. VSATClient's converter stores this token the
 * moment Gson builds one, so parsing this response also sets the Authorization header for later
 * calls. Equality and hash use only the token, and toString is always empty.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.sessionResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Flat answer to sign-in: the token that later calls carry.
 */
public class SessionResponse {

    @Expose
    @SerializedName("session_token")
    private String sessionToken;

    /**
     * Null when the key is missing, and that then clears the client's stored token.
     */
    public String getSessionToken() {
        return sessionToken;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(sessionToken).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SessionResponse)) {
            return false;
        }
        SessionResponse rhs = ((SessionResponse) other);
        return new EqualsBuilder().append(sessionToken, rhs.sessionToken).isEquals();
    }
}
