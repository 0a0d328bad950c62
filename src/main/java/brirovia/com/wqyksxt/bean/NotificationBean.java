/*
 * Holds one message: numeric id, message text and its operate time, all stored and returned as
 * given.
 */
package brirovia.com.wqyksxt.bean;

import java.io.Serializable;

public class NotificationBean extends BaseBean implements Serializable{

    private int Id;
    private String MsgInfo;
    /**
     * Kept as a String; nothing here parses it into a time.
     */
    private String OperateTime;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getMsgInfo() {
        return MsgInfo;
    }

    public void setMsgInfo(String MsgInfo) {
        this.MsgInfo = MsgInfo;
    }

    public String getOperateTime() {
        return OperateTime;
    }

    public void setOperateTime(String OperateTime) {
        this.OperateTime = OperateTime;
    }
}
