/*
 * Represents a titled section of a question set that groups subsets, stored in the sections table
 * with a column pointing at its QuestionSetData. hydrate saves the section and then its subsets,
 * giving each one this section as parent first. questionSize counts questions through the subsets.
 * equals compares the subsets, while hashCode uses only the section's own fields.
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

@DatabaseTable(tableName = "sections")
public class Section {
    @DatabaseField(id = true, unique = true)
    @Expose
    @SerializedName("id")
    private Integer id;
    @DatabaseField
    @Expose
    @SerializedName("title")
    private String title;
    @DatabaseField
    @Expose
    @SerializedName("intro_text")
    private String introText;
    @DatabaseField
    @Expose
    @SerializedName("report_intro")
    private String reportIntro;
    /**
     * Not filled from JSON: QuestionSetData.hydrate sets it. foreignAutoRefresh loads the parent
     * set whenever a section is read.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private QuestionSetData questionSetData;
    /**
     * eager = true makes ORMLite load every subset when the section is read, so questionSize and
     * getSubsets work on an in-memory collection.
     */
    @ForeignCollectionField(eager = true)
    @Expose
    @SerializedName("subsets")
    private Collection<Subset> subsets = new ArrayList<Subset>();

    public Section(){}

    /**
     * Returns 0 for a section without subsets.
     */
    public int questionSize() {
        int size = 0;
        for (Subset subset : subsets) {
            size += subset.questionSize();
        }
        return size;
    }

    public void hydrate() throws SQLException {
        // The section row is written before the loop so that it exists when subsets referring to
        // it are saved.
        DatabaseHelper.helper().sectionDao().createOrUpdate(this);
        for (Subset ss : subsets){
            ss.setSection(this);
            ss.hydrate();
        }
    }

    public void setQuestionSetData(QuestionSetData questionSetData) {
        this.questionSetData = questionSetData;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroText() {
        return introText;
    }

    public Collection<Subset> getSubsets() {
        return subsets;
    }

    public String getReportIntro() {
        return reportIntro;
    }


    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        // Uses fewer fields than equals, which keeps the two consistent: equal sections share
        // these four fields and so the same hash. Leaving out subsets also avoids hashing the
        // whole tree below.
        return new HashCodeBuilder().append(id).append(title).append(introText).append(reportIntro).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof Section))
            return false;

        Section rhs = ((Section) other);
        // The parent set is compared only by id, because QuestionSetData.equals compares its
        // sections, and comparing the parent whole would recurse back here.
        return new EqualsBuilder().append(id, rhs.id).append(title, rhs.title).append(introText,rhs.introText).append(subsets, rhs.subsets).append(questionSetData == null ? null : questionSetData.getId(), rhs.questionSetData == null ? null : rhs.questionSetData.getId()).append(reportIntro, rhs.reportIntro).isEquals();
    }
}
