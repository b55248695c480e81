/*
 * No-op ViewStateGroup: getState returns null instead of the inherited mutable state, and addState
 * and addStates ignore their arguments, so nothing is ever merged or observed.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import androidx.lifecycle.LiveData;

import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract;

import java.util.List;

public final class ViewStateGroupDummy extends ViewStateHolderImpl implements ViewStateGroup {

    @Override
    public LiveData<WidgetListContract.ViewState> getState() {
        return null;
    }

    @Override
    public void addState(final ViewStateProvider provider) {
    }

    @Override
    public void addStates(final List<? extends ViewStateProvider> providerList) {
    }
}
