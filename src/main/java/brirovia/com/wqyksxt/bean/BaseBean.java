package brirovia.com.wqyksxt.bean;

/**
 * Common part of every server answer: state ("success" or another word) and message. Not
 * Serializable; the beans that travel in intents add Serializable themselves.
 */
public class BaseBean {

    private String state;
    private String message;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
