package brirovia.com.wqyksxt.http;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import brirovia.com.wqyksxt.Constants;

/**
 * Holds the one OkHttpClient of the app. SfApplication.onCreate calls getInstance().init();
 * HttpManager builds every service on this client.
 */
public class HttpRequest {

    private static HttpRequest instance;
    private OkHttpClient okHttpClient;

    private HttpRequest() {
    }

    public static HttpRequest getInstance() {
        if (instance == null) {
            instance = new HttpRequest();
        }
        return instance;
    }

    /**
     * Builds the client with Constants.REQ_TIMEOUT (milliseconds) for connect, read and write.
     */
    public void init() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(Constants.REQ_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(Constants.REQ_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(Constants.REQ_TIMEOUT, TimeUnit.MILLISECONDS)
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}
