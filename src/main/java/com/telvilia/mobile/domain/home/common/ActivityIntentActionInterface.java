/*
 * Lets an activity pass a newly received, possibly null, intent to an implementer.
 */
package com.telvilia.mobile.domain.home.common;

import android.content.Intent;

import org.jetbrains.annotations.Nullable;

public interface ActivityIntentActionInterface {
    void onActivityNewIntentAction(@Nullable Intent intent);
}
