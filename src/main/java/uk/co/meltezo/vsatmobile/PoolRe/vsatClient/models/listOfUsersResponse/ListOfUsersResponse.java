/*
 * Holds the users read from the "data" array. The list starts empty, so getData never gives null
 * when the key is missing from the body. Two responses are equal only if they hold equal users in
 * the same order.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.listOfUsersResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Wrapper for the list of users found under the JSON key "data".
 */
public class ListOfUsersResponse {

    @Expose
    @SerializedName("data")
    private List<UserData> data = new ArrayList<>();

    /**
     * Returns the live list, not a copy.
     */
    public List<UserData> getData() {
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
        if (!(other instanceof ListOfUsersResponse)) {
            return false;
        }
        ListOfUsersResponse rhs = ((ListOfUsersResponse) other);
        return new EqualsBuilder().append(data, rhs.data).isEquals();
    }
}
