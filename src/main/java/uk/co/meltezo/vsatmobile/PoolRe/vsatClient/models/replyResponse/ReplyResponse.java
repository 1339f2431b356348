/*
 * A read-only holder for the server's reply record, read from the "data" key. If that key is
 * absent, getData returns null. Equality and hash use only the Data object, through its own equals
 * and hashCode, and toString is always empty.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.replyResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Wrapper for the reply record the server made, under the JSON key "data".
 */
public class ReplyResponse {

    @Expose
    @SerializedName("data")
    private Data data;

    /**
     * Returns the same object that equals and hashCode use.
     */
    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(data).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReplyResponse)) {
            return false;
        }
        ReplyResponse rhs = ((ReplyResponse) other);
        return new EqualsBuilder().append(data, rhs.data).isEquals();
    }
}
