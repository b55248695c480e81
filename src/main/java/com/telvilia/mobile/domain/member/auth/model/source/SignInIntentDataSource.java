/*
 * Holds the intent that launched sign-in so SignInHostIntentResolver can read the request data
 * from it.
 */
package com.telvilia.mobile.domain.member.auth.model.source;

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
