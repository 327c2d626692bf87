/*
 * Defines the callback that delivers MQTT messages across a binder. Stub is what a listener
 * subclasses in the receiving process: its onTransact unpacks an MqttMsg and calls onMessage.
 * asInterface returns either the local object or a Proxy that writes the message into a parcel and
 * transacts. The same listener therefore works whether it lives in the caller's process or another
 * one.
 */
package com.hd.mqtt.mqtt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hd.mqtt.mqtt.bean.MqttMsg;

/**
 * Binder interface in the form the AIDL compiler writes (this build has none): MqttMsgService
 * hands each received message to its registered listeners through it.
 */
public interface IMqttMsgListener extends IInterface {

    void onMessage(MqttMsg msg) throws RemoteException;

    abstract class Stub extends Binder implements IMqttMsgListener {
        /**
         * Both sides check this token and a mismatch makes enforceInterface throw, so it must stay
         * identical on both ends.
         */
        private static final String DESCRIPTOR = "com.hd.mqtt.mqtt.IMqttMsgListener";
        static final int TRANSACTION_onMessage = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMqttMsgListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A caller in the same process gets the Stub itself and skips parceling entirely.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMqttMsgListener) {
                return (IMqttMsgListener) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onMessage) {
                data.enforceInterface(DESCRIPTOR);
                // The leading int marks presence: 0 means the sender passed null, any other value
                // means an MqttMsg follows in the parcel.
                onMessage(data.readInt() != 0 ? MqttMsg.CREATOR.createFromParcel(data) : null);
                // The reply carries no result, only the no-exception header that Proxy checks with
                // readException.
                reply.writeNoException();
                return true;
            }
            // Unknown codes, including the binder's own system codes, go to Binder's default
            // handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMqttMsgListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onMessage(MqttMsg msg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Must mirror the read order in onTransact: marker first, then the message's
                    // fields.
                    if (msg != null) {
                        data.writeInt(1);
                        msg.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make the call synchronous, so it blocks until the receiver's
                    // onMessage returns.
                    remote.transact(TRANSACTION_onMessage, data, reply, 0);
                    reply.readException();
                } finally {
                    // Parcels come from a pool and go back in finally, even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
