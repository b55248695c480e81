/*
 * UI controller hook in the ScopedModule set, called when a countdown finishes.
 */
package com.telvilia.mobile.domain.plp.presentation.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;

public interface PlpCountDownListener extends ScopedModule.UIController {
    void onCountDownFinish();
}
