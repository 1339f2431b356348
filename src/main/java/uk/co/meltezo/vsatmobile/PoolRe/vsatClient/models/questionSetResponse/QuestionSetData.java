/*
 * Root of one question set: two intro texts plus an eagerly loaded list of sections, parsed from
 * the response's data array and stored in the questionSetData table. hydrate writes this row and
 * then every section, which in turn writes its subsets, questions and answers, so one call
 * persists the whole tree. questionSize sums question counts down the same tree.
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

@DatabaseTable(tableName = "questionSetData")
public class QuestionSetData {

    @DatabaseField(id = true)
    @Expose
    private Integer id;
    @DatabaseField
    @Expose
    @SerializedName("intro_text")
    private String introText;
    @DatabaseField
    @Expose
    @SerializedName("report_intro")
    private String reportIntro;
    @ForeignCollectionField(eager = true)
    @Expose
    @SerializedName("sections")
    private Collection<Section> sections = new ArrayList<Section>();

    public QuestionSetData(){}

    /**
     * Each section is given this object as its parent before it is saved, so its questionSetData
     * column holds this set's id.
     */
    public void hydrate() throws SQLException {
        DatabaseHelper.helper().questionSetDataDao().createOrUpdate(this);
        for (Section s : sections){
            s.setQuestionSetData(this);
            s.hydrate();
        }
    }

    /**
     * Adds up the question count of every subset in every section. For example, one section with
     * subsets of 3 and 2 questions plus another with one subset of 4 gives 9. Empty sections or
     * subsets add 0.
     */
    public int questionSize() {
        int size = 0;
        for (Section section : sections) {
            size += section.questionSize();
        }
        return size;
    }

    public Integer getId() {
        return id;
    }

    public String getIntroText() {
        return introText;
    }

    public String getReportIntro() {
        return reportIntro;
    }


    public Collection<Section> getSections() {
        return sections;
    }


    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        // Leaves id out, so two sets with the same texts and equal sections match even when their
        // ids differ.
        return new HashCodeBuilder().append(introText).append(reportIntro).append(sections).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof QuestionSetData))
            return false;

        QuestionSetData rhs = ((QuestionSetData) other);
        return new EqualsBuilder().append(introText, rhs.introText).append(reportIntro, rhs.reportIntro).append(sections, rhs.sections).isEquals();
    }

}
