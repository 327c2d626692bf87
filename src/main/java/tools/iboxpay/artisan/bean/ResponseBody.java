package tools.iboxpay.artisan.bean;

import java.io.Serializable;

/**
 * Reply of the log upload server, e.g. {"code":"200"}.
 */
public class ResponseBody implements Serializable {

    public String code;
}
