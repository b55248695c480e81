/*
 * Contract that returns a non-null RDSGroupPool for a given Activity.
 */
package com.telvilia.mobile.commonui.rds.productunit.base;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface ContextBasedRDSViewPool {

    @NotNull
    RDSGroupPool getGroupPool(@NotNull Activity activity);
}
