/*
 * Carries one class record: its numeric id plus class, grade, professional and school names, kept
 * in plain fields with getters and setters that do no checks.
 */
package brirovia.com.wqyksxt.bean;

import java.io.Serializable;

public class CountBean extends BaseBean implements Serializable{

    /**
     * Reads 0, the int default, until it is set.
     */
    private int ClassId;
    private String ClassName;
    /**
     * Typed as Object, unlike the other names, so a caller must check its runtime type, and null,
     * before treating it as text.
     */
    private Object GradeName;
    private String ProfessionalName;
    private String SchoolName;

    public int getClassId() {
        return ClassId;
    }

    public void setClassId(int ClassId) {
        this.ClassId = ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public Object getGradeName() {
        return GradeName;
    }

    public void setGradeName(Object GradeName) {
        this.GradeName = GradeName;
    }

    public String getProfessionalName() {
        return ProfessionalName;
    }

    public void setProfessionalName(String ProfessionalName) {
        this.ProfessionalName = ProfessionalName;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }
}
