/*
 * Records the risk score of one section within a report and stores it in the section_risks table,
 * linked to a Report through a foreign column. Only section_id and risk come from JSON. The key is
 * computed from the report's id and the section id each time getId is called, and ORMLite reads
 * the key through that getter.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportsResponse.Report;

@DatabaseTable(tableName = "section_risks")
public class SectionRisk {

    @DatabaseField(canBeNull = false, useGetSet = true, unique = true, id = true)
    private Integer id;
    @Expose
    @SerializedName("section_id")
    @DatabaseField
    private Integer sectionId;
    @Expose
    @SerializedName("risk")
    @DatabaseField
    private Double risk;
    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true)
    private Report report;

    // The id is derived from the report id and the section id
    public Integer getId() {
        // setReport must be called first, since report is dereferenced here. HashCodeBuilder
        // starts at 17 and multiplies by 37, so report id 5 and section id 2 give (17*37+5)*37+2 =
        // 23460. A value passed to setId does not change what this returns.
        return new HashCodeBuilder().append(report.getId()).append(sectionId).toHashCode();
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public SectionRisk withSectionId(Integer sectionId) {
        this.sectionId = sectionId;
        return this;
    }

    public Double getRisk() {
        return risk;
    }

    public void setRisk(Double risk) {
        this.risk = risk;
    }

    public SectionRisk withRisk(Double risk) {
        this.risk = risk;
        return this;
    }

    public Report getReport() {
        return report;
    }

    public void setReport(Report report) {
        this.report = report;
    }

    @Override
    public String toString() {
        // Prints every field by reflection, including the linked report.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // hashCode and equals read the id field, which holds only what setId stored, not the value
        // that getId computes.
        return new HashCodeBuilder().append(id).append(sectionId).append(risk).append(report == null ? null : report.getId()).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if ((other instanceof SectionRisk) == false) {
            return false;
        } else {
            SectionRisk rhs = ((SectionRisk) other);
            return new EqualsBuilder().append(id, rhs.id).append(sectionId, rhs.sectionId).append(risk, rhs.risk).append(report == null ? null : report.getId(), rhs.report == null ? null : rhs.report.getId()).isEquals();
        }
    }

}
