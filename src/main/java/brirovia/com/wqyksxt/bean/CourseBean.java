/*
 * Holds a course's id, name and image value as plain fields; the setters store whatever they get,
 * and the getters return it unchanged.
 */
package brirovia.com.wqyksxt.bean;

import java.io.Serializable;

public class CourseBean extends BaseBean implements Serializable{

    private int ID;
    private String CourseName;
    /**
     * Kept as a String; nothing here loads or checks the image.
     */
    private String CourseImg;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String CourseName) {
        this.CourseName = CourseName;
    }

    public String getCourseImg() {
        return CourseImg;
    }

    public void setCourseImg(String CourseImg) {
        this.CourseImg = CourseImg;
    }
}
