/*
 * Holds one answer to a question as sent to the server and kept locally. Fields marked @Expose map
 * to the JSON keys in @SerializedName for Gson, and fields marked @DatabaseField are stored by
 * ORMLite in the reply_requests table. The two sets differ: answerIds travels only in JSON, while
 * id and cachedImageId live only in the table. Instances are built through the constructors or the
 * chaining with* methods, and copy makes a fresh request from the answer fields alone. Equality
 * and hashing cover the seven stored fields.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.replyRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

@DatabaseTable(tableName = "reply_requests")
public class Reply {

    @Expose
    @SerializedName("answer_ids")
    private ArrayList<Integer> answerIds;
    @Expose
    @SerializedName("assessment_id")
    @DatabaseField
    private Integer reportId;
    @Expose
    @SerializedName("question_id")
    @DatabaseField
    private Integer questionId;
    @Expose
    @SerializedName("answer_id")
    @DatabaseField
    private Integer answerId;
    @Expose
    @SerializedName("free_text")
    @DatabaseField
    private String freeText;
    @Expose
    @SerializedName("image_url")
    @DatabaseField
    private String imageUri;
    /**
     * Primary key. With useGetSet, ORMLite reads and writes it through getId and setId, so those
     * method names must stay. Because canBeNull is false, it has to be set before the row is
     * saved.
     */
    @DatabaseField(canBeNull = false, useGetSet = true, unique = true, id = true)
    private Integer id;

    @DatabaseField
    private Integer cachedImageId;

    /**
     * Fields not passed in stay null; for example, the three-argument form leaves imageUri and
     * freeText null.
     */
    public Reply(Integer reportId, Integer questionId, Integer answerId) {
        this.reportId = reportId;
        this.questionId = questionId;
        this.answerId = answerId;
    }

    public Reply(Integer reportId, Integer questionId, Integer answerId, String imageUri) {
        this.reportId = reportId;
        this.questionId = questionId;
        this.answerId = answerId;
        this.imageUri = imageUri;
    }

    public Reply(Integer reportId, Integer questionId, Integer answerId, String imageUri, String freeText) {
        this.reportId = reportId;
        this.questionId = questionId;
        this.answerId = answerId;
        this.imageUri = imageUri;
        this.freeText = freeText;
    }

    public Reply() {   }

    /**
     * Only the five answer fields carry over; id, cachedImageId and answerIds stay null. So a
     * stored Reply with id 7 is not equal to its copy, and the copy needs its own id before it can
     * be saved.
     */
    public Reply copy() {
        return new Reply(reportId, questionId, answerId, imageUri, freeText);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Each with* method changes this object and returns it, so calls can chain, for example new
     * Reply().withReportId(1).withQuestionId(2).
     */
    public Reply withId(Integer id) {
        this.id = id;
        return this;
    }

    public Integer getReportId() {
        return reportId;
    }

    public void setReportId(Integer reportId) {
        this.reportId = reportId;
    }

    public Reply withReportId(Integer reportId) {
        this.reportId = reportId;
        return this;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public Reply withQuestionId(Integer questionId) {
        this.questionId = questionId;
        return this;
    }

    public Integer getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Integer answerId) {
        this.answerId = answerId;
    }

    public Reply withAnswerId(Integer answerId) {
        this.answerId = answerId;
        return this;
    }

    public ArrayList<Integer> getAnswerIds() {
        return answerIds;
    }

    public void setAnswerIds(ArrayList<Integer> answerIds) {
        this.answerIds = answerIds;
    }

    public Reply withAnswerIds(ArrayList<Integer> answerIds) {
        this.answerIds = answerIds;
        return this;
    }

    public String getFreeText() {
        return freeText;
    }

    public void setFreeText(String freeText) {
        this.freeText = freeText;
    }

    public Reply withFreeText(String freeText) {
        this.freeText = freeText;
        return this;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    /**
     * Sets imageUri, the same field that setImageUri writes.
     */
    public Reply withImageId(String imageUri) {
        this.imageUri = imageUri;
        return this;
    }


    public Integer getCachedImageId() {
        return cachedImageId;
    }

    public void setCachedImageId(Integer cachedImageId) {
        this.cachedImageId = cachedImageId;
    }

    public Reply withCachedImageId(Integer cachedImageId) {
        this.cachedImageId = cachedImageId;
        return this;
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Must use the same fields as equals. answerIds is left out of both, so replies that differ
     * only in that list are equal and hash alike.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(reportId).append(questionId).append(answerId).append(freeText).append(imageUri).append(cachedImageId).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if ((other instanceof Reply) == false) {
            return false;
        } else {
            Reply rhs = ((Reply) other);
            return new EqualsBuilder().append(id, rhs.id).append(reportId, rhs.reportId).append(questionId, rhs.questionId).append(answerId, rhs.answerId).append(freeText, rhs.freeText).append(imageUri, rhs.imageUri).append(cachedImageId, rhs.cachedImageId).isEquals();
        }
    }
}
