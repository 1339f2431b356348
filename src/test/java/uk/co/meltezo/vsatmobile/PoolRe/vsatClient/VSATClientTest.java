/*
 * Runs VSATInterface, as built by VSATClient.create, against a local HTTP server started once for
 * the whole class as a python3 process running stubs/server.py. Each test gets a fresh client that
 * is already signed in, then drives a flow end to end: sessions, password resets, users, reports,
 * question sets, replies with an uploaded image, groups and sites. Calls are made blocking;
 * expected failures are turned into HTTP status codes by status, and models are compared as JSON
 * trees built by json. The server process is shared by every test, and nothing here resets its
 * data between them.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit.RetrofitError;
import retrofit.mime.TypedFile;
import rx.Observable;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.groupRequest.Group;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.groupRequest.GroupRequest;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.listOfUsersResponse.UserData;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionResponse.QuestionResponse;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionSetResponse.Question;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionSetResponse.QuestionSetData;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.replyRequest.Reply;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.replyRequest.ReplyRequest;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportsResponse.Report;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.resetPasswordInstructionsRequest.ResetPasswordInstructionsRequest;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.resetPasswordRequest.ResetPasswordRequest;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.resetPasswordTokenRequest.ResetPasswordTokenRequest;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.resetPasswordTokenRequest.User;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.sessionRequest.SessionRequest;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.siteRequest.SiteRequest;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.siteResponse.SiteData;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.updateUserDetailsRequest.UpdateUserDetailsRequest;

/** VSATInterface made by VSATClient, against the stand-in server in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class VSATClientTest {

    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    private static Process server;
    private static String endpoint;
    private VSATInterface api;

    @BeforeClass
    public static void startServer() throws Exception {
        // The merged output stream lets the first line the process prints be read as the port it
        // listens on.
        server = new ProcessBuilder("python3", "stubs/server.py", "0").redirectErrorStream(true).start();
        // readLine blocks until the server prints that line, so no test starts before the endpoint
        // is known.
        endpoint = "http://127.0.0.1:" + new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void signIn() {
        // A new client per test, so no session state is carried over from an earlier test.
        api = VSATClient.create(endpoint);
        // If sign-in fails, its error escapes this @Before method and the test fails before its
        // body runs.
        api.singIn(new SessionRequest("ann@example.com", "swim1234")).toBlocking().single();
    }

    /**
     * Returns the HTTP status of a call that is expected to fail; a call that succeeds fails the
     * test instead. The trailing return 0 only satisfies the compiler, because fail throws.
     */
    private static int status(Observable<?> call) {
        try {
            call.toBlocking().single();
        } catch (RetrofitError e) {
            return e.getResponse().getStatus();
        }
        fail("the call succeeded");
        return 0;
    }

    /**
     * Throws if the model does not serialize to a JSON object, for example when it is null.
     */
    private static JsonObject json(Object model) {
        return GSON.toJsonTree(model).getAsJsonObject();
    }

    @Test
    public void signInAndSignOut() {
        assertEquals(Integer.valueOf(1), api.currentUser().toBlocking().single().getData().getId());
        // A second session is opened with the same credentials. The assertions that follow expect
        // the client's own session to keep working until that token is signed out, and then to get
        // 401.
        String token = api.resetPasswordToken2(new SessionRequest("ann@example.com", "swim1234"))
                .toBlocking().single().getSessionToken();
        assertEquals(Integer.valueOf(1), api.currentUser().toBlocking().single().getData().getId());
        assertEquals(204, api.signOut(token).toBlocking().single().getStatus());
        assertEquals(401, status(api.currentUser()));
        assertEquals(401, status(api.singIn(new SessionRequest("ann@example.com", "wrong"))));
    }

    @Test
    public void resetForgottenPassword() {
        User user = new User("bob@example.com");
        user.setSecretQuestion1("First pet?");
        user.setAnswer1("Tom");
        user.setSecretQuestion2("Home town?");
        user.setAnswer2("Leeds");
        // The second answer is wrong here, so the server must refuse to issue a token with 422;
        // correcting it then yields one.
        assertEquals(422, status(api.resetPasswordToken(new ResetPasswordTokenRequest(user))));
        user.setAnswer2("York");
        String token = api.resetPasswordToken(new ResetPasswordTokenRequest(user)).toBlocking().single()
                .getResetPasswordToken();
        // A reset whose two password values differ is refused with 422; the matching pair returns
        // the user with id 2.
        assertEquals(422, status(api.resetPassword(new ResetPasswordRequest(token, "float9", "float8"))));
        assertEquals(Integer.valueOf(2), api.resetPassword(new ResetPasswordRequest(token, "float9", "float9"))
                .toBlocking().single().getData().getId());
        assertNotNull(api.singIn(new SessionRequest("bob@example.com", "float9")).toBlocking().single().getSessionToken());
        assertEquals(401, status(api.singIn(new SessionRequest("bob@example.com", "dive5678"))));
        assertEquals(204, api.sendPasswordInstructions(new ResetPasswordInstructionsRequest("bob@example.com"))
                .toBlocking().single().getStatus());
        assertEquals(404, status(api.sendPasswordInstructions(new ResetPasswordInstructionsRequest("eve@example.com"))));
    }

    @Test
    public void users() {
        assertEquals(2, api.allUsers().toBlocking().single().getData().size());
        assertEquals("Bob", api.getUser(2).toBlocking().single().getData().getFirstName());
        UserData me = api.getUser(1).toBlocking().single().getData();
        me.setTitle("Dr");
        me.setFirstName("Anne");
        me.setLastName("Reid");
        me.setPhoneNumber("01632 960999");
        api.updateUser(1, new UpdateUserDetailsRequest(me)).toBlocking().single();
        UserData read = api.getUser(1).toBlocking().single().getData();
        // Joining the four fields checks in one assertion that the update stored every changed
        // field.
        assertEquals("Dr Anne Reid 01632 960999",
                read.getTitle() + " " + read.getFirstName() + " " + read.getLastName() + " " + read.getPhoneNumber());
    }

    @Test
    public void reports() {
        // With sorting by estimated_date descending, these two calls return report 2 and then
        // report 1, one result each.
        List<Report> page = api.allReports(1, 1, 1, "estimated_date", "desc").toBlocking().single().getData();
        assertEquals(1, page.size());
        assertEquals(Integer.valueOf(2), page.get(0).getId());
        assertEquals(Integer.valueOf(1), api.allReports(1, 2, 1, "estimated_date", "desc").toBlocking().single()
                .getData().get(0).getId());
        List<Report> bobs = api.allReports(2, null, null, null, null).toBlocking().single().getData();
        assertEquals(1, bobs.size());
        assertEquals(Integer.valueOf(3), bobs.get(0).getId());
        Report report = api.getReport(2).toBlocking().single().getData();
        assertEquals("Old Town Baths", report.getSite().getName());
        // Equality here relies on Report.equals, comparing the synchronous and the Observable
        // forms of the same request.
        assertEquals(report, api.getReportSynchronous(2).getData());
        assertEquals(404, status(api.getReport(99)));
    }

    @Test
    public void questionSets() {
        QuestionSetData set = api.allQuestionSets().toBlocking().single().getQuestionSetDataList().get(0);
        assertEquals(2, set.getSections().size());
        assertEquals(4, set.questionSize());
        // Takes the first question of the first subset of the first section, by iteration order.
        Question first = set.getSections().iterator().next().getSubsets().iterator().next().getQuestions().iterator().next();
        assertEquals(3, first.getAnswers().size());
        // Wrapping the question's own JSON under "data" builds the QuestionResponse that
        // getQuestion is expected to return, compared by QuestionResponse.equals.
        assertEquals(GSON.fromJson("{\"data\":" + GSON.toJson(first) + "}", QuestionResponse.class),
                api.getQuestion(first.getId()).toBlocking().single());
    }

    @Test
    public void answerAQuestionWithTextAndPicture() throws Exception {
        byte[] picture = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, 0, 10, 13, 42};
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), picture);
        // The returned url is then stored with the reply and used again to download the image.
        String url = api.uploadImage(new TypedFile("image/jpeg", file)).getUrl();

        Reply reply = new Reply(1, 2, 5, url, "Nobody on duty at lunch");
        assertNotNull(api.createReplyToQuestion(new ReplyRequest(reply)).toBlocking().single().getData().getId());
        Report report = api.getReport(1).toBlocking().single().getData();
        uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportResponse.Reply read = report.getReplies().iterator().next();
        assertEquals("Is a lifeguard on duty?", read.getQuestionName());
        // The single answer chosen is expected to come back as the one answer name "No".
        assertEquals(Arrays.asList("No"), read.normalizedAnswerNames());
        assertEquals("Nobody on duty at lunch", read.getFreeText());
        assertEquals(url, read.getImageUrl());
        assertEquals(Integer.valueOf(1), report.getAnsweredQuestionsCount());
        assertEquals(Integer.valueOf(4), report.getNextQuestionId());
        assertEquals(4.0, report.getTotalRisk(), 0);
        assertArrayEquals(picture, readAll(api.downloadImage(url)));

        // A copy aimed at report 3 and question 1, with the single answerId cleared so that only
        // the answerIds list is sent. ArrayList gives a mutable list rather than the fixed-size
        // view from Arrays.asList.
        Reply multi = reply.copy().withReportId(3).withQuestionId(1).withAnswerId(null)
                .withAnswerIds(new ArrayList<>(Arrays.asList(1, 2)));
        assertEquals(Integer.valueOf(3), api.createReplyToQuestionSynchronous(new ReplyRequest(multi)).getData().getReportId());
        report = api.getReport(3).toBlocking().single().getData();
        assertEquals(Arrays.asList("Throw rope", "Warning sign"), report.getReplies().iterator().next().normalizedAnswerNames());
        assertEquals(3.0, report.getTotalRisk(), 0);
        assertEquals(Integer.valueOf(2), report.getNextQuestionId());
        // The server is expected to refuse this further reply on report 3 with 422.
        assertEquals(422, status(api.createReplyToQuestion(new ReplyRequest(new Reply(3, 1, 6)))));
    }

    private static byte[] readAll(retrofit.client.Response response) throws Exception {
        // Reads the whole body so the downloaded bytes can be compared with the uploaded ones.
        return response.getBody().in().readAllBytes();
    }

    @Test
    public void groups() {
        // Built through GSON, so only fields that map to JSON keys are set.
        Group group = GSON.fromJson("{\"name\":\"East\",\"category\":\"club\"}", Group.class);
        JsonObject created = json(api.createGroup(new GroupRequest(group)).toBlocking().single().getData());
        int id = created.get("id").getAsInt();
        assertNotNull(created.get("inserted_at"));
        // Index 2 expects the new group to follow the two groups already on the server.
        assertEquals(created, json(api.allGroups().toBlocking().single().getData().get(2)));
        assertEquals(created, json(api.getGroup(id).toBlocking().single().getData()));
        // Only the name is sent; the category check below expects the update to keep fields it
        // leaves out.
        api.updateGroup(id, new GroupRequest(GSON.fromJson("{\"name\":\"East End\"}", Group.class))).toBlocking().single();
        JsonObject read = json(api.getGroup(id).toBlocking().single().getData());
        assertEquals("East End", read.get("name").getAsString());
        assertEquals("club", read.get("category").getAsString());
        assertEquals(204, api.deleteGroup(id).toBlocking().single().getStatus());
        assertEquals(404, status(api.getGroup(id)));
    }

    @Test
    public void sites() {
        SiteData site = GSON.fromJson("{\"name\":\"Splash Park\",\"postcode\":\"HX1 1AA\",\"group_ids\":[1]}", SiteData.class);
        // Here the whole createSite response, including its data wrapper, is turned into JSON, so
        // it can be compared with the whole getSite response.
        JsonObject created = json(api.createSite(new SiteRequest(site)).toBlocking().single());
        int id = created.getAsJsonObject("data").get("id").getAsInt();
        assertEquals(created.get("data"), json(api.allSites().toBlocking().single().getData().get(2)));
        assertEquals(created, json(api.getSite(id).toBlocking().single()));
        // Only the postcode is sent, and the name is expected to be unchanged afterwards.
        api.updateSite(id, new SiteRequest(GSON.fromJson("{\"postcode\":\"HX2 2BB\"}", SiteData.class))).toBlocking().single();
        JsonObject read = json(api.getSite(id).toBlocking().single()).getAsJsonObject("data");
        assertEquals("HX2 2BB", read.get("postcode").getAsString());
        assertEquals("Splash Park", read.get("name").getAsString());
        // After the 204 delete, reading the same id must give 404.
        assertEquals(204, api.deleteSite(id).toBlocking().single().getStatus());
        assertEquals(404, status(api.getSite(id)));
    }
}
