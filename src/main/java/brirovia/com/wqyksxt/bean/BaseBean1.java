package brirovia.com.wqyksxt.bean;

/**
 * Answer of every endpoint but login. data is JSON text (a string holding JSON), read with
 * JsonUtil.
 */
public class BaseBean1 extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
