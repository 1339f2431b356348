package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.listOfGroupsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportsResponse.Report;

/**
 * ORMLite maps this class to the "groups" table. It carries the JSON fields of Group plus a link
 * to the Report it was stored with.
 */
@DatabaseTable(tableName = "groups")
@SuppressWarnings("unused")
public class GroupData {

    /**
     * The server's id doubles as the primary key, so it must be set before a row is written. A
     * second group with the same id targets the same row.
     */
    @SerializedName("id")
    @Expose
    @DatabaseField(id = true, unique = true, canBeNull = false)
    private Integer id;

    @SerializedName("name")
    @Expose
    @DatabaseField
    private String name;

    @SerializedName("category")
    @Expose
    @DatabaseField
    private String category;

    @SerializedName("address_line_1")
    @Expose
    @DatabaseField
    private String addressLine1;

    @SerializedName("address_line_2")
    @Expose
    @DatabaseField
    private String addressLine2;

    @SerializedName("post_town")
    @Expose
    @DatabaseField
    private String postTown;

    @SerializedName("county")
    @Expose
    @DatabaseField
    private String county;

    @SerializedName("postcode")
    @Expose
    @DatabaseField
    private String postcode;

    @SerializedName("ico_reg_number")
    @Expose
    @DatabaseField
    private String icoRegNumber;

    @SerializedName("contact_title")
    @Expose
    @DatabaseField
    private String contactTitle;

    @SerializedName("contact_first_name")
    @Expose
    @DatabaseField
    private String contactFirstName;

    @SerializedName("contact_last_name")
    @Expose
    @DatabaseField
    private String contactLastName;

    @SerializedName("contact_email")
    @Expose
    @DatabaseField
    private String contactEmail;

    @SerializedName("contact_phone_number")
    @Expose
    @DatabaseField
    private String contactPhoneNumber;

    @SerializedName("inserted_at")
    @Expose
    @DatabaseField
    private String insertedAt;

    @SerializedName("available_assessments")
    @Expose
    @DatabaseField
    private Integer availableAssessments;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private Report report;

    // ---------------------------- Getters/Setters

    /**
     * Sets the {@link Report} object this group is stored with
     * @param report the {@link Report} to link
     */
    public void setReport(Report report){
        // report's id feeds hashCode, so setting it while the group sits in a HashSet or is a HashMap
        // key leaves it under the wrong hash.
        this.report = report;
    }

    // ---------------------------- Overrides

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        // Unlike Group, the hash also covers the report's id, so a Group and a GroupData with the
        // same values do not hash alike. Report's own hashCode covers its groups, so it is not used.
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
                .append(report == null ? null : report.getId())
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Only GroupData is accepted, so a Group holding identical values is never equal to this.
        if (!(other instanceof GroupData)) {
            return false;
        }
        GroupData rhs = ((GroupData) other);
        // Two groups with matching columns but different reports are unequal. report is compared
        // by its id, as Report.equals compares its groups.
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
                .append(report == null ? null : report.getId(), rhs.report == null ? null : rhs.report.getId())
                .isEquals();
    }

}
