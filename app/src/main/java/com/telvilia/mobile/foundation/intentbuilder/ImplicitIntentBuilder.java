/*
 * Builds intents that are targeted only by action, with no component class and no extra fields.
 * create() sets the action, and the cast is sound because action() returns this.
 */
package com.telvilia.mobile.foundation.intentbuilder;

import android.content.Intent;

/**
 * action 으로 대상을 정하는 암시적 Intent 빌더
 */
public class ImplicitIntentBuilder extends ActivityIntentBuilder<ImplicitIntentBuilder> {

    public static ImplicitIntentBuilder create(String action) {
        return (ImplicitIntentBuilder) new ImplicitIntentBuilder().action(action);
    }

    @Override
    protected void configureIntent(Intent intent) {

    }

    @Override
    protected Class getTargetClass() {
        return null;
    }
}
