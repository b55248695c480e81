package com.ixvivia.appiron.android.common;

import android.os.Handler;
import android.os.Message;

public abstract class AppIronEventListener extends Handler {
	
	private String sessionId;
	private String token;
	
	public void handleMessage (Message msg) {
		// Only a code that parses to 0, such as "0000", counts as success. Anything else calls
		// onError.
		if (msg.what == 0) {
			// msg.obj is {sessionId, token}, and either entry may be null.
			String[] sessionInfo = ((String[]) msg.obj); 
			sessionId = sessionInfo[0];
			token = sessionInfo[1];
			this.onSuccess();
		}
		else {
			this.onError();
		}
		super.handleMessage(msg);
	}

	public abstract void onSuccess();
	public abstract void onError();
}
