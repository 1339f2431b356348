/*
 * Holds one answer option to a question, filled by Gson from the JSON keys named in each
 * @SerializedName and stored by ORMLite in the answers table, keyed on the id the server gives.
 * The question back-reference has no @Expose. Question.hydrate sets it before calling hydrate
 * here, so the stored row carries the parent question's id.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionSetResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

import uk.co.meltezo.vsatmobile.PoolRe.database.DatabaseHelper;

@DatabaseTable(tableName = "answers")
public class Answer {
    @DatabaseField(id = true)
    @Expose
    @SerializedName("id")
    private Integer id;

    @DatabaseField
    @Expose
    @SerializedName("name")
    private String name;

    @DatabaseField
    @Expose
    @SerializedName("weight")
    private Float weight;

    @DatabaseField
    @Expose
    @SerializedName("go_to")
    private Integer goTo;

    @DatabaseField
    @Expose
    @SerializedName("advice")
    private String advice;

    @DatabaseField
    @Expose
    @SerializedName("free_text_enabled")
    private Boolean freeTextEnabled;

    /**
     * Stored as the parent question's id column. foreignAutoRefresh reloads that Question whenever
     * an answer is read from the database.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
    private Question question;

    public Answer(){}

    /**
     * createOrUpdate inserts this row, or updates the row that has the same id, so saving a
     * downloaded set again replaces answers rather than duplicating them. Call setQuestion first,
     * or the row is written with no parent.
     */
    public void hydrate() throws SQLException {
        DatabaseHelper.helper().answerDao().createOrUpdate(this);
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question=question;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getGoTo() {
        return goTo;
    }

    public Boolean getFreeTextEnabled() {
        return freeTextEnabled;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        // The question is hashed only by its id. Question.hashCode hashes its answers, so hashing
        // the whole question here would recurse without end.
        return new HashCodeBuilder().append(id).append(name).append(weight).append(goTo).append(advice).append(freeTextEnabled).append(question == null ? null : question.getId()).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof Answer))
            return false;

        Answer rhs = ((Answer) other);
        // The parent is compared by id for the same reason as in hashCode. Two answers held by
        // different Question instances with equal ids can therefore still be equal.
        return new EqualsBuilder().append(id, rhs.id).append(name, rhs.name).append(weight, rhs.weight).append(goTo, rhs.goTo).append(advice, rhs.advice).append(freeTextEnabled, rhs.freeTextEnabled).append(question == null ? null : question.getId(), rhs.question == null ? null : rhs.question.getId()).isEquals();
    }
}
