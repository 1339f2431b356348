/*
 * Reads a saved reply back from the server: id, assessment_id (held as reportId), free_text,
 * question_id and answer_id. Only id, reportId and answerId have getters, while all five fields
 * take part in equals and hashCode.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.replyResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class Data {

    /**
     * Server-assigned id; it stays null when the response omits the key.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("assessment_id")
    private Integer reportId;
    /**
     * freeText and questionId have no getter, so outside this class they matter only through
     * equals and hashCode.
     */
    @Expose
    @SerializedName("free_text")
    private String freeText;
    @Expose
    @SerializedName("question_id")
    private Integer questionId;
    @Expose
    @SerializedName("answer_id")
    private Integer answerId;

    public Integer getId() {
        return id;
    }

    public Integer getReportId() {
        return reportId;
    }

    public Integer getAnswerId() {
        return answerId;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(id).append(reportId).append(questionId).append(answerId).append(freeText).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if ((other instanceof Data) == false) {
            return false;
        } else {
            Data rhs = ((Data) other);
            return new EqualsBuilder().append(id, rhs.id).append(reportId, rhs.reportId).append(questionId, rhs.questionId).append(answerId, rhs.answerId).append(freeText, rhs.freeText).isEquals();
        }
    }
}
