/*
 * Gson fills the url from the response's "url" key. Equality and hash use only that url, so two
 * responses naming the same file are equal, and toString gives an empty string.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.dataFileResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Flat answer to an upload: the url under which the server keeps the file.
 */
public class DataFileResponse {

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Null when the body has no "url" key.
     */
    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(url).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof DataFileResponse)) {
            return false;
        }
        DataFileResponse rhs = ((DataFileResponse) other);
        return new EqualsBuilder().append(url, rhs.url).isEquals();
    }
}
