/*
 * Navigator callback told whether search home is switching into edit mode (true) or out of it
 * (false).
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.searchhome;

import com.telvilia.mobile.common.module.di.ScopedModule;

public interface OnSearchHomeEditModeChangeListener extends ScopedModule.Navigator {
    void onEditMode(boolean toEditMode);
}
