/*
 * Contract for a toggle view tied to one user preference: getView returns the View to attach, and
 * bindData fills it from a UserPreferenceViewState. Its optional listener, which may be null,
 * receives the preference type and new selected state.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.userpreferences;

import android.view.View;

import com.telvilia.mobile.common.dto.UserPreferenceType;
import com.telvilia.mobile.domain.search.presentation.viewstate.UserPreferenceViewState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserPreferenceToggleView {

    @NotNull
    View getView();

    void bindData(@NotNull UserPreferenceViewState viewState, @Nullable OnChangeListener listener);

    interface OnChangeListener {
        void onChanged(@NotNull UserPreferenceType type, boolean isSelected);
    }
}
