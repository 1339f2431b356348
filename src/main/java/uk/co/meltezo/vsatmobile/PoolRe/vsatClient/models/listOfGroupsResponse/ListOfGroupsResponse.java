/*
 * Gson fills the list from the "data" array. The field starts as an empty list, so a body without
 * that key gives an empty list and not null. Equality compares the lists element by element in
 * order.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.listOfGroupsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Wrapper for the list of groups found under the JSON key "data".
 */
public class ListOfGroupsResponse {

    @Expose
    @SerializedName("data")
    private List<GroupData> data = new ArrayList<>();

    public List<GroupData> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        // List hashes depend on order, so the same groups in another order usually give another
        // hash.
        return new HashCodeBuilder().append(data).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ListOfGroupsResponse)) {
            return false;
        }
        ListOfGroupsResponse rhs = ((ListOfGroupsResponse) other);
        return new EqualsBuilder().append(data, rhs.data).isEquals();
    }
}
