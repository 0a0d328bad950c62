/*
 * Holds app-wide constant values: storage paths built from the external storage root, activity
 * request codes, string keys for preference entries and greenhouse device and sensor fields,
 * intent extra names, HTTP method names, server response codes, a timeout and date and version
 * numbers. All values are fixed when the class is first loaded, so the three storage paths capture
 * the external storage directory at that moment. SfApplication imports many of these keys
 * statically and uses them as SharedPreferences keys, so changing a key string orphans values
 * already stored under the old one.
 */
package brirovia.com.wqyksxt;

import android.os.Environment;

public class Constants {
    /**
     * The directory File is concatenated through its toString(). This path has no trailing slash,
     * unlike FILE_PATH and PHOTO_PATH, so callers must add a separator before appending a file
     * name.
     */
    public static final String MEDIA_PATH = Environment.getExternalStorageDirectory() + "/vqi/bod/campus_media";
    public static final String FILE_PATH = Environment.getExternalStorageDirectory() + "/vqi/bod/File/";
    public static final String PHOTO_PATH = Environment.getExternalStorageDirectory() + "/vqi/bod/Camera/";
    /**
     * Request codes 100 and 200 stay distinct from REQUEST_CODE_* (11 to 14) and INTENT_REQUEST_*
     * (0 to 4), so one onActivityResult can tell all of them apart.
     */
    public static final int TAKE_PICTURE_FROM_CAMERA = 100; // 拍照获得相片
    public static final int TAKE_PICTURE_FROM_GALLERY = 200; // 从相册中获取相片
    /**
     * A fixed absolute path, not built from the external storage root like the paths above.
     */
    public static final String PHOTO_FILE_PATH = "/sdcard/syscamera.jpg"; // 照片区域


    public static final String GREEN_HOUSE_NAME = "greenHouseName";
    public static final String GREEN_HOUSE_ID = "greenHouseID";

    /**
     * Lookup keys for device and sensor values. Matching is exact and case-sensitive, so each
     * string must equal the key used wherever the value is read.
     */
    public static final String BIAN_PIN_QI_KAI_GUAN = "bianpinqikaiguan";//'变频器开关',
    public static final String GUANGZHAOQIANGDU = "guangzhaoqiangdu";//'光照强度',
    public static final String FENGSU = "fengsu";//风速;
    public static final String FENGXIANG = "fengxiang";// 风向;
    public static final String GONG_FEI_BENG = "gongfeibeng";//'供肥泵';
    public static final String FENG_JI = "fengji";//'风机';
    public static final String HUA_FEI = "huafei";//'滑废（下料电机）'
    public static final String QIYA = "qiya";//'气压'

    public static final String IS_LOGIN = "is_login";// 是否登录过
    public static final String USERNAME = "username";

    public static final String ROLE_NAME = "RoleName";//角色名称
    public static final String JOB_NO = "JobNo";//工号/学号
    /**
     * REGION_NAME holds the text "REGION_ID" while REGION_ID holds "RegionId". The strings differ,
     * so the two preferences are stored separately.
     */
    public static final String REGION_NAME = "REGION_ID";
    public static final String NICK_NAME = "NickName";//用户名
    public static final String DEPARTMENT_NAME = "DepartmentName";//所在部门
    public static final String REGION_ID = "RegionId";
    public static final String PASSWORD = "password";
    public static final String USER_ID = "user_id";// 主键

    public static final String TIAN_CHUANG = "tianchuang";//'天窗',
    public static final String BU_GUANG_DENG = "buguangdeng";//'补光灯'
    public static final String NEI_ZHE_YANG = "neizheyang";//'内遮阳'
    public static final String WAI_FAN = "waifan";//'外翻'
    public static final String WAI_ZHE_YANG = "waizheyang";//'外遮阳'
    public static final String SHI_LIAN = "shilian";//'湿帘'
    public static final String SHI_NEI_SHUI_FEI = "shineishuifei";//'室内水肥'
    public static final String SHI_WAI_SHUI_FEI = "shiwaishuifei";//'室外水肥'
    public static final String JIANGYULIANG = "jiangyuliang";//'降雨量'
    public static final String SHUI_FEI_DIAN_CI_FA = "shuifeidiancifa";//'水肥电磁阀',
    public static final String CO2_CONCENTRATION = "co2";//'CO2浓度',


    public static final String KONGQIWENDU = "kongqiwendu";//'空气温度',
    public static final String KONGQISHIDU = "kongqishidu";//'空气湿度',
    /**
     * A short-form key set for soil and light readings, alongside the longer TURANG* keys below.
     * They are separate strings, so a value stored under one form is not found under the other.
     */
    public static final String SOIL_CONDUCTIVITY = "trddl";// 土壤电导率
    public static final String SOIL_MOISTURE = "trsd";// 土壤湿度
    public static final String SOIL_PH = "trph";// 土壤PH
    public static final String LIGHT_INTENSITY = "gzqd";

    public static final String AIR_TEMPERATURE = "kq";// 空气温度
    public static final String AIR_HUMIDITY = "kqsd";// 空气湿度
    /**
     * "CO2" and CO2_CONCENTRATION's "co2" differ only in case, which makes them two distinct keys.
     */
    public static final String CO2 = "CO2";
    public static final String TURANGWENDU = "turangwendu";//土壤温度
    public static final String TURANGSHUIFEN = "turangshuifen";//土壤水分
    public static final String TURANGPHZHI = "turangPHzhi";//土壤PH值
    public static final String TURANGDIANDAOLV = "turangdiandaolv";//土壤电导率
    public static final String TURANGSHIDU = "turangshidu";//土壤湿度

    public static final int WEB_RESP_CODE_SUCCESS = 200; // 返回码

    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String FLAG = "flag";

    public static final String F_FARM_ID = "F_FarmId";

    /**
     * Response code compared against server replies: 200 means success, and 208 means the token
     * has expired.
     */
    public static final int TOKEN_EXPRIED = 208; // token过期
    public static final int INTENT_REQUEST_CODE = 0;
    public static final int INTENT_REQUEST_FIRST = 1;
    public static final int INTENT_REQUEST_SECOND = 2;
    public static final int INTENT_REQUEST_THIRD = 3;
    public static final int INTENT_REQUEST_FOURTH = 4;

    public static final String INTENT_FLAG = "intent_flag";
    public static final String INTENT_BUNDLE = "intent_bundle";
    public static final String INTENT_OBJECT = "intent_object";
    public static final String INTENT_FLAG2 = "intent_flag2";
    public static final String INTENT_OBJECT_FIRST = "intent_object_first";
    public static final String INTENT_OBJECT_SECOND = "intent_object_second";
    public static final String INTENT_OBJECT_LIST = "intent_object_list";

    /**
     * Fallback value for INTENT_FLAG when no flag is passed, kept outside the positive request
     * numbers.
     */
    public static final int INTENT_FLAG_DEFAULT = -1;
    public static final int INTENT_FLAG_FIRST = 1;
    public static final String SHORTCUT = "shortcut"; // 快捷方式

    public static final String IP = "ip"; // ip地址
    public static final String IMG1 = "img1";
    public static final String IMG2 = "img2";


    public static final String SD= "sd";

    public static final int REQUEST_CODE_ALBUM = 11;
    public static final int REQUEST_CODE_CAMERA = 12;
    public static final int REQUEST_CODE_CROP = 13 ;
    public static final int REQUEST_CODE_GALLERY = 14 ;




    /**
     * Evaluates to 20000, which is 20 seconds when read as milliseconds.
     */
    public static final int REQ_TIMEOUT = 20 * 1000;
    /**
     * SfApplication stores the isArealoc value under this key.
     */
    public static final String F_String = "F_String";

    /**
     * Minute precision; SfApplication.getCurrentTime formats to seconds with its own pattern.
     */
    public static final String PATTERN="yyyy-MM-dd HH:mm";
    public static final int DB_VERSION = 1;
}
