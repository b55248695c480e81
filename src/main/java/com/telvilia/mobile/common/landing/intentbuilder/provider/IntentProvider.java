/*
 * One step that edits a given intent in place and returns it.
 */
package com.telvilia.mobile.common.landing.intentbuilder.provider;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public interface IntentProvider {
    Intent setIntent(Context context, @NonNull Intent intent);
}
