/*
 * Wraps the "data" array of a sites list response as a list of SiteData. Equality and hashing are
 * delegated to that list, so they depend on SiteData's own equals and hashCode and on element
 * order.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.listOfSitesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.siteResponse.SiteData;

public class ListOfSitesResponse {

    /**
     * Starts as an empty list, so it is not null when the key is absent. An explicit JSON null can
     * still replace it.
     */
    @SerializedName("data")
    @Expose
    private List<SiteData> data = new ArrayList<>();

    // ----------------------------- Getters/Setters

    public List<SiteData> getData() {
        // Returns the live list rather than a copy, so changes made by callers alter this response
        // and its hash.
        return data;
    }

    // ---------------------------------- Overrides

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(data)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ListOfSitesResponse)) {
            return false;
        }
        ListOfSitesResponse rhs = ((ListOfSitesResponse) other);
        return new EqualsBuilder()
                .append(data, rhs.data)
                .isEquals();
    }

}
