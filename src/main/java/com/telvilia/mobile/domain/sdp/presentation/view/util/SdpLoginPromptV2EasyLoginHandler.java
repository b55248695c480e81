/*
 * Declares what a host fragment needs to run an easy-login action from a prompt. It covers judging
 * an ActionVO, running or cancelling the action against the triggering view, and optionally
 * getting a snackbar model for a successful login.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SdpLoginPromptV2EasyLoginHandler {
    boolean checkEasyLogin(@NotNull ActionVO<?> actionVO);

    void handleAction(@NotNull Fragment hostFragment,
                      @NotNull View triggeredView,
                      @NotNull ActionVO<?> actionVO);

    void cancelAction();

    @Nullable
    SnackbarVO updateEasyLoginSuccessSnackBarVO(@NotNull Fragment hostFragment);
}
