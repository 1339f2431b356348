/*
 * Holds one site record that is both read from JSON by Gson and stored as a row of the ORMLite
 * "sites" table. Each field's @SerializedName gives its JSON key and its @DatabaseField makes it a
 * column. Only the name is readable through an accessor. Equality, hashing and the string form all
 * walk the same seventeen fields.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.siteResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

@DatabaseTable(tableName = "sites")
public class SiteData {

    /**
     * The server's id doubles as the table's primary key, so saving a record with an id already
     * stored targets that same row rather than adding a second one.
     */
    @Expose
    @SerializedName("id")
    @DatabaseField(id = true, unique = true, canBeNull = false)
    private Integer id;
    @Expose
    @SerializedName("name")
    @DatabaseField()
    private String name;
    @Expose
    @SerializedName("postcode")
    @DatabaseField()
    private String postcode;
    /**
     * Coordinates are boxed Doubles, so a missing lat or lng stays null instead of becoming 0.0.
     */
    @Expose
    @SerializedName("lat")
    @DatabaseField()
    private Double lat;
    @Expose
    @SerializedName("lng")
    @DatabaseField()
    private Double lng;
    @Expose
    @SerializedName("site_email")
    @DatabaseField()
    private String siteEmail;
    @Expose
    @SerializedName("site_phone")
    @DatabaseField()
    private String sitePhone;
    @Expose
    @SerializedName("site_type")
    @DatabaseField()
    private String siteType;
    @Expose
    @SerializedName("site_location")
    @DatabaseField()
    private String siteLocation;
    @Expose
    @SerializedName("address_line_1")
    @DatabaseField()
    private String addressLine1;
    @Expose
    @SerializedName("address_line_2")
    @DatabaseField()
    private String addressLine2;
    @Expose
    @SerializedName("post_town")
    @DatabaseField()
    private String postTown;
    @Expose
    @SerializedName("county")
    @DatabaseField()
    private String county;
    @Expose
    @SerializedName("urn")
    @DatabaseField()
    private String urn;
    @Expose
    @SerializedName("ico_reg_number")
    @DatabaseField()
    private String icoRegNumber;
    /**
     * ORMLite cannot map a list to a plain column, so the whole ArrayList is stored as one
     * serialized value. It starts empty so a record built without group_ids still has a list.
     */
    @Expose
    @SerializedName("group_ids")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<Integer> groupIds = new ArrayList<>();
    @Expose
    @SerializedName("group_names")
    @DatabaseField()
    private String groupNames;

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // The fields hashed here are the same ones, in the same order, that equals compares, which
        // keeps equal records hashing alike; a field added to one method must be added to the
        // other.
        return new HashCodeBuilder().append(id).append(name).append(postcode).append(lat)
                .append(lng).append(siteEmail).append(sitePhone).append(siteType).append(siteLocation)
                .append(addressLine1).append(addressLine2).append(postTown).append(county).append(urn)
                .append(icoRegNumber).append(groupIds).append(groupNames).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SiteData)) {
            return false;
        }
        SiteData rhs = ((SiteData) other);
        // Each pair is compared with equals, so lat 0.0 and -0.0 count as different, and groupIds
        // [1, 2] and [2, 1] are unequal because list order matters.
        return new EqualsBuilder().append(id, rhs.id).append(name, rhs.name).append(postcode, rhs.postcode)
                .append(lat, rhs.lat).append(lng, rhs.lng).append(siteEmail, rhs.siteEmail).append(sitePhone, rhs.sitePhone)
                .append(siteType, rhs.siteType).append(siteLocation, rhs.siteLocation).append(addressLine1, rhs.addressLine1)
                .append(addressLine2, rhs.addressLine2).append(postTown, rhs.postTown).append(county, rhs.county)
                .append(urn, rhs.urn).append(icoRegNumber, rhs.icoRegNumber).append(groupIds, rhs.groupIds)
                .append(groupNames, rhs.groupNames).isEquals();
    }

}
