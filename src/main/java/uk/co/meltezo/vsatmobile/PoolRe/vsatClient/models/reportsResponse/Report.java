/*
 * Holds a report as received from the server and also stores it as a row in the reports table.
 * Gson fills the exposed fields from JSON, and ORMLite maps the same fields to columns: the site
 * as a foreign row, and groups, section risks and replies as child tables. hydrate writes the
 * report and then each related object through the DAOs from DatabaseHelper.helper(), handing every
 * child this report first. equals and hashCode leave out questionSetId and nextQuestionId.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportsResponse;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

import uk.co.meltezo.vsatmobile.PoolRe.database.DatabaseHelper;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.listOfGroupsResponse.GroupData;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportResponse.Reply;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportResponse.SectionRisk;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.siteResponse.SiteData;

@DatabaseTable(tableName="reports")
public class Report {

    /**
     * The id comes from the JSON and is the primary key (id=true), so createOrUpdate updates the
     * row with that id instead of adding a second one.
     */
    @Expose
    @SerializedName("id")
    @DatabaseField(id=true)
    private Integer id;

    @Expose
    @SerializedName("question_set_id")
    @DatabaseField
    private Integer questionSetId;

    @Expose
    @SerializedName("next_question_id")
    @DatabaseField
    private Integer nextQuestionId;

    @Expose
    @SerializedName("is_completed")
    @DatabaseField
    private Boolean isCompleted;

    @Expose
    @SerializedName("assessor_id")
    @DatabaseField
    private Integer assessorId;

    @Expose
    @SerializedName("assessor_name")
    @DatabaseField
    private String assessorName;

    @Expose
    @SerializedName("answered_questions_count")
    @DatabaseField
    private Integer answeredQuestionsCount;

    @Expose
    @SerializedName("total_risk")
    @DatabaseField
    private Double totalRisk;

    @Expose
    @SerializedName("estimated_date")
    @DatabaseField
    private String estimatedDate;

    @Expose
    @SerializedName("completed_on")
    @DatabaseField
    private String completedOn;

    @Expose
    @SerializedName("complete_time")
    @DatabaseField
    private String completeTime;

    /**
     * foreignAutoCreate has ORMLite insert the site when the report is created if the site has no
     * id yet, and foreignAutoRefresh loads the site's fields, not just its id, whenever a report
     * is read.
     */
    @Expose
    @SerializedName("site")
    @DatabaseField(foreign=true, foreignAutoCreate=true, foreignAutoRefresh = true)
    private SiteData site;

    /**
     * ORMLite sets each ForeignCollectionField from its child table when a report is read, and the
     * empty ArrayList starting value keeps it non-null when the JSON lacks the key.
     */
    @Expose
    @SerializedName("groups")
    @ForeignCollectionField
    private Collection<GroupData> groups = new ArrayList<GroupData>();

    @Expose
    @SerializedName("section_risks")
    @ForeignCollectionField
    private Collection<SectionRisk> sectionRisks = new ArrayList<SectionRisk>();

    @Expose
    @SerializedName("replies")
    @ForeignCollectionField
    private Collection<Reply> replies = new ArrayList<Reply>();

    /**
     * Writes the report row first, then the site, then every group, section risk and reply. Any
     * call can throw SQLException, and no transaction is opened here, so rows written before a
     * failure stay written unless the caller wraps this in one.
     */
    public void hydrate() throws SQLException {
        Log.d("Report", "Report hydrate");
        //Saving Report
        DatabaseHelper.helper().reportDao().createOrUpdate(this);
        //Saving Site
        DatabaseHelper.helper().siteDao().createOrUpdate(site);
        //Saving Groups
        for (GroupData group : this.groups) {
            // Each group gets this report through setReport before it is saved, and this loop has
            // no null guard, so groups must be non-null when hydrate runs.
            group.setReport(this);
            DatabaseHelper.helper().groupDao().createOrUpdate(group);
        }
        //Saving SectionRisk
        if(this.sectionRisks != null){
            for (SectionRisk sectionRisk : this.sectionRisks) {
                sectionRisk.setReport(this);
                DatabaseHelper.helper().sectionRiskDao().createOrUpdate(sectionRisk);
            }
        }
        //Saving Reply
        if(this.replies != null){
            for (Reply reply : replies) {
                reply.setReport(this);
                DatabaseHelper.helper().replyDao().createOrUpdate(reply);
            }
        }
    }

    public Integer getQuestionSetId() {
        return questionSetId;
    }

    public SiteData getSite() {
        return site;
    }

    public Integer getNextQuestionId() {
        return nextQuestionId;
    }

    public void setNextQuestionId(Integer nextQuestionId) {
        this.nextQuestionId = nextQuestionId;
    }

    public Boolean getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(Boolean isCompleted) {
        this.isCompleted = isCompleted;
    }

    public Integer getId() {
        return id;
    }

    public String getEstimatedDate() {
        return estimatedDate;
    }

    public String getCompletedOn() {
        return completedOn;
    }

    public Integer getAnsweredQuestionsCount() {
        return answeredQuestionsCount;
    }

    public void setAnsweredQuestionsCount(Integer answeredQuestionsCount) {
        this.answeredQuestionsCount = answeredQuestionsCount;
    }

    public Double getTotalRisk() {
        return totalRisk;
    }

    public Collection<SectionRisk> getSectionRisks() {
        return sectionRisks;
    }

    public Collection<Reply> getReplies() {
        return replies;
    }

    /**
     * Passing null makes hydrate skip replies and getReplies return null.
     */
    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    @Override
    public String toString() {
        return "";
    }


    @Override
    public int hashCode() {
        // Hashes the same thirteen fields that equals compares, in the same order. setIsCompleted,
        // setAnsweredQuestionsCount and setReplies change the hash, but setNextQuestionId does
        // not, which matters for a report kept in a HashSet or as a map key.
        return new HashCodeBuilder()
                .append(totalRisk)
                .append(site)
                .append(sectionRisks)
                .append(replies)
                .append(isCompleted)
                .append(id)
                .append(groups)
                .append(estimatedDate)
                .append(completedOn)
                .append(completeTime)
                .append(assessorName)
                .append(assessorId)
                .append(answeredQuestionsCount)
                .toHashCode();
    }


    @Override
    public boolean equals(Object other) {
        boolean result;
        if (other == this) {
            result = true;
        }
        else if ((other instanceof Report) == false) {
            result = false;
        }
        else {
            Report rhs = ((Report) other);
            // Collections are compared with their own equals, so two ArrayLists match only with
            // the same elements in the same order.
            result = new EqualsBuilder()
                    .append(totalRisk, rhs.totalRisk)
                    .append(site, rhs.site)
                    .append(sectionRisks, rhs.sectionRisks)
                    .append(replies, rhs.replies)
                    .append(isCompleted, rhs.isCompleted)
                    .append(id, rhs.id)
                    .append(groups, rhs.groups)
                    .append(estimatedDate, rhs.estimatedDate)
                    .append(completedOn, rhs.completedOn)
                    .append(completeTime, rhs.completeTime)
                    .append(assessorName, rhs.assessorName)
                    .append(assessorId, rhs.assessorId)
                    .append(answeredQuestionsCount, rhs.answeredQuestionsCount)
                    .isEquals();
        }
        return result;
    }
}
