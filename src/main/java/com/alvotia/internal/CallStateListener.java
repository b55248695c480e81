package com.alvotia.internal;

import android.telephony.PhoneStateListener;

public final class CallStateListener extends PhoneStateListener {
	public final TaskQueue callStateHandler;

	public CallStateListener(TaskQueue callStateHandler) {
		super();
		this.callStateHandler = callStateHandler;
	}

	/**
	 * Forwards only the call state; the phone number argument is dropped.
	 */
	@Override
	public final void onCallStateChanged(int callState, String phoneNumber) {
		callStateHandler.dispatchState(callState);
	}
}
