/*
 * Runs a network check on the base class's executor and reports results back through
 * NetworkCallback via the handler. check queues an IRunnable that sends three messages in order:
 * the network type label, ping reachability, then ping timing figures. handleMessage dispatches
 * each message by its what code. init has to run before check so the context reference and
 * callback are set. recycle clears the callback, so later messages are dropped.
 */
package tools.iboxpay.artisan.network;

import android.content.Context;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import tools.iboxpay.artisan.BaseFactory;

public class NetworkFactory extends BaseFactory<NetworkCallback, NetworkFactory> {

    /**
     * Message codes that tie each posted result to its callback method; they only need to be
     * distinct from one another.
     */
    private static final int WHAT_NET_TYPE = 100;
    private static final int WHAT_NET_ENABLE = 101;
    private static final int WHAT_NET_SPEED = 102;

    private NetworkCallback callback;

    @Override
    public NetworkFactory check() {
        if (executor != null) {
            executor.execute(new IRunnable(reference.get()));
        }
        return this;
    }

    @Override
    public NetworkFactory init(Context context, NetworkCallback networkCallback) {
        this.reference = new WeakReference<>(context);
        this.callback = networkCallback;
        return this;
    }

    @Override
    public void recycle() {
        super.recycle();
        // Cleared after the base cleanup. Each case in handleMessage checks for null, so results
        // that arrive after recycle are ignored.
        callback = null;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case WHAT_NET_TYPE:
                if (callback != null) {
                    callback.onNetType((String) msg.obj);
                }
                break;
            case WHAT_NET_ENABLE:
                if (callback != null) {
                    callback.onConnect((Boolean) msg.obj);
                }
                break;
            case WHAT_NET_SPEED:
                if (callback != null) {
                    String[] datas;
                    // Missing or empty timing data becomes three "0" strings, so onNetSpeed always
                    // gets a non-null array. A non-empty array is passed on as it is, whatever its
                    // length.
                    if(msg.obj==null || ((String[])msg.obj).length == 0){
                        datas = new String[]{"0","0","0"};
                    }else{
                        datas = ((String[])msg.obj);
                    }
                    callback.onNetSpeed(datas);
                }
                break;
        }
        // Returns false for every message code, whether it was handled or not.
        return false;
    }

    /**
     * As an inner class it reads the factory's handler at each send, and it holds a strong
     * reference to the context while run executes.
     */
    class IRunnable implements Runnable {

        private Context context;

        public IRunnable(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            if (context != null) {
                String log = NetworkUtils.getNetworkType(context).message;
                Message networkMessage = new Message();
                networkMessage.what = WHAT_NET_TYPE;
                networkMessage.obj = log;
                if (handler != null) {
                    handler.sendMessage(networkMessage);
                }
            }

            // Blocking ping on the executor thread, with a deadline of up to 15 seconds.
            boolean enableLog = NetworkUtils.isAvailableByPing();
            Message enableMessage = new Message();
            enableMessage.what = WHAT_NET_ENABLE;
            enableMessage.obj = enableLog;
            if (handler != null) {
                handler.sendMessage(enableMessage);
            }

            // Can be null when the ping output has no summary line; handleMessage substitutes
            // zeros in that case.
            String[] speedData = NetworkUtils.getNetSpeed();
            Message speedMessage = new Message();
            speedMessage.what = WHAT_NET_SPEED;
            speedMessage.obj = speedData;
            if (handler != null) {
                handler.sendMessage(speedMessage);
            }
        }
    }
}
