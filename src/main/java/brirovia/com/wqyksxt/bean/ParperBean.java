/*
 * Groups one class's id and name with the list of its students' grade entries, plus an isopen int
 * flag.
 */
package brirovia.com.wqyksxt.bean;

import java.io.Serializable;
import java.util.List;

public class ParperBean extends BaseBean implements Serializable{


    /**
     * Starts at 0 and changes only through setIsopen; unlike the other fields its name is lower
     * case.
     */
    private int isopen=0;

    public int getIsopen() {
        return isopen;
    }

    public void setIsopen(int isopen) {
        this.isopen = isopen;
    }

    private int ClassId;
    private String ClassName;
    /**
     * Null until setStudentGrades is called. Its elements are StudentGradesBean, which is
     * Serializable, so they can be written along with a ParperBean if the list object itself is
     * serializable.
     */
    private List<StudentGradesBean> StudentGrades;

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

    public List<StudentGradesBean> getStudentGrades() {
        return StudentGrades;
    }

    public void setStudentGrades(List<StudentGradesBean> StudentGrades) {
        this.StudentGrades = StudentGrades;
    }



    /**
     * Extends MainBean and redeclares GradeId and Score; the overridden accessors use these new
     * fields, so MainBean's private copies are hidden and stay 0 on these objects.
     */
    public static class StudentGradesBean extends MainBean implements Serializable{

        private String NickName;
        private int Score;
        private int SystemScore;
        /**
         * Object, unlike the int SystemScore, so a caller checks the runtime type and null before
         * reading it.
         */
        private Object TeacherScore;
        private int GradeId;

        @Override
        public int getGradeId() {
            return GradeId;
        }

        @Override
        public void setGradeId(int gradeId) {
            GradeId = gradeId;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        @Override
        public int getScore() {
            return Score;
        }

        @Override
        public void setScore(int Score) {
            this.Score = Score;
        }

        public int getSystemScore() {
            return SystemScore;
        }

        public void setSystemScore(int SystemScore) {
            this.SystemScore = SystemScore;
        }

        public Object getTeacherScore() {
            return TeacherScore;
        }

        public void setTeacherScore(Object TeacherScore) {
            this.TeacherScore = TeacherScore;
        }



    }
}
