/*
 * Collects parameters for one request as String fields, set one by one; fields never set stay
 * null. It has no getters and the fields are private, so the values can be read only through
 * reflection or Java serialization, as a reflective JSON serializer would do.
 */
package brirovia.com.wqyksxt.bean;

import java.io.Serializable;

/**
 * Every field is a String, which is itself serializable, so an instance can be written whole with
 * Java serialization.
 */
public class RequestBean implements Serializable {
    private String userId;
    private String tenantId;
    private String userName;
    private String regionId;
    private String token;
    /**
     * Capitalized, unlike the rest; anything mapping by field name sees EnterpriseId exactly as
     * spelled, and the same holds for Base64Str.
     */
    private String EnterpriseId;
    private String key;
    private String classId;
    private String gradeId;
    /**
     * Paging and score values are held as text, so a caller passes page 2 as "2"; no number checks
     * happen here.
     */
    private String pageSize;
    private String page;
    private String score;
    private String content;//常用意见
    private String testPaperId;
    private String taskTypeId;//数据类型
    private String gradeQuestionId;
    private String questionId;
    private String isLast;//是否最后一题
    private String courseId;//科目
    private String unitPointId;
    private String answer;
    private String answers;
    private String password;
    private String pid;
    /**
     * strImg and Base64Str are two separate image fields; setting one does not fill the other.
     */
    private String strImg;
    private String groupId;//用户组

    private String saveName;
    private String id;//用于获取考试记录详细需要
    private String status;//是否传图片
    /**
     * titleIds and titleValues are separate strings; nothing here checks that they match in count.
     */
    private String titleIds; //老师评分
    private String titleValues; //老师评分
    /**
     * Holds the whole encoded payload as one String, so a large image makes a large object in
     * memory.
     */
    private String Base64Str;//图片文件流

    private String formTypeId;//数据活动二级分类type
    /**
     * Despite its name, just a String; nothing here builds or validates JSON.
     */
    private String json;//求助区图片文件流数组

    public void setGradeQuestionId(String gradeQuestionId) {
        this.gradeQuestionId = gradeQuestionId;
    }

    public void setUnitPointId(String unitPointId) {
        this.unitPointId = unitPointId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setIsLast(String isLast) {
        this.isLast = isLast;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setTestPaperId(String testPaperId) {
        this.testPaperId = testPaperId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskTypeId(String taskTypeId) {
        this.taskTypeId = taskTypeId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitleIds(String titleIds) {
        this.titleIds = titleIds;
    }

    public void setTitleValues(String titleValues) {
        this.titleValues = titleValues;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStrImg(String strImg) {
        this.strImg = strImg;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setFormTypeId(String formTypeId) {
        this.formTypeId = formTypeId;
    }

    /**
     * The parameter name differs from the field only in case, so no this. is needed to assign it.
     */
    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    /**
     * Same case-only difference as in setEnterpriseId.
     */
    public void setBase64Str(String base64Str) {
        Base64Str = base64Str;
    }
    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
