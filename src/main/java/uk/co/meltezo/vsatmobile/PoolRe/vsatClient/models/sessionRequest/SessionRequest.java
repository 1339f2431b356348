/*
 * Builds the credentials body for a session request: the constructor wraps the username and
 * password in one Session, which Gson writes under the "session" key, and equality and hashing
 * depend only on that field.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.sessionRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * Request object wrapping a session
 */
public class SessionRequest {

    @Expose
    @SerializedName("session")
    private Session session;

    public SessionRequest(String username, String password) {
        // Credentials are handed to Session as given, with no null or empty checks made in this
        // class.
        this.session = new Session(username, password);
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(session).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SessionRequest)) {
            return false;
        }
        SessionRequest rhs = ((SessionRequest) other);
        // Two requests are equal when their sessions are equal by Session's own equals, so the
        // result depends on that class.
        return new EqualsBuilder().append(session, rhs.session).isEquals();
    }

}
