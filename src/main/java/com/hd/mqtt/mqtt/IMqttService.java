/*
 * Defines the binder contract of the MQTT service. It connects with mchNo and storeNo,
 * disconnects, reconnects, reports its process id and adds or removes message listeners. A client
 * calls Stub.asInterface on the binder it received and gets either the service object itself or a
 * Proxy. Each Proxy method goes through one helper that writes the interface token, the string
 * arguments and, for listener calls, the listener's binder. onTransact reads the same values in
 * the same order and dispatches to the abstract methods, so the write order in call and the read
 * order in onTransact must stay matched.
 */
package com.hd.mqtt.mqtt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of MqttMsgService, in the form the AIDL compiler writes (this build has none).
 */
public interface IMqttService extends IInterface {

    int getPid() throws RemoteException;

    void connect(String mchNo, String storeNo) throws RemoteException;

    void disconnect() throws RemoteException;

    void reconnect() throws RemoteException;

    void registerListener(IMqttMsgListener listener) throws RemoteException;

    void unregisterListener(IMqttMsgListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IMqttService {
        private static final String DESCRIPTOR = "com.hd.mqtt.mqtt.IMqttService";
        /**
         * Codes run on from FIRST_CALL_TRANSACTION and both sides must agree on them, so
         * reordering or inserting one changes the wire contract.
         */
        static final int TRANSACTION_getPid = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_connect = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_disconnect = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_reconnect = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_registerListener = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_unregisterListener = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder yields null, so callers must check the result before use.
         */
        public static IMqttService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IMqttService) {
                return (IMqttService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_getPid:
                    data.enforceInterface(DESCRIPTOR);
                    // The pid goes after the no-exception header, the order in which Proxy.getPid
                    // reads it.
                    int pid = getPid();
                    reply.writeNoException();
                    reply.writeInt(pid);
                    return true;
                case TRANSACTION_connect:
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so the first string read is mchNo
                    // and the second storeNo, matching the Proxy's write order.
                    connect(data.readString(), data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_disconnect:
                    data.enforceInterface(DESCRIPTOR);
                    disconnect();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reconnect:
                    data.enforceInterface(DESCRIPTOR);
                    reconnect();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerListener:
                    data.enforceInterface(DESCRIPTOR);
                    // A listener from another process arrives as a Proxy around its binder; one
                    // from this process arrives as the original Stub; a null binder gives a null
                    // listener.
                    registerListener(IMqttMsgListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterListener:
                    data.enforceInterface(DESCRIPTOR);
                    // A remote listener comes back as a new Proxy on each call, so this object is
                    // not the instance passed to registerListener; only its asBinder() matches.
                    unregisterListener(IMqttMsgListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
            }
            // Codes not listed above fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IMqttService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends one call with the given string arguments, then the listener's binder for the
             * listener calls; returns the reply, which the caller recycles.
             */
            private Parcel call(int code, String[] strings, IMqttMsgListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Token first, then the strings in array order; onTransact reads them back in
                    // the same sequence.
                    data.writeInterfaceToken(DESCRIPTOR);
                    for (String s : strings) {
                        data.writeString(s);
                    }
                    // Only the two listener codes carry a binder; for other codes the listener
                    // argument is ignored.
                    if (code == TRANSACTION_registerListener || code == TRANSACTION_unregisterListener) {
                        // A null listener goes out as a null binder, which the service side turns
                        // into a null listener.
                        data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    }
                    remote.transact(code, data, reply, 0);
                    // Rethrows any exception the service reported, before a result is read.
                    reply.readException();
                    return reply;
                } catch (RuntimeException | RemoteException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public int getPid() throws RemoteException {
                Parcel reply = call(TRANSACTION_getPid, new String[0], null);
                // The result follows the no-exception header; the caller, not call, recycles the
                // reply after reading it.
                int pid = reply.readInt();
                reply.recycle();
                return pid;
            }

            @Override
            public void connect(String mchNo, String storeNo) throws RemoteException {
                // The array order is the wire order: mchNo, then storeNo.
                call(TRANSACTION_connect, new String[]{mchNo, storeNo}, null).recycle();
            }

            @Override
            public void disconnect() throws RemoteException {
                // With an empty array the call sends only the token.
                call(TRANSACTION_disconnect, new String[0], null).recycle();
            }

            @Override
            public void reconnect() throws RemoteException {
                call(TRANSACTION_reconnect, new String[0], null).recycle();
            }

            @Override
            public void registerListener(IMqttMsgListener listener) throws RemoteException {
                // The service side receives this listener's binder; passing the same listener to
                // unregisterListener later sends the same binder.
                call(TRANSACTION_registerListener, new String[0], listener).recycle();
            }

            @Override
            public void unregisterListener(IMqttMsgListener listener) throws RemoteException {
                call(TRANSACTION_unregisterListener, new String[0], listener).recycle();
            }
        }
    }
}
