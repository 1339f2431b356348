/*
 * Models one section's assessment, both as parsed from JSON by Gson and as a row in the
 * section_assessments table through ORMLite. Gson fills each @Expose field from its snake_case
 * key, and ORMLite saves each @DatabaseField as a column, keyed by the id the server sent. The
 * owning Report is linked only in the database and the replies travel only in JSON, so neither
 * path carries both.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.builder.ToStringBuilder;

import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportsResponse.Report;

@SuppressWarnings("unused")
@DatabaseTable(tableName = "section_assessments")
public class SectionAssessment {
    /**
     * The key is not generated: a row takes whatever id the JSON gave, so two objects with the
     * same id map to one row.
     */
    @DatabaseField(id = true)
    @Expose
    @SerializedName("id")
    private Integer id;

    @DatabaseField
    @Expose
    @SerializedName("total_number_of_questions")
    private Integer totalNumberOfQuestions;

    @DatabaseField
    @Expose
    @SerializedName("section_id")
    private Integer sectionId;

    @DatabaseField
    @Expose
    @SerializedName("next_question_id")
    private Integer nextQuestionId;

    /**
     * This is a wrapper Boolean, so it stays null when the JSON omits is_completed, and unboxing
     * getCompleted() then throws.
     */
    @DatabaseField
    @Expose
    @SerializedName("is_completed")
    private Boolean isCompleted;

    /**
     * The three completion fields are kept as raw strings; nothing here parses them or checks
     * their format.
     */
    @DatabaseField
    @Expose
    @SerializedName("completed_on")
    private String completedOn;

    @DatabaseField
    @Expose
    @SerializedName("completed_at")
    private String completedAt;

    @DatabaseField
    @Expose
    @SerializedName("complete_time")
    private String completeTime;

    @DatabaseField
    @Expose
    @SerializedName("auditor_name")
    private String auditorName;

    @DatabaseField
    @Expose
    @SerializedName("auditor_id")
    private Integer auditorId;

    @DatabaseField
    @Expose
    @SerializedName("assessor_name")
    private String assessorName;

    @DatabaseField
    @Expose
    @SerializedName("assessor_id")
    private Integer assessorId;

    @DatabaseField
    @Expose
    @SerializedName("assessment_id")
    private Integer assessmentId;

    /**
     * Nothing ties this to totalNumberOfQuestions, so a progress figure such as 3 of 10 has to be
     * worked out by the caller.
     */
    @DatabaseField
    @Expose
    @SerializedName("answered_questions_count")
    private Integer answeredQuestionsCount;

    @DatabaseField(foreign = true,
            foreignAutoCreate = true,
            foreignAutoRefresh = true)
    private Report report;

    @Expose
    @SerializedName("replies")
    private Collection<Reply> replies = new ArrayList<Reply>();

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTotalNumberOfQuestions() {
        return totalNumberOfQuestions;
    }

    public void setTotalNumberOfQuestions(Integer totalNumberOfQuestions) {
        this.totalNumberOfQuestions = totalNumberOfQuestions;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public Integer getNextQuestionId() {
        return nextQuestionId;
    }

    public void setNextQuestionId(Integer nextQuestionId) {
        this.nextQuestionId = nextQuestionId;
    }

    public Boolean getCompleted() {
        return isCompleted;
    }

    public void setCompleted(Boolean completed) {
        isCompleted = completed;
    }

    public String getCompletedOn() {
        return completedOn;
    }

    public void setCompletedOn(String completedOn) {
        this.completedOn = completedOn;
    }

    public String getCompletedAt() {
        return completedAt;
    }

    public void setCompletedAt(String completedAt) {
        this.completedAt = completedAt;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }

    public Integer getAuditorId() {
        return auditorId;
    }

    public void setAuditorId(Integer auditorId) {
        this.auditorId = auditorId;
    }

    public String getAssessorName() {
        return assessorName;
    }

    public void setAssessorName(String assessorName) {
        this.assessorName = assessorName;
    }

    public Integer getAssessorId() {
        return assessorId;
    }

    public void setAssessorId(Integer assessorId) {
        this.assessorId = assessorId;
    }

    public Integer getAssessmentId() {
        return assessmentId;
    }

    public void setAssessmentId(Integer assessmentId) {
        this.assessmentId = assessmentId;
    }

    public Integer getAnsweredQuestionsCount() {
        return answeredQuestionsCount;
    }

    public void setAnsweredQuestionsCount(Integer answeredQuestionsCount) {
        this.answeredQuestionsCount = answeredQuestionsCount;
    }

    public Report getReport() {
        return report;
    }

    public void setReport(Report report) {
        this.report = report;
    }

    /**
     * This returns the field itself, so changes made through it alter this object.
     */
    public Collection<Reply> getReplies() {
        return replies;
    }

    /**
     * The given List is stored as the Collection without copying, and null is accepted.
     */
    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    /**
     * Does the same as setReplies but returns this, so calls can be chained.
     */
    public SectionAssessment withReplies(List<Reply> replies) {
        this.replies = replies;
        return this;
    }

    @Override
    public String toString() {
        // Reflection takes in every field, so the output of report and replies is nested in the
        // result.
        return ToStringBuilder.reflectionToString(this);
    }
}
