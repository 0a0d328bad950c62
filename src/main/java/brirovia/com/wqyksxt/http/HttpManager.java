package brirovia.com.wqyksxt.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import brirovia.com.wqyksxt.SfApplication;
import brirovia.com.wqyksxt.http.api.GetClassTestInfo;
import brirovia.com.wqyksxt.http.api.GetGradePapers;
import brirovia.com.wqyksxt.http.api.GetSelfGrade;
import brirovia.com.wqyksxt.http.api.GetStudentGrades;
import brirovia.com.wqyksxt.http.api.GetTestPaperClasses;
import brirovia.com.wqyksxt.http.api.GetTestPaperErrorRate;
import brirovia.com.wqyksxt.http.api.LoginApi;

/**
 * Retrofit services of the http.api package. Each call builds its service on the server address
 * read at that moment ("http://" + SfApplication.getIp() + "/"), so a new ip setting applies to
 * the next request. Bodies and answers go through Gson, which reads and writes fields.
 */
public class HttpManager {

    private static <T> T create(Class<T> service) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://" + SfApplication.getIp() + "/")
                .client(HttpRequest.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(service);
    }

    public static LoginApi getLoginApi() {
        return create(LoginApi.class);
    }

    public static GetGradePapers GetGradePapers() {
        return create(GetGradePapers.class);
    }

    public static GetSelfGrade GetSelfGrade() {
        return create(GetSelfGrade.class);
    }

    public static GetTestPaperClasses GetTestPaperClasses() {
        return create(GetTestPaperClasses.class);
    }

    public static GetClassTestInfo GetClassTestInfo() {
        return create(GetClassTestInfo.class);
    }

    public static GetStudentGrades GetStudentGrades() {
        return create(GetStudentGrades.class);
    }

    public static GetTestPaperErrorRate GetTestPaperErrorRate() {
        return create(GetTestPaperErrorRate.class);
    }
}
