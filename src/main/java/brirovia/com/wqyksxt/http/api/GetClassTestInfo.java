/*
 * Declares one Retrofit POST call that sends a RequestBean as the request body and emits the reply
 * as a BaseBean1.
 */
package brirovia.com.wqyksxt.http.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import brirovia.com.wqyksxt.bean.BaseBean1;
import brirovia.com.wqyksxt.bean.RequestBean;

public interface GetClassTestInfo {
    @POST("/WebAppService/GetClassTestInfo")
    Observable<BaseBean1> GetClassTestInfo(@Body RequestBean bean);


}
