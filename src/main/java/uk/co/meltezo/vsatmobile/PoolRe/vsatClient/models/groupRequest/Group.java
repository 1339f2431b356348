/*
 * Holds one group as Gson reads it from JSON, with each field bound to a snake_case key by
 * @SerializedName. The fields have no accessors, so they are filled and read only by reflection.
 * equals and hashCode both cover the same sixteen fields, so two instances that compare equal
 * always hash alike.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.groupRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

@SuppressWarnings("unused")
public class Group {

    /**
     * Integer rather than int, so a missing or null "id" key leaves the field null instead of
     * zero.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("address_line_1")
    @Expose
    private String addressLine1;
    @SerializedName("address_line_2")
    @Expose
    private String addressLine2;
    @SerializedName("post_town")
    @Expose
    private String postTown;
    @SerializedName("county")
    @Expose
    private String county;
    @SerializedName("postcode")
    @Expose
    private String postcode;
    @SerializedName("ico_reg_number")
    @Expose
    private String icoRegNumber;
    @SerializedName("contact_title")
    @Expose
    private String contactTitle;
    @SerializedName("contact_first_name")
    @Expose
    private String contactFirstName;
    @SerializedName("contact_last_name")
    @Expose
    private String contactLastName;
    @SerializedName("contact_email")
    @Expose
    private String contactEmail;
    @SerializedName("contact_phone_number")
    @Expose
    private String contactPhoneNumber;
    /**
     * Kept as the raw string from the JSON, with no date parsing, so comparison is plain string
     * equality.
     */
    @SerializedName("inserted_at")
    @Expose
    private String insertedAt;
    /**
     * Null when the key is absent, which equals and hashCode treat as a distinct value from zero.
     */
    @SerializedName("available_assessments")
    @Expose
    private Integer availableAssessments;

    // ---------------------------- Overrides

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        // The hash depends on the order of appends as well as the values, so fields must be kept
        // in the same order here and in equals.
        return new HashCodeBuilder()
                .append(id)
                .append(name)
                .append(category)
                .append(addressLine1)
                .append(addressLine2)
                .append(postTown)
                .append(county)
                .append(postcode)
                .append(icoRegNumber)
                .append(contactTitle)
                .append(contactFirstName)
                .append(contactLastName)
                .append(contactEmail)
                .append(contactPhoneNumber)
                .append(insertedAt)
                .append(availableAssessments)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut that skips the field-by-field comparison.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(other instanceof Group)) {
            return false;
        }
        Group rhs = ((Group) other);
        // EqualsBuilder stops comparing after the first mismatch, and each pair counts as equal
        // when both sides are null.
        return new EqualsBuilder()
                .append(id, rhs.id)
                .append(name, rhs.name)
                .append(category, rhs.category)
                .append(addressLine1, rhs.addressLine1)
                .append(addressLine2, rhs.addressLine2)
                .append(postTown, rhs.postTown)
                .append(county, rhs.county)
                .append(postcode, rhs.postcode)
                .append(icoRegNumber, rhs.icoRegNumber)
                .append(contactTitle, rhs.contactTitle)
                .append(contactFirstName, rhs.contactFirstName)
                .append(contactLastName, rhs.contactLastName)
                .append(contactEmail, rhs.contactEmail)
                .append(contactPhoneNumber, rhs.contactPhoneNumber)
                .append(insertedAt, rhs.insertedAt)
                .append(availableAssessments, rhs.availableAssessments)
                .isEquals();
    }

}
