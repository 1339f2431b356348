/*
 * Models one question in a subset together with its answer options, filled by Gson from JSON and
 * stored in the questions table. hydrate saves the question, then walks its answers, pointing each
 * one back at this question before saving it, so each level of the tree is written parent before
 * child. equals and hashCode include the answers but reach the parent subset only through its id,
 * which keeps the two-way references from recursing.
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

@DatabaseTable(tableName = "questions")
public class Question {
    @DatabaseField(id = true)
    @Expose
    @SerializedName("id")
    private Integer id;

    @DatabaseField
    @Expose
    @SerializedName("number")
    private Integer number;

    @DatabaseField
    @Expose
    @SerializedName("name")
    private String name;

    @DatabaseField
    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    @DatabaseField
    @Expose
    @SerializedName("multi")
    private boolean multi;

    /**
     * Filled from the JSON answers array. In the database it has no column of its own: ORMLite
     * loads it from the answer rows whose question id matches, and lazily, because eager is not
     * set.
     */
    @ForeignCollectionField
    @Expose
    @SerializedName("answers")
    private Collection<Answer> answers = new ArrayList<Answer>();

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private Subset subset;

    public Question(){}

    /**
     * createOrUpdate runs first so the question row exists before any answer that refers to it is
     * written. An answer whose id is already stored is updated in place.
     */
    public void hydrate() throws SQLException {
        DatabaseHelper.helper().questionDao().createOrUpdate(this);
        for (Answer a : answers){
            a.setQuestion(this);
            a.hydrate();
        }
    }

    public boolean isMulti() {
        return multi;
    }

    public Subset getSubset() {
        return subset;
    }

    public void setSubset(Subset subset) {this.subset=subset;}

    public Integer getId() {
        return id;
    }

    public Integer getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public Collection<Answer> getAnswers() {
        return answers;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(imageUrl).append(number).append(name).append(answers).append(subset == null ? null : subset.getId()).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof Question))
            return false;

        Question rhs = ((Question) other);
        return new EqualsBuilder().append(id, rhs.id).append(imageUrl, rhs.imageUrl).append(number, rhs.number).append(name, rhs.name).append(answers, rhs.answers).append(subset == null ? null : subset.getId(), rhs.subset == null ? null : rhs.subset.getId()).isEquals();
    }
}
