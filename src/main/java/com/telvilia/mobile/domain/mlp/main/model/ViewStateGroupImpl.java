/*
 * Combines the view-state streams of several providers into one LiveData, starting from its own
 * mutable state and folding in each added source with mergeLiveData. Each add replaces the
 * combinedState field with mergeLiveData's result, so callers should finish adding before they
 * take getState.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import androidx.lifecycle.LiveData;

import com.telvilia.mobile.domain.mlp.extension.ExtensionKt;
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract;

import java.util.List;

public final class ViewStateGroupImpl extends ViewStateHolderImpl implements ViewStateGroup {

    private LiveData<WidgetListContract.ViewState> combinedState;

    public ViewStateGroupImpl() {
        // Seeds the fold with the holder's own mutable state, so this object's own states are part
        // of the combined stream.
        combinedState = getMutableState();
    }

    @Override
    public LiveData<WidgetListContract.ViewState> getState() {
        return combinedState;
    }

    @Override
    public void addState(final ViewStateProvider provider) {
        // A null provider is not skipped; it passes a null source to mergeLiveData.
        combinedState = ExtensionKt.mergeLiveData(combinedState, provider == null ? null : provider.getState());
    }

    @Override
    public void addStates(final List<? extends ViewStateProvider> providerList) {
        // Folds into a local variable and assigns once at the end; two providers, for example,
        // give merge(merge(current, p1), p2), while a null list leaves combinedState unchanged.
        LiveData<WidgetListContract.ViewState> tmp = combinedState;

        if (providerList != null) {
            for (ViewStateProvider provider : providerList) {
                tmp = ExtensionKt.mergeLiveData(tmp, provider.getState());
            }
        }

        combinedState = tmp;
    }
}
