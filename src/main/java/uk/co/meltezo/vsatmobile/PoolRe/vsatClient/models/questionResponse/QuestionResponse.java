/*
 * Wraps the single "data" object of a question response as a Question. Equality and hashing are
 * delegated entirely to Question's own methods.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionSetResponse.Question;

@SuppressWarnings("unused")
public class QuestionResponse {

    /**
     * Null when the key is absent or null.
     */
    @SerializedName("data")
    @Expose
    private Question data;

    // ------------------------------------ Overrides

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        // A null data still produces a fixed hash, so empty responses all hash alike.
        return new HashCodeBuilder()
                .append(data)
                .toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof QuestionResponse)) {
            return false;
        }
        QuestionResponse rhs = ((QuestionResponse) other);
        // Two responses whose data are both null compare as equal.
        return new EqualsBuilder()
                .append(data, rhs.data)
                .isEquals();
    }

}
