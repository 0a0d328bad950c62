package brirovia.com.wqyksxt.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unit of a wrong-question bank with its points. isShow is local state (whether the unit is
 * expanded), not part of the server data.
 */
public class QBankBean implements Serializable {

    private QbankUnitBean QbankUnit;
    private List<QbankUnitPointsBean> QbankUnitPoints;
    private boolean isShow;

    public QbankUnitBean getQbankUnit() {
        return QbankUnit;
    }

    public void setQbankUnit(QbankUnitBean QbankUnit) {
        this.QbankUnit = QbankUnit;
    }

    public List<QbankUnitPointsBean> getQbankUnitPoints() {
        return QbankUnitPoints;
    }

    public void setQbankUnitPoints(List<QbankUnitPointsBean> QbankUnitPoints) {
        this.QbankUnitPoints = QbankUnitPoints;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public static class QbankUnitBean implements Serializable {

        private String Name;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }

    /**
     * A point of the unit. It is passed to ExaminActivity as the intent object, so it is
     * Serializable.
     */
    public static class QbankUnitPointsBean implements Serializable {

        private int Id;
        private String Name;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
