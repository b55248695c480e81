package com.alvotia.internal;

import android.telephony.TelephonyCallback;

public final class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
    public final defaultLayoutMapRepositoryProvider callback;

    public CallStateCallback(defaultLayoutMapRepositoryProvider callback) {
        super();
        this.callback = callback;
    }

    public final void onCallStateChanged(int state) {
        this.callback.invoke(state);
    }
}
