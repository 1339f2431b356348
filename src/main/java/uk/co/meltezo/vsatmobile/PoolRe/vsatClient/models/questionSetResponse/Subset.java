/*
 * Models a titled group of questions within a section, stored in the subsets table with its
 * section's id. hydrate saves the subset, then sets this subset as the parent of each question
 * before saving it, which cascades down to the answers. Its question count is the base case that
 * Section and QuestionSetData add up.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionSetResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

import uk.co.meltezo.vsatmobile.PoolRe.database.DatabaseHelper;

@DatabaseTable(tableName = "subsets")
public class Subset {
    @DatabaseField(id = true, unique = true)
    @Expose
    @SerializedName("id")
    private Integer id;
    @DatabaseField
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * A lazy foreign collection, since no eager flag is set. Gson fills it on download; otherwise
     * it is loaded from the question rows that carry this subset's id.
     */
    @ForeignCollectionField
    @Expose
    @SerializedName("questions")
    private Collection<Question> questions = new ArrayList<Question>();

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private Section section;

    public Subset(){}

    public void hydrate() throws SQLException {
        // Saved before the loop so the subset row exists by the time questions referring to it are
        // written.
        DatabaseHelper.helper().subsetDao().createOrUpdate(this);
        for (Question q : questions){
            q.setSubset(this);
            q.hydrate();
        }
    }

    public int questionSize() {
        // Counts only the questions held directly here; answers are not included.
        return questions.size();
    }

    public Section getSection() {
        return section;
    }

    public void setSection(Section section) {this.section = section;}

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Collection<Question> getQuestions() {
        return questions;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        // The section is hashed by id alone. Questions are hashed in full, which does not recurse
        // because Question hashes its subset only by id.
        return new HashCodeBuilder().append(id).append(title).append(questions).append(section == null ? null : section.getId()).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof Subset))
            return false;

        Subset rhs = ((Subset) other);
        return new EqualsBuilder().append(id, rhs.id).append(title, rhs.title).append(questions, rhs.questions).append(section == null ? null : section.getId(), rhs.section == null ? null : rhs.section.getId()).isEquals();
    }
}
