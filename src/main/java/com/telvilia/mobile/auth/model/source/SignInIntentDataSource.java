/*
 * Holds an Intent given at construction and returns it unchanged.
 */
package com.telvilia.mobile.auth.model.source;

import android.content.Intent;

public class SignInIntentDataSource {

	private Intent intent;

	public SignInIntentDataSource(Intent intent) {
		this.intent = intent;
	}

	public Intent getIntent() {
		return intent;
	}
}
