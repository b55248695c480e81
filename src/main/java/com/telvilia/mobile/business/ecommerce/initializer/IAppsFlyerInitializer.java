/*
 * Contract for a setup call that takes the Application object itself rather than a Context.
 */
package com.telvilia.mobile.business.ecommerce.initializer;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public interface IAppsFlyerInitializer {
    void initAppsFlyer(@NotNull Application application);
}
