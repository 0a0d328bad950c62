/*
 * Models a login reply whose payload sits in data as a single String. The nested DataBean lists
 * user profile fields, but no field here has that type, so this class does not turn data into a
 * DataBean.
 */
package brirovia.com.wqyksxt.bean;

public class LoginBean extends BaseBean {

    /**
     * Null until setData is called; the getter returns it as stored, unparsed.
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }


    /**
     * Static, so it can be created without a LoginBean instance. Its int fields (Sex, IsAdmin,
     * Enabled) read 0 until set, and its String fields read null.
     */
    public static class DataBean {

        private String RoleId;
        /**
         * An int code; its meanings are not defined in this class.
         */
        private int Sex;
        private String TelePhone;
        private String UserId;
        private String UserName;
        private String Photo;
        private String TenantId;
        private String RoleCode;

        private String ClassName;
        private String NickName;
        private String SchoolName;

        private String Password;

        /**
         * Held as an int flag, not a boolean; nothing here restricts its values.
         */
        private int IsAdmin;

        /**
         * These accessors come before the Enabled declaration; Java allows a method to use a field
         * that is declared later in the class.
         */
        public int getEnabled() {
            return Enabled;
        }

        public void setEnabled(int enabled) {
            Enabled = enabled;
        }

        private int Enabled; //状态 0已锁

        public int getIsAdmin() {
            return IsAdmin;
        }

        public void setIsAdmin(int isAdmin) {
            IsAdmin = isAdmin;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getPassword() {
            return Password;
        }

        public void setPassword(String password) {
            Password = password;
        }

        public String getRoleId() {
            return RoleId;
        }

        public String getRoleCode() {
            return RoleCode;
        }

        public void setRoleCode(String roleCode) {
            RoleCode = roleCode;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String schoolName) {
            SchoolName = schoolName;
        }

        public void setRoleId(String roleId) {
            RoleId = roleId;
        }

        public int getSex() {
            return Sex;
        }

        public void setSex(int sex) {
            Sex = sex;
        }

        public String getTelePhone() {
            return TelePhone;
        }

        public void setTelePhone(String telePhone) {
            TelePhone = telePhone;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String photo) {
            Photo = photo;
        }

        public String getTenantId() {
            return TenantId;
        }

        public void setTenantId(String tenantId) {
            TenantId = tenantId;
        }
    }
}
