/*
 * Builds intents for services and starts them with startService, doing nothing for a null context.
 * build() is final, so subclasses customize only through configureIntent and getTargetClass.
 */
package com.telvilia.mobile.foundation.intentbuilder;

import android.content.Context;
import android.content.Intent;

public abstract class ServiceIntentBuilder<T extends ServiceIntentBuilder> extends BaseIntentBuilder<T> {

    @Override
    public final Intent build(Context context) {
        return super.build(context);
    }

    @Override
    public void start(Context context) {
        if (context != null) {
            context.startService(build(context));
        }
    }
}
