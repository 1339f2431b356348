/*
 * Wraps a single Reply under the JSON key "reply", and compares and hashes by that Reply alone.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.replyRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ReplyRequest {

    @Expose
    @SerializedName("reply")
    private Reply reply;

    /**
     * Keeps the given reference, so later changes to the Reply show up in this request and in its
     * equality.
     */
    public ReplyRequest(Reply reply) {
        this.reply = reply;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(reply).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if ((other instanceof ReplyRequest) == false) {
            return false;
        } else {
            ReplyRequest rhs = ((ReplyRequest) other);
            // If both requests hold a null reply, they compare equal.
            return new EqualsBuilder().append(reply, rhs.reply).isEquals();
        }
    }
}
