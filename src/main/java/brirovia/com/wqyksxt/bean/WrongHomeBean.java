/*
 * Pairs a numeric id with a QbankName; MainBean keeps a list of these entries, which is null until
 * set.
 */
package brirovia.com.wqyksxt.bean;

import java.io.Serializable;

public class WrongHomeBean extends BaseBean implements Serializable{

    private int ID;
    private String QbankName;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getQbankName() {
        return QbankName;
    }

    public void setQbankName(String QbankName) {
        this.QbankName = QbankName;
    }
}
