/*
 * Wraps one SiteData for sending under the "site" key, and it is set only in the constructor.
 * Because Gson is set to @Expose only, just the exposed fields of SiteData appear inside it.
 * Equality and hash defer to SiteData, and toString always gives an empty string.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.siteRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.siteResponse.SiteData;

/**
 * Envelope that places one SiteData under the "site" key, giving {"site": {...}}.
 */
public class SiteRequest {

    @Expose
    @SerializedName("site")
    private SiteData site;

    /**
     * The caller's SiteData is held as it is, so changes made before the call is sent end up in
     * the body.
     */
    public SiteRequest(SiteData site) {
        this.site = site;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(site).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SiteRequest)) {
            return false;
        }
        SiteRequest rhs = ((SiteRequest) other);
        return new EqualsBuilder().append(site, rhs.site).isEquals();
    }
}
