/*
 * Gives package classes and subclasses one shared route to the module-provided ABTestManager.
 */
package com.telvilia.mobile.common.abtest;

import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;

public class ABTestManagerHolder {

    @VisibleForTesting
    public static final ModuleLazy<ABTestManager> LAZY_AB_TEST_MANAGER =
            new ModuleLazy<>(CommonModule.AB_TEST_MANAGER);

    /**
     * Protected, so only this package and subclasses reach the manager this way.
     */
    protected static ABTestManager getManager() {
        return LAZY_AB_TEST_MANAGER.get();
    }
}
