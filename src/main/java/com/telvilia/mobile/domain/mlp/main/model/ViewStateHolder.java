/*
 * Holder contract backed by a MutableLiveData of view state: implementors supply getMutableState
 * and setMutableState. The default getState returns that same mutable object typed as LiveData,
 * replacing ViewStateProvider's null default.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewStateHolder extends ViewStateProvider {

    @NotNull
    MutableLiveData<WidgetListContract.ViewState> getMutableState();

    @Override
    @Nullable
    default LiveData<WidgetListContract.ViewState> getState() {
        return getMutableState();
    }

    void setMutableState(@NotNull MutableLiveData<WidgetListContract.ViewState> state);

}
