/*
 * Lists what callers can ask of the main activity: return to the home fragment, show a snackbar
 * with optional padding, set the exit flag, and report splash creation and the customize nudge
 * being shown.
 */
package com.telvilia.mobile.domain.home.common;

import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MainActivityInterface {
    // settingStatusBar defaults to true
    default void requestHomeFragment(boolean clearAllStack) {
        // Implementers only need the two-argument form, since this overload forwards to it.
        requestHomeFragment(clearAllStack, true);
    }
    void requestHomeFragment(boolean clearAllStack, boolean settingStatusBar);
    void showActivitySnackBar(@NotNull SnackbarVO snackbarVO, @Nullable PaddingVO paddingVO);
    void setDoExitApp(boolean doExitApp);
    void onSplashFragmentCreate();
    void onCustomizeNudgeShow(@Nullable Object customizeNudgeVO);
}
