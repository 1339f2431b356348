/*
 * Maps a JSON reply whose "data" key holds a single section assessment.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.sectionAssessmentResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportResponse.SectionAssessment;

@SuppressWarnings("unused")
public class SectionAssessmentResponse {

    @Expose
    @SerializedName("data")
    private SectionAssessment data;

    public SectionAssessment getData() {
        return data;
    }

    public void setData(SectionAssessment data) {
        this.data = data;
    }

    /**
     * Returns this for chaining; data stays null when the reply has no "data" key.
     */
    public SectionAssessmentResponse withData(SectionAssessment data) {
        this.data = data;
        return this;
    }

}
