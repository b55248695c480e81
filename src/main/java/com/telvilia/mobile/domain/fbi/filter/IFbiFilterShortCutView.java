/*
 * Contract for a filter shortcut: update binds an FbiFilterData, and getView returns the view to
 * attach.
 */
package com.telvilia.mobile.domain.fbi.filter;

import android.view.View;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.fbi.common.model.FbiFilterData;

public interface IFbiFilterShortCutView {
    void update(@NonNull final FbiFilterData filterData);

    @NonNull
    View getView();
}
