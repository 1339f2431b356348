/*
 * Maps a user to both a JSON shape for Gson and an ORMLite "users" table row, with id as the
 * primary key. The setters change fields that hashCode and equals read. Changing a user while it
 * is held in a HashSet or used as a HashMap key therefore leaves it stored under a stale hash.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.listOfUsersResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

@SuppressWarnings("unused")
@DatabaseTable(tableName = "users")
public class UserData {

    /**
     * Declared as the table's primary key with id = true, so this value decides which row an
     * ORMLite update or create touches. It cannot be null.
     */
    @SerializedName("id")
    @Expose
    @DatabaseField(id = true, unique = true, canBeNull = false)
    private Integer id;
    @SerializedName("title")
    @Expose
    @DatabaseField
    private String title;
    @SerializedName("role")
    @Expose
    @DatabaseField
    private String role;
    @SerializedName("phone_number")
    @Expose
    @DatabaseField
    private String phoneNumber;
    @SerializedName("last_name")
    @Expose
    @DatabaseField
    private String lastName;
    @SerializedName("first_name")
    @Expose
    @DatabaseField
    private String firstName;
    @SerializedName("email")
    @Expose
    @DatabaseField
    private String email;
    /**
     * Stored as the raw JSON string, with no timestamp conversion.
     */
    @SerializedName("last_sign_in_at")
    @Expose
    @DatabaseField
    private String lastSignInAt;
    /**
     * Saved in a single column using Java serialization. The type is ArrayList rather than List
     * because that data type needs a Serializable field type. It starts empty when the key is
     * absent.
     */
    @SerializedName("group_ids")
    @Expose
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<Integer> groupIds = new ArrayList<>();
    /**
     * A single string column, separate from groupIds, and not kept in step with it by this class.
     */
    @SerializedName("group_names")
    @Expose
    @DatabaseField
    private String groupNames;
    @SerializedName("avatar_uri")
    @Expose
    @DatabaseField
    private String avatarUri;
    @SerializedName("thumb_avatar_uri")
    @Expose
    @DatabaseField
    private String thumbAvatarUri;
    /**
     * Boolean rather than boolean, so null means the key was missing, not false.
     */
    @SerializedName("is_profile_complete")
    @Expose
    @DatabaseField
    private Boolean isProfileComplete;

    // ---------------------------- Getters/Setters

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Title is part of equals and hashCode, so an instance changed here no longer matches its
     * earlier copy.
     */
    public void setTitle(String title){
        this.title = title;
    }

    public String getRole() {
        return role;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Set the new phone number of the {@link UserData} object
     * @param phoneNumber {@link UserData} object new phone number
     */
    public void setPhoneNumber(String phoneNumber){
        this.phoneNumber = phoneNumber;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Sets {@link UserData} last name
     * @param lastName {@link UserData} last name
     */
    public void setLastName(String lastName){
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    /**
     * Sets {@link UserData} first name
     * @param firstName {@link UserData} first name
     */
    public void setFirstName(String firstName){
        this.firstName = firstName;
    }

    // ---------------------------- Overrides

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        // Covers every mapped field, including the full groupIds list. Two users whose group ids
        // are in a different order therefore hash differently.
        return new HashCodeBuilder()
                .append(id)
                .append(title)
                .append(role)
                .append(phoneNumber)
                .append(lastName)
                .append(firstName)
                .append(email)
                .append(lastSignInAt)
                .append(groupIds)
                .append(groupNames)
                .append(avatarUri)
                .append(thumbAvatarUri)
                .append(isProfileComplete)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserData)) {
            return false;
        }
        UserData rhs = ((UserData) other);
        // groupIds are compared through ArrayList.equals, which checks order. For example, [1, 2]
        // and [2, 1] are unequal.
        return new EqualsBuilder()
                .append(id, rhs.id)
                .append(title, rhs.title)
                .append(role, rhs.role)
                .append(phoneNumber, rhs.phoneNumber)
                .append(lastName, rhs.lastName)
                .append(firstName, rhs.firstName)
                .append(email, rhs.email)
                .append(lastSignInAt, rhs.lastSignInAt)
                .append(groupIds, rhs.groupIds)
                .append(groupNames, rhs.groupNames)
                .append(avatarUri, rhs.avatarUri)
                .append(thumbAvatarUri, rhs.thumbAvatarUri)
                .append(isProfileComplete, rhs.isProfileComplete)
                .isEquals();
    }

}
