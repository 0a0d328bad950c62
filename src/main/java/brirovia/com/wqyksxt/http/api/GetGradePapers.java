/*
 * Retrofit service for six POST routes under /WebAppService. Each method sends a RequestBean as
 * the request body and returns an Observable<BaseBean1>, so every reply arrives in the same
 * wrapper type and callers pick the fields they need from it.
 */
package brirovia.com.wqyksxt.http.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import brirovia.com.wqyksxt.bean.BaseBean1;
import brirovia.com.wqyksxt.bean.RequestBean;

public interface GetGradePapers {
    @POST("/WebAppService/GetGradePapers")
    Observable<BaseBean1> GetGradePapers(@Body RequestBean bean);

    @POST("/WebAppService/GetTestPapers")
    Observable<BaseBean1> GetTestPapers(@Body RequestBean bean);

    @POST("/WebAppService/GetWrongPaper")
    Observable<BaseBean1> GetWrongPaper(@Body RequestBean bean);

    @POST("/WebAppService/GetWrongTestBank")
    Observable<BaseBean1> GetWrongTestBank(@Body RequestBean bean);
    @POST("/WebAppService/GetTeacherClasses")
    Observable<BaseBean1> GetTeacherClasses(@Body RequestBean bean);
    @POST("/WebAppService/GetWrongTestBankUnit")
    Observable<BaseBean1> GetWrongTestBankUnit(@Body RequestBean bean);
}
