/*
 * Retrofit service for four POST routes that all take a RequestBean body. Only login parses its
 * reply into a LoginBean, while the other three share the BaseBean1 wrapper.
 */
package brirovia.com.wqyksxt.http.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import brirovia.com.wqyksxt.bean.BaseBean1;
import brirovia.com.wqyksxt.bean.LoginBean;
import brirovia.com.wqyksxt.bean.RequestBean;

public interface LoginApi {
    @POST("/WebAppService/Login")
    Observable<LoginBean> login(@Body RequestBean bean);

    @POST("/WebAppService/GetCourseList")
    Observable<BaseBean1> GetCourseList(@Body RequestBean bean);

    @POST("/WebAppService/ResetPassword")
    Observable<BaseBean1> ResetPassword(@Body RequestBean bean);

    @POST("/WebAppService/GetTeacherNotice")
    Observable<BaseBean1> GetTeacherNotice(@Body RequestBean bean);
}
