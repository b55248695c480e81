/*
 * Scoped UI controller with two boolean queries on edit state: enabled and active.
 */
package com.telvilia.mobile.domain.fbi.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;

public interface FbiEditModeChecker extends ScopedModule.UIController {
    boolean isEditEnabled();

    boolean isEditMode();
}
