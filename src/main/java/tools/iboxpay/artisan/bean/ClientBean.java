/*
 * Serializable holder pairing a client id with an integer state; its toString prints both, as
 * ClientBean{clientId='…', state=…}.
 */
package tools.iboxpay.artisan.bean;

import java.io.Serializable;

public class ClientBean implements Serializable {
    String clientId;
    /**
     * Stays 0 until setState is called, and no range of values is enforced here.
     */
    int state;

    public String getClientId() {
        return clientId;
    }

    public int getState() {
        return state;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "ClientBean{" +
                "clientId='" + clientId + '\'' +
                ", state=" + state +
                '}';
    }
}
