/*
 * Binder IPC contract with two calls, writeLog and flush. Stub is the receiving side: onTransact
 * checks the descriptor token, reads the arguments, calls the implementation and writes an empty
 * exception marker. Proxy is the calling side: it writes the token, and for writeLog a presence
 * flag followed by the parcelled UserLog, then transacts and rethrows any remote exception.
 * asInterface chooses between the local object and a Proxy. A process-wide default implementation
 * can take calls that the remote side does not handle.
 */
package com.quarovo.common.service.log;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILogHandler extends IInterface {

  abstract class Stub extends Binder implements ILogHandler {

    /**
     * Each proxy call writes this token first, and enforceInterface checks it on receipt, so both
     * sides must use the same string.
     */
    private static final String DESCRIPTOR = "com.quarovo.common.service.log.ILogHandler";

    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * When the binder lives in this process, queryLocalInterface finds the object and calls skip
     * parcelling; otherwise the binder is wrapped in a Proxy. Null in gives null out.
     */
    public static ILogHandler asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof ILogHandler))) {
        return ((ILogHandler) iin);
      }
      return new Stub.Proxy(obj);
    }

    public static ILogHandler getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }

    /**
     * The fallback can be set only once: a second call, or a null impl, leaves it unchanged and
     * returns false.
     */
    public static boolean setDefaultImpl(ILogHandler impl) {
      if ((Stub.Proxy.sDefaultImpl == null) && (impl != null)) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }

    @Override
    public boolean onTransact(
        int code,
        Parcel data,
        Parcel reply,
        int flags
    ) throws RemoteException {
      switch (code) {
        // Descriptor queries are answered here without calling the implementation.
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_writeLog: {
          data.enforceInterface(DESCRIPTOR);
          UserLog _arg0;
          // The leading int is the flag written by Proxy.writeLog: 0 means the caller passed null,
          // and any other value means a UserLog follows.
          if ((0 != data.readInt())) {
            _arg0 = com.quarovo.common.service.log.UserLog.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          this.writeLog(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_flush: {
          data.enforceInterface(DESCRIPTOR);
          this.flush();
          reply.writeNoException();
          return true;
        }
        default: {
          // Codes this stub does not know fall through to Binder's default handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    private static class Proxy implements com.quarovo.common.service.log.ILogHandler {

      public static com.quarovo.common.service.log.ILogHandler sDefaultImpl;
      private IBinder mRemote;

      Proxy(android.os.IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      public java.lang.String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public void writeLog(UserLog log) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((log != null)) {
            _data.writeInt(1);
            log.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          // transact returns false when the remote side did not handle the code. Only then, and
          // only if a default impl is registered, is the call replayed locally instead of the
          // reply being read.
          boolean _status = mRemote.transact(Stub.TRANSACTION_writeLog, _data, _reply, 0);
          if ((!_status && (Stub.getDefaultImpl() != null))) {
            Stub.getDefaultImpl().writeLog(log);
            return;
          }
          // Rethrows an exception that the remote side recorded in the reply.
          _reply.readException();
        } finally {
          // Both parcels come from a pool and are returned on every path, including the early
          // return above.
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void flush() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_flush, _data, _reply, 0);
          if ((!_status && (Stub.getDefaultImpl() != null))) {
            Stub.getDefaultImpl().flush();
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }

    /**
     * Codes count up from FIRST_CALL_TRANSACTION, and sender and receiver rely on this numbering.
     * Inserting a method in between shifts every later code.
     */
    static final int TRANSACTION_writeLog = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_flush = (IBinder.FIRST_CALL_TRANSACTION + 1);
  }

  /**
   * Ignores both calls and has no binder, because asBinder returns null.
   */
  class NoOpLogHandler implements ILogHandler {

    @Override
    public void writeLog(UserLog log) throws RemoteException {
    }

    @Override
    public IBinder asBinder() {
      return null;
    }

    @Override
    public void flush() throws RemoteException {
    }
  }

  void writeLog(UserLog log) throws RemoteException;

  void flush() throws RemoteException;
}
