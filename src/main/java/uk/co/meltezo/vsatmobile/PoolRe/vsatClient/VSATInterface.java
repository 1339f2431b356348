/*
 * Declares the REST calls the app makes to its server, for Retrofit to implement from these
 * annotations. Each annotation gives the HTTP verb and path. @Path values are substituted into the
 * path, @Query values are appended as query parameters, and @Body objects are serialized by the
 * adapter's converter. Methods returning Observable perform the request when subscribed and emit
 * the converted response. Methods returning a plain type perform it on the calling thread and
 * return the result directly, so they must not be called on the Android main thread. Methods
 * returning Response hand back the raw HTTP response without body conversion.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.Streaming;
import retrofit.mime.TypedFile;

import rx.Observable;

import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.dataFileResponse.DataFileResponse;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.groupRequest.GroupRequest;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.groupResponse.GroupResponse;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.listOfGroupsResponse.ListOfGroupsResponse;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.listOfSitesResponse.ListOfSitesResponse;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.listOfUsersResponse.ListOfUsersResponse;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionResponse.QuestionResponse;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.questionSetResponse.QuestionSetResponse;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.replyRequest.ReplyRequest;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.replyResponse.ReplyResponse;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportResponse.ReportResponse;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.reportsResponse.ReportsResponse;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.resetPasswordInstructionsRequest.ResetPasswordInstructionsRequest;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.resetPasswordRequest.ResetPasswordRequest;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.resetPasswordResponse.ResetPasswordResponse;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.resetPasswordTokenRequest.ResetPasswordTokenRequest;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.resetPasswordTokenResponse.ResetPasswordTokenResponse;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.sessionRequest.SessionRequest;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.sessionResponse.SessionResponse;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.siteRequest.SiteRequest;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.siteResponse.SiteResponse;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.updateUserDetailsRequest.UpdateUserDetailsRequest;
import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.userResponse.UserResponse;

public interface VSATInterface {


    /**
     * Posts the credentials and emits the new session. resetPasswordToken2 below posts to the same
     * path with the same body type.
     */
    @POST("/sessions")
    Observable<SessionResponse> singIn(@Body SessionRequest sessionRequest);

    @POST("/sessions")
    Observable<SessionResponse> resetPasswordToken2(@Body SessionRequest sessionRequest);

    /**
     * The token is placed in the path itself and URL-encoded by Retrofit. This is the only path
     * here carrying the /api/v1 prefix.
     */
    @DELETE("/api/v1/sessions/{session_token}")
    Observable<Response> signOut(@Path("session_token") String session_token);

    @PUT("/users/reset_password")
    Observable<ResetPasswordResponse> resetPassword(@Body ResetPasswordRequest resetPasswordRequest);

    @POST("/users/reset_password/instructions")
    Observable<Response> sendPasswordInstructions(@Body ResetPasswordInstructionsRequest resetPasswordInstructionsRequest);

    @POST("/users/reset_password/token")
    Observable<ResetPasswordTokenResponse>resetPasswordToken(@Body ResetPasswordTokenRequest resetPasswordTokenRequest);

    @GET("/users/me")
    Observable<UserResponse>currentUser();

    @GET("/assessments/{id}")
    Observable<ReportResponse>getReport(@Path("id") Integer id);
    /**
     * Blocking form of getReport: the same request, but the converted body is returned on the
     * calling thread. HTTP and network failures are thrown as RetrofitError rather than emitted.
     */
    @GET("/assessments/{id}")
    ReportResponse getReportSynchronous(@Path("id") Integer id);

    @GET("/users/{id}")
    Observable<UserResponse>getUser(@Path("id") Integer id);

    @PUT("/users/{id}")
    Observable<UserResponse> updateUser(@Path("id") Integer id, @Body UpdateUserDetailsRequest updateUserDetailsRequest);

    /**
     * Retrofit leaves a query parameter out when its argument is null. For example, allReports(7,
     * 2, 20, null, null) requests /assessments?assessor_id_eq=7&page=2&page_size=20.
     */
    @GET("/assessments")
    Observable<ReportsResponse> allReports(@Query("assessor_id_eq") Integer assessor_id_eq, @Query("page") Integer page, @Query("page_size") Integer page_size, @Query("order_by") String order_by, @Query("order_direction") String order_direction);

    @GET("/question_sets")
    Observable<QuestionSetResponse>allQuestionSets();

    @GET("/groups")
    Observable<ListOfGroupsResponse> allGroups();
    @POST("/groups")
    Observable<GroupResponse> createGroup(@Body GroupRequest groupRequest);
    @GET("/groups/{id}")
    Observable<GroupResponse> getGroup(@Path("id") Integer id);
    @PUT("/groups/{id}")
    Observable<GroupResponse> updateGroup(@Path("id") Integer id, @Body GroupRequest groupRequest);
    @DELETE("/groups/{id}")
    Observable<Response> deleteGroup(@Path("id") Integer id);

    /**
     * Sends a multipart request with the file as the part named image, typed by the TypedFile's
     * MIME type. The call blocks until the upload response is converted.
     */
    @Multipart
    @POST("/pictures")
    DataFileResponse uploadImage(@Part("image") TypedFile file);

    @GET("/questions/{id}")
    Observable<QuestionResponse> getQuestion(@Path("id") Integer id);

    @POST("/replies")
    Observable<ReplyResponse> createReplyToQuestion(@Body ReplyRequest replyRequest);
    @POST("/replies")
    ReplyResponse createReplyToQuestionSynchronous(@Body ReplyRequest replyRequest);

    @GET("/sites")
    Observable<ListOfSitesResponse> allSites();
    @POST("/sites")
    Observable<SiteResponse> createSite(@Body SiteRequest siteRequest);
    @GET("/sites/{id}")
    Observable<SiteResponse> getSite(@Path("id") Integer id);
    @PUT("/sites/{id}")
    Observable<SiteResponse> updateSite(@Path("id") Integer id, @Body SiteRequest siteRequest);
    @DELETE("/sites/{id}")
    Observable<Response> deleteSite(@Path("id") Integer id);

    @GET("/users")
    Observable<ListOfUsersResponse>allUsers();

    @Streaming
    @GET("/{imageFileName}")
    Response downloadImage(@Path(value = "imageFileName", encode = false) String imageFileName);


}
