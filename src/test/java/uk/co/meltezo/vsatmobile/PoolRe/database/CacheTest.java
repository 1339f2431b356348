/*
 * Parses fixed JSON for a report and a question set with the same @Expose-only Gson setup as
 * VSATClient, calls hydrate on two copies of each, and reads the result back through
 * DatabaseHelper's DAOs. The asserts expect hydrate alone to leave rows in the cache, with no
 * explicit save. They also expect duplicates to collapse, so two hydrated copies of report 7 still
 * give one report, one site, two groups, two section risks and two replies. helper() is only read
 * here, so the test relies on init having run before it starts.
 */
package uk.co.meltezo.vsatmobile.PoolRe.database;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionSetResponse.Answer;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionSetResponse.Question;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionSetResponse.QuestionSetData;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionSetResponse.Section;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionSetResponse.Subset;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportResponse.Reply;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportsResponse.Report;

/** The phone's cache, set up by the application's start. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {

    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    /**
     * Reply 11 uses the plural keys answer_ids, answer_names and answer_advices, while reply 12
     * uses the singular answer_id, answer_name and answer_advice. The normalized accessors below
     * must give lists for both forms.
     */
    private static final String REPORT = "{\"id\":7,\"question_set_id\":1,\"assessor_id\":2,\"total_risk\":4.5,"
            + "\"site\":{\"id\":3,\"name\":\"Lido\",\"group_ids\":[1,2]},"
            + "\"groups\":[{\"id\":1,\"name\":\"North\"},{\"id\":2,\"name\":\"South\"}],"
            + "\"section_risks\":[{\"section_id\":1,\"risk\":3.0},{\"section_id\":2,\"risk\":1.5}],"
            + "\"replies\":[{\"id\":11,\"question_id\":1,\"answer_ids\":[1,2],\"answer_names\":[\"Rope\",\"Sign\"],"
            + "\"answer_advices\":[\"Fit\",\"Post\"]},"
            + "{\"id\":12,\"question_id\":2,\"answer_id\":5,\"answer_name\":\"Yes\",\"answer_advice\":\"Keep\"}]}";

    @Test
    public void reportIsCachedAndReadBack() throws Exception {
        Report first = GSON.fromJson(REPORT, Report.class);
        first.hydrate();
        // Parsed and hydrated a second time, so the equality checks compare two separate object
        // graphs and the counts below show that re-hydrating does not add rows.
        Report second = GSON.fromJson(REPORT, Report.class);
        second.hydrate();
        // Their children now link back to them: they still compare and hash by value.
        assertEquals(first, second);
        assertEquals(first.hashCode(), second.hashCode());
        DatabaseHelper db = DatabaseHelper.helper();

        // The report's JSON id, 7, is its primary key in the cache.
        Report report = db.reportDao().queryForId(7);
        assertEquals("Lido", report.getSite().getName());
        assertEquals(4.5, report.getTotalRisk(), 0);
        // Both groups are expected to carry report 7's id in their report_id column.
        assertEquals(2, db.groupDao().queryForEq("report_id", 7).size());
        // (17 * 37 + 7) * 37 + section id
        assertEquals(3.0, db.sectionRiskDao().queryForId(23533).getRisk(), 0);
        assertEquals(1.5, db.sectionRiskDao().queryForId(23534).getRisk(), 0);
        // Keys replies by id so that the checks do not depend on the order getReplies returns.
        Map<Integer, Reply> replies = new HashMap<>();
        for (Reply reply : report.getReplies()) {
            replies.put(reply.getId(), reply);
        }
        assertEquals(Arrays.asList("Rope", "Sign"), replies.get(11).normalizedAnswerNames());
        assertEquals(Arrays.asList(1, 2), replies.get(11).normalizedAnswerIds());
        assertEquals(Arrays.asList("Fit", "Post"), replies.get(11).normalizedAnswerAdvices());
        // The singular reply still yields one-element lists, so callers can treat both forms the
        // same way.
        assertEquals(Collections.singletonList("Yes"), replies.get(12).normalizedAnswerNames());
        assertEquals(Collections.singletonList(5), replies.get(12).normalizedAnswerIds());
        assertEquals(Collections.singletonList("Keep"), replies.get(12).normalizedAnswerAdvices());

        // One report despite two hydrates, so rows with the same key replace each other and do not
        // add up.
        assertEquals(1, db.reportDao().countOf());
        assertEquals(1, db.siteDao().countOf());
        assertEquals(2, db.groupDao().countOf());
        assertEquals(2, db.sectionRiskDao().countOf());
        assertEquals(2, db.replyDao().countOf());
    }

    @Test
    public void questionSetIsCachedAndReadBack() throws Exception {
        // Question 1 sets multi, while question 2 has no multi key and its answer has go_to 3.
        // Question 3 sits in a second section, so the question count covers more than one branch.
        String json = "{\"id\":1,\"intro_text\":\"Pool safety\",\"sections\":["
                + "{\"id\":1,\"title\":\"Water\",\"subsets\":[{\"id\":1,\"title\":\"Depth\",\"questions\":["
                + "{\"id\":1,\"number\":1,\"name\":\"Signs?\",\"multi\":true,\"answers\":[{\"id\":1,\"name\":\"Rope\"},{\"id\":2,\"name\":\"Sign\"}]},"
                + "{\"id\":2,\"number\":2,\"name\":\"Lifeguard?\",\"answers\":[{\"id\":3,\"name\":\"Yes\",\"go_to\":3}]}]}]},"
                + "{\"id\":2,\"title\":\"Plant\",\"subsets\":[{\"id\":2,\"title\":\"Pumps\",\"questions\":["
                + "{\"id\":3,\"number\":3,\"name\":\"Serviced?\",\"answers\":[{\"id\":4,\"name\":\"No\"}]}]}]}]}";
        QuestionSetData sent = GSON.fromJson(json, QuestionSetData.class);
        sent.hydrate();
        QuestionSetData again = GSON.fromJson(json, QuestionSetData.class);
        again.hydrate();
        // Each child links back to its parent: the trees still compare and hash by value.
        assertEquals(sent, again);
        // Compares the first subset of each tree, whose hash has to stay by value even though it
        // links back to its section.
        assertEquals(sent.getSections().iterator().next().getSubsets().iterator().next().hashCode(),
                again.getSections().iterator().next().getSubsets().iterator().next().hashCode());

        // Read back by the question set's JSON id, which is 1.
        QuestionSetData read = DatabaseHelper.helper().questionSetDataDao().queryForId(1);
        assertEquals("Pool safety", read.getIntroText());
        // Three questions in all: two under Depth and one under Pumps.
        assertEquals(3, read.questionSize());
        // Builds a compact text form in which each title opens a bracket, each question shows its
        // number plus m or s, and each answer is followed by its go_to, if any, and a space.
        StringBuilder tree = new StringBuilder();
        for (Section section : read.getSections()) {
            tree.append(section.getTitle()).append('(');
            for (Subset subset : section.getSubsets()) {
                tree.append(subset.getTitle()).append('(');
                for (Question question : subset.getQuestions()) {
                    tree.append(question.getNumber()).append(question.isMulti() ? "m" : "s").append('(');
                    for (Answer answer : question.getAnswers()) {
                        tree.append(answer.getName()).append(answer.getGoTo() == null ? "" : answer.getGoTo()).append(' ');
                    }
                    tree.append(')');
                }
                tree.append(')');
            }
            tree.append(')');
        }
        // Question 2 has no multi key, so it prints as 2s, and its answer prints as Yes3 because
        // of go_to 3. The string also fixes child order to the JSON order.
        assertEquals("Water(Depth(1m(Rope Sign )2s(Yes3 )))Plant(Pumps(3s(No )))", tree.toString());
    }
}
