/*
 * Retrofit service for twelve POST routes under /WebAppService, each taking a RequestBean body and
 * returning an Observable<BaseBean1>. Retrofit's RxJava adapter makes the request when the
 * Observable is subscribed, so calling a method alone sends nothing.
 */
package brirovia.com.wqyksxt.http.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import brirovia.com.wqyksxt.bean.BaseBean1;
import brirovia.com.wqyksxt.bean.RequestBean;

public interface GetSelfGrade {
    @POST("/WebAppService/GetSelfGrade")
    Observable<BaseBean1> GetSelfGrade(@Body RequestBean bean);

    @POST("/WebAppService/GetTestPaperQuestion")
    Observable<BaseBean1> GetTestPaperQuestion(@Body RequestBean bean);

    @POST("/WebAppService/SaveStudentAnswers")
    Observable<BaseBean1> SaveStudentAnswers(@Body RequestBean bean);

    /**
     * The route text is sent exactly as written, spelling included, so it must match the server's
     * path; renaming the Java method alone does not change the request.
     */
    @POST("/WebAppService/SumbitTestPaper")
    Observable<BaseBean1> SumbitTestPaper(@Body RequestBean bean);

    @POST("/WebAppService/GetStudentGradeInfo")
    Observable<BaseBean1> GetStudentGradeInfo(@Body RequestBean bean);

    @POST("/WebAppService/GetScoringPaper")
    Observable<BaseBean1> GetScoringPaper(@Body RequestBean bean);

    @POST("/WebAppService/SumbitScoring")
    Observable<BaseBean1> SumbitScoring(@Body RequestBean bean);

    @POST("/WebAppService/GetWrongQuestions")
    Observable<BaseBean1> GetWrongQuestions(@Body RequestBean bean);

    @POST("/WebAppService/GetWrongQuestionsByUnitPointId")
    Observable<BaseBean1> GetWrongQuestionsByUnitPointId(@Body RequestBean bean);

    @POST("/WebAppService/GetWrongPaperRecord")
    Observable<BaseBean1> GetWrongPaperRecord(@Body RequestBean bean);

    @POST("/WebAppService/SumbitWrongQuestion")
    Observable<BaseBean1> SumbitWrongQuestion(@Body RequestBean bean);

    @POST("/WebAppService/SumbitWrongQuestionAnswer")
    Observable<BaseBean1> SumbitWrongQuestionAnswer(@Body RequestBean bean);

}
