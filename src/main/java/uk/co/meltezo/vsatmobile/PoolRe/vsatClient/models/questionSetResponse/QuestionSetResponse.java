/*
 * Top-level wrapper for the question-set JSON reply; Gson maps its data array into a list of
 * QuestionSetData. It has no table of its own, so persisting a reply means calling hydrate on each
 * listed element.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionSetResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class QuestionSetResponse {

    /**
     * Starts as an empty list, so when Gson builds the object through the no-argument constructor,
     * a reply without a data key yields no sets rather than null.
     */
    @SerializedName("data")
    @Expose
    private List<QuestionSetData> questionSetDataList = new ArrayList<QuestionSetData>();

    /**
     * 
     * @return
     *     The questionSetDataList
     */
    public List<QuestionSetData> getQuestionSetDataList() {
        return questionSetDataList;
    }

    @Override
    public String toString() {
        return "QuestionSetResponse";
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(questionSetDataList).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof QuestionSetResponse))
            return false;

        QuestionSetResponse rhs = ((QuestionSetResponse) other);
        // Two responses are equal when their lists hold equal sets in the same order, as List
        // equality requires.
        return new EqualsBuilder().append(questionSetDataList, rhs.questionSetDataList).isEquals();
    }
}
