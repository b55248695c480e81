/*
 * Contract exposing two setup calls, each taking a non-null Context: one for the member SDK, one
 * for the application context.
 */
package com.telvilia.mobile.business.ecommerce.initializer;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface IMemberInitializer {
    void initMemberSDK(@NotNull Context applicationContext);

    void initApplicationContext(@NotNull Context context);
}
