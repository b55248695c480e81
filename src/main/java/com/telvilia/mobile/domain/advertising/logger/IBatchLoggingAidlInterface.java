/*
 * Defines a one-method binder interface for sending a log string across processes, using a Stub
 * and Proxy pair. Stub.asInterface returns the local Stub when it is in the same process, and
 * otherwise a Proxy. The Proxy writes the descriptor token and the message into a Parcel and sends
 * a one-way transaction. On the receiving side, Stub.onTransact checks the token and calls
 * onAddLog with the string it reads.
 */
package com.telvilia.mobile.domain.advertising.logger;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBatchLoggingAidlInterface extends IInterface {
    /**
     * The interface token that Proxy writes and onTransact enforces; both ends must use the same
     * string.
     */
    String DESCRIPTOR = "com.telvilia.mobile.domain.advertising.logger.IBatchLoggingAidlInterface";

    void onAddLog(String message) throws RemoteException;

    abstract class Stub extends android.os.Binder implements IBatchLoggingAidlInterface {

        private static class Proxy implements IBatchLoggingAidlInterface {
            private android.os.IBinder remote;

            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override public IBinder asBinder() {
                return remote;
            }

            @Override public void onAddLog(String message) throws RemoteException {
                // Only a request parcel is used: the call is FLAG_ONEWAY with a null reply, so the
                // caller doesn't wait for onAddLog and sees no result from it.
                android.os.Parcel _data = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(message);
                    remote.transact(Stub.TRANSACTION_onAddLog, _data, null, FLAG_ONEWAY);
                } finally {
                    // Recycled in finally so the pooled Parcel is returned even when transact
                    // throws.
                    _data.recycle();
                }
            }
        }

        public Stub() {
            // Registers this object as the local implementation for DESCRIPTOR, which lets
            // queryLocalInterface find it in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * The first user transaction code, taken by the only method.
         */
        static final int TRANSACTION_onAddLog = FIRST_CALL_TRANSACTION;

        /**
         * Cast an IBinder object into an IBatchLoggingAidlInterface interface,
         * generating a proxy if needed.
         */
        public static IBatchLoggingAidlInterface asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy.
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process, the object is used directly with no parceling.
            if (((iin != null) && (iin instanceof IBatchLoggingAidlInterface))) {
                return ((IBatchLoggingAidlInterface) iin);
            }
            return new Proxy(obj);
        }

        @Override public IBinder asBinder() {
            return this;
        }

        @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException {
            // The token is checked only for user call codes; system codes such as
            // INTERFACE_TRANSACTION skip the check.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }

            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onAddLog:
                    // The reply is left unwritten, matching the one-way call, which sends none.
                    onAddLog(data.readString());
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }

    /**
     * A no-op implementation: onAddLog discards the message and asBinder returns null.
     */
    class Default implements IBatchLoggingAidlInterface {

        @Override public void onAddLog(String message) {
        }

        @Override public IBinder asBinder() {
            return null;
        }
    }
}
