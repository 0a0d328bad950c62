package brirovia.com.wqyksxt.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the data text of the server answers with fastjson, which binds beans through their setters
 * and matches the server's PascalCase keys to them (ParperBean.StudentGradesBean redeclares
 * MainBean's Score and GradeId, which a field-based reader refuses).
 */
public class JsonUtil {

    public static <T> T json2Object(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * data is a JSON array of objects.
     */
    public static <T> List<T> json2Objects(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    /**
     * data is an object whose "rows" holds the array (paged lists; other keys such as
     * TestPaperTitle sit beside it). No "rows" gives an empty list.
     */
    public static <T> List<T> json2Objects1(String json, Class<T> clazz) {
        return arrayOf(json, "rows", clazz);
    }

    /**
     * data is an object whose "Questions" holds the array (the questions of a paper). No
     * "Questions" gives an empty list.
     */
    public static <T> List<T> json2Objects2(String json, Class<T> clazz) {
        return arrayOf(json, "Questions", clazz);
    }

    private static <T> List<T> arrayOf(String json, String key, Class<T> clazz) {
        JSONArray array = JSON.parseObject(json).getJSONArray(key);
        if (array == null) {
            return new ArrayList<T>();
        }
        return array.toJavaList(clazz);
    }

    /**
     * data is a JSON array of objects, each read as a map.
     */
    public static List<Map<String, Object>> json2ListMap(String json) {
        return JSON.parseObject(json, new TypeReference<List<Map<String, Object>>>() {
        });
    }

    /**
     * data is one JSON object, read as a map.
     */
    public static Map<String, Object> json2MapObj(String json) {
        return JSON.parseObject(json);
    }

    public static String object2JsonString(Object object) {
        return JSON.toJSONString(object);
    }
}
