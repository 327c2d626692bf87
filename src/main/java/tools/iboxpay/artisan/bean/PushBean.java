/*
 * Response shape with a numeric code, a message and nested data holding device and cid status
 * strings, with ONLINE and OFFLINE constants declared beside them.
 */
package tools.iboxpay.artisan.bean;

import java.io.Serializable;

public class PushBean implements Serializable {

    public int code;
    public String msg;
    public DataBean data;

    public class DataBean {
        public String device_status;
        public String cid_status;

        public static final String ONLINE = "online";
        public static final String OFFLINE = "offline";
    }
}
