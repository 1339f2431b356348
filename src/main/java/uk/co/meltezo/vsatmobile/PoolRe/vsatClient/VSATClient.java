/*
 * Builds a Retrofit proxy for VSATInterface, and every proxy made here shares one static session
 * token. The converter stores the token whenever a response body parses to a SessionResponse. The
 * HTTP client clears the token after a successful DELETE of that token's session. The request
 * interceptor reads the token for each outgoing call. A sign-in must therefore finish before other
 * calls carry the header.
 */
package uk.co.meltezo.vsatmobile.PoolRe.vsatClient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.client.UrlConnectionClient;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedInput;

import uk.co.meltezo.vsatmobile.PoolRe.vsatClient.models.sessionResponse.SessionResponse;

/**
 * Makes the VSATInterface that the screens call. Gson reads and writes only @Expose fields, so
 * local ids and back-links never go on the wire. The token of the last sign-in is sent as the
 * Authorization header on every later call, until that session is signed out.
 */
public class VSATClient {

    /**
     * volatile, so a token written on one network thread is seen by the interceptor on another.
     * Null means no header is sent.
     */
    private static volatile String sessionToken;

    public static VSATInterface create(String endpoint) {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setConverter(new GsonConverter(gson) {
                    @Override
                    public Object fromBody(TypedInput body, Type type) throws ConversionException {
                        // Parses first and checks the result's type afterwards, so every other
                        // response passes through unchanged.
                        Object result = super.fromBody(body, type);
                        if (result instanceof SessionResponse) {
                            // Any SessionResponse replaces the token, even one with no
                            // session_token, and a missing token turns the header off.
                            sessionToken = ((SessionResponse) result).getSessionToken();
                        }
                        return result;
                    }
                })
                .setClient(new UrlConnectionClient() {
                    @Override
                    public Response execute(Request request) throws IOException {
                        Response response = super.execute(request);
                        // Clears only when the URL ends with the current token and the status is
                        // below 300. For example, DELETE .../sessions/abc answered with 204 clears
                        // token abc, but a 404, or a DELETE for another token, leaves it set.
                        if ("DELETE".equals(request.getMethod()) && sessionToken != null
                                && request.getUrl().endsWith("/sessions/" + sessionToken) && response.getStatus() < 300) {
                            sessionToken = null;
                        }
                        return response;
                    }
                })
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        // Read once into a local, so the null check and the header use the same
                        // value even if another thread clears the field in between.
                        String token = sessionToken;
                        if (token != null) {
                            request.addHeader("Authorization", token);
                        }
                    }
                })
                .build()
                .create(VSATInterface.class);
    }
}
