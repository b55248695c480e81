/*
 * Collects the action, data, extras and flags through chained setters, each returning this cast to
 * T, and assembles them into a new Intent in build(). Subclasses add their own fields in
 * configureIntent and can make the intent explicit through getTargetClass.
 */
package com.telvilia.mobile.foundation.intentbuilder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

abstract class BaseIntentBuilder<T extends BaseIntentBuilderInterface> implements BaseIntentBuilderInterface<T> {
    private String action;
    private Uri data;
    private Bundle extras;
    private int flags;

    /**
     * intent 에 설정해야 하는 내용을 작성하게 된다.
     */
    protected abstract void configureIntent(Intent intent);

    /**
     * @return Intent 의 대상 클래스, 대상 클래스가 없으면 null
     */
    protected abstract Class getTargetClass();

    @Override
    public T action(String action) {
        this.action = action;

        return (T) this;
    }

    @Override
    public T addFlags(int flag) {
        // Flags are OR-ed together, so addFlags(0x1) followed by addFlags(0x4) stores 0x5;
        // setFlags replaces the whole value.
        this.flags |= flag;

        return (T) this;
    }

    @Override
    public Intent build(Context context) {
        Intent intent = new Intent();
        intent.setFlags(flags);

        if (extras != null) {
            intent.putExtras(extras);
        }

        if (data != null) {
            intent.setData(data);
        }

        // An empty action string is skipped, just like null.
        if (action != null && !action.isEmpty()) {
            intent.setAction(action);
        }

        // Runs after the shared fields are set, so extras written here replace values from
        // bundleExtra that use the same key.
        configureIntent(intent);

        // A null class leaves the intent implicit, so it is resolved by action and data.
        Class intentClass = getTargetClass();
        if (intentClass != null) {
            intent.setClass(context, intentClass);
        }

        return intent;
    }

    @Override
    public T bundleExtra(Bundle extras) {
        this.extras = extras;

        return (T) this;
    }

    @Override
    public T data(Uri uri) {
        this.data = uri;

        return (T) this;
    }

    @Override
    public T setFlags(int flags) {
        this.flags = flags;

        return (T) this;
    }
}
