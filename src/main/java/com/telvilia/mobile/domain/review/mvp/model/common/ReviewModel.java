/*
 * Base holder for review screens: an Android Intent and an active flag, each stored and returned
 * unchanged by its setter and getter.
 */
package com.telvilia.mobile.domain.review.mvp.model.common;

import android.content.Intent;

public class ReviewModel {
    private boolean active;
    private Intent intent;

    public Intent getIntent() {
        return intent;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
