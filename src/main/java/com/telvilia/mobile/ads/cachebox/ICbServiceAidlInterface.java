/*
 * Binder interface for a cache service with three calls: configure it, ask whether it is ready,
 * and deliver a cache item. Stub is the receiving side and maps each transaction code to one
 * abstract method. Proxy is the sending side and packs arguments into a Parcel under the matching
 * code. Both sides must agree on codes 1, 2 and 3 and on the interface token.
 */
package com.telvilia.mobile.ads.cachebox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ICbServiceAidlInterface extends IInterface {
    String DESCRIPTOR = "com.telvilia.mobile.ads.cachebox.ICbServiceAidlInterface";

    boolean isReadyToUse() throws RemoteException;

    void onDeliver(CbCacheItem item) throws RemoteException;

    void onInitWithConfig(CbConfig config) throws RemoteException;

    class _Parcel {
        /**
         * Reads a nullable object: a leading int of 0 means null, and any other value means the
         * creator reads the object that follows.
         */
        static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
            return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
        }

        /**
         * Writes the marker that readTypedObject expects: 1 followed by the object, or only 0 for
         * null.
         */
        static void writeTypedObject(Parcel parcel, Parcelable parcelableObject, int parcelableFlags) {
            if (parcelableObject != null) {
                parcel.writeInt(1);
                parcelableObject.writeToParcel(parcel, parcelableFlags);
            } else {
                parcel.writeInt(0);
            }

        }
    }

    abstract class Stub extends Binder implements ICbServiceAidlInterface {

        public Stub() {
            // Registers this object under the descriptor so that queryLocalInterface can return it
            // directly.
            this.attachInterface(this, "com.telvilia.mobile.ads.cachebox.ICbServiceAidlInterface");
        }

        /**
         * Returns null for a null binder, the local object when queryLocalInterface finds one of
         * this type, or otherwise a Proxy that forwards calls over the binder.
         */
        public static ICbServiceAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.telvilia.mobile.ads.cachebox.ICbServiceAidlInterface");
            if (iin != null && iin instanceof ICbServiceAidlInterface) {
                return (ICbServiceAidlInterface)iin;
            } else {
                return new Proxy(obj);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Data for codes 1 through 16777215 must begin with the interface token, and
            // enforceInterface rejects a mismatched token; codes outside that range skip the
            // check.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.telvilia.mobile.ads.cachebox.ICbServiceAidlInterface");
            }

            switch(code) {
                case 1:
                    // Codes 1 and 3 write no reply, which matches Proxy sending those calls with a
                    // null reply parcel.
                    CbConfig config = (CbConfig) ICbServiceAidlInterface._Parcel.readTypedObject(data, CbConfig.CREATOR);
                    this.onInitWithConfig(config);
                    return true;
                case 2:
                    boolean _result = this.isReadyToUse();
                    // writeNoException comes first because Proxy calls readException before it
                    // reads the boolean, which is encoded as 1 or 0.
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                case 3:
                    CbCacheItem item = (CbCacheItem)ICbServiceAidlInterface._Parcel.readTypedObject(data, CbCacheItem.CREATOR);
                    this.onDeliver(item);
                    return true;
                // For this code the stub replies with the descriptor string instead of calling an
                // interface method.
                case 1598968902:
                    reply.writeString("com.telvilia.mobile.ads.cachebox.ICbServiceAidlInterface");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ICbServiceAidlInterface {
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isReadyToUse() throws RemoteException {
                // Both parcels come from Parcel.obtain and are recycled in finally, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("com.telvilia.mobile.ads.cachebox.ICbServiceAidlInterface");
                    this.remote.transact(2, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote; otherwise the int is read,
                    // with nonzero meaning true.
                    _reply.readException();
                    _result = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            @Override
            public void onDeliver(CbCacheItem item) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.telvilia.mobile.ads.cachebox.ICbServiceAidlInterface");
                    ICbServiceAidlInterface._Parcel.writeTypedObject(_data, item, 0);
                    // Passes a null reply parcel, so nothing is read back from the remote side.
                    this.remote.transact(3, _data, (Parcel)null, 1);
                } finally {
                    _data.recycle();
                }

            }

            @Override
            public void onInitWithConfig(CbConfig config) throws RemoteException {
                Parcel _data = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.telvilia.mobile.ads.cachebox.ICbServiceAidlInterface");
                    ICbServiceAidlInterface._Parcel.writeTypedObject(_data, config, 0);
                    // Code 1 pairs with the stub's onInitWithConfig case; a null config writes
                    // only the 0 marker.
                    this.remote.transact(1, _data, (Parcel)null, 1);
                } finally {
                    _data.recycle();
                }

            }
        }
    }

    /**
     * isReadyToUse reports false, the other calls do nothing, and asBinder returns null.
     */
    class Default implements ICbServiceAidlInterface {
        @Override
        public void onInitWithConfig(CbConfig config) {
        }

        @Override
        public boolean isReadyToUse() {
            return false;
        }

        @Override
        public void onDeliver(CbCacheItem item) {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
