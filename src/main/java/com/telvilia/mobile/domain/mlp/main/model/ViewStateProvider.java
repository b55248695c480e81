/*
 * Base contract for anything that may publish view state; the default getState returns null,
 * meaning there is no stream to observe.
 */
package com.telvilia.mobile.domain.mlp.main.model;

import androidx.lifecycle.LiveData;

import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract;

import org.jetbrains.annotations.Nullable;

public interface ViewStateProvider {

    @Nullable default LiveData<WidgetListContract.ViewState> getState() {
        return null;
    }

}
