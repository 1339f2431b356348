/*
 * Models one scored answer inside a report, as received in JSON and cached in the replies table. A
 * reply may carry a single answer (answer_id, answer_name, answer_advice) or lists of them, and
 * the normalized* methods hide that difference by always returning a list. Each row links to a
 * Report through a foreign column. Equality compares that link by the report's id rather than by
 * the whole Report.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportsResponse.Report;

@DatabaseTable(tableName = "replies")
public class Reply {

    @Expose
    @SerializedName("score")
    @DatabaseField
    private Double score;
    @Expose
    @SerializedName("assessment_id")
    @DatabaseField
    private Integer reportId;
    @Expose
    @SerializedName("question_number")
    @DatabaseField
    private Integer questionNumber;
    @Expose
    @SerializedName("question_name")
    @DatabaseField
    private String questionName;
    @Expose
    @SerializedName("question_id")
    @DatabaseField
    private Integer questionId;
    @Expose
    @SerializedName("weight")
    @DatabaseField
    private Float weight;
    @Expose
    @SerializedName("image_url")
    @DatabaseField
    private String imageUrl;
    /**
     * Primary key taken straight from the JSON id. A reply parsed without it cannot be saved,
     * because canBeNull is false.
     */
    @Expose
    @SerializedName("id")
    @DatabaseField(canBeNull = false, id = true, unique = true)
    private Integer id;
    @Expose
    @SerializedName("free_text")
    @DatabaseField
    private String freeText;
    @Expose
    @SerializedName("answer_name")
    @DatabaseField
    private String answerName;
    /**
     * SERIALIZABLE stores the whole ArrayList as Java-serialized bytes in one column, so its items
     * cannot be queried in SQL.
     */
    @Expose
    @SerializedName("answer_names")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<String> answerNames;
    @Expose
    @SerializedName("answer_id")
    @DatabaseField
    private Integer answerId;
    @Expose
    @SerializedName("answer_ids")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<Integer> answerIds;
    @Expose
    @SerializedName("answer_advice")
    @DatabaseField
    private String answerAdvice;
    @Expose
    @SerializedName("answer_advices")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private ArrayList<String> answerAdvices;

    /**
     * Only the report's id is stored in this row. foreignAutoRefresh loads the full Report on
     * read, and foreignAutoCreate lets ORMLite insert a Report that has no id yet when this row is
     * created.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
    private Report report;

    @DatabaseField
    private Integer cachedImageId;

    public Float getWeight() {
        return weight;
    }

    public Integer getQuestionNumber() {
        return questionNumber;
    }

    public String getQuestionName() {
        return questionName;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getId() {
        return id;
    }

    public String getFreeText() {
        return freeText;
    }

    /**
     * Falls back to a one-element list holding answerName when the list is null or empty, so the
     * result is never empty, though it may be [null]. For example, a null list with answerName
     * "Yes" gives ["Yes"]. Otherwise the stored list itself is returned, so edits by the caller
     * change this object.
     */
    public ArrayList<String> normalizedAnswerNames() {
        if (answerNames == null || answerNames.isEmpty()) {
            ArrayList<String> tmp = new ArrayList<String>();
            tmp.add(answerName);
            return tmp;
        } else {
            return answerNames;
        }
    }

    /**
     * Uses the same fallback as normalizedAnswerNames: an empty answerIds with answerId 3 gives
     * [3].
     */
    public ArrayList<Integer> normalizedAnswerIds() {
        if (answerIds == null || answerIds.isEmpty()) {
            ArrayList<Integer> tmp = new ArrayList<Integer>();
            tmp.add(answerId);
            return tmp;
        } else {
            return answerIds;
        }
    }

    /**
     * Uses the same fallback, taking answerAdvice when answerAdvices is null or empty.
     */
    public ArrayList<String> normalizedAnswerAdvices() {
        if (answerAdvices == null || answerAdvices.isEmpty()) {
            ArrayList<String> tmp = new ArrayList<String>();
            tmp.add(answerAdvice);
            return tmp;
        } else {
            return answerAdvices;
        }
    }

    public void setReport(Report report) {
        this.report = report;
    }


    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        // The hash covers the report's id but not weight or the list fields, so equals ignores those too.
        return new HashCodeBuilder().append(score).append(reportId).append(questionNumber).append(questionName).append(questionId).append(imageUrl).append(id).append(freeText).append(answerName).append(answerId).append(answerAdvice).append(report == null ? null : report.getId()).append(cachedImageId).toHashCode();
    }

    /**
     * Two replies whose reports are different objects with the same id compare equal. A missing
     * report counts as a null id.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if ((other instanceof Reply) == false) {
            return false;
        } else {
            Reply rhs = ((Reply) other);
            return new EqualsBuilder().append(score, rhs.score).append(reportId, rhs.reportId).append(questionNumber, rhs.questionNumber).append(questionName, rhs.questionName).append(questionId, rhs.questionId).append(imageUrl, rhs.imageUrl).append(id, rhs.id).append(freeText, rhs.freeText).append(answerName, rhs.answerName).append(answerId, rhs.answerId).append(answerAdvice, rhs.answerAdvice).append(report == null ? null : report.getId(), rhs.report == null ? null : rhs.report.getId()).append(cachedImageId, rhs.cachedImageId).isEquals();
        }
    }
}
