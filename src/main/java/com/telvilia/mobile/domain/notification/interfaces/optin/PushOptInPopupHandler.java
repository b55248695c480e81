/*
 * Shows the opt-in user guide in two ways: from PushOptInPopupVO data with optional nudging
 * content, or from a nullable badge text and an agree flag. It also takes a UserGuideListener.
 */
package com.telvilia.mobile.domain.notification.interfaces.optin;

import android.app.Activity;

import com.telvilia.mobile.common.dto.subscribe.PopupNudgingContentVO;
import com.telvilia.mobile.common.dto.subscribe.PushOptInPopupVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PushOptInPopupHandler {

    void showOptInUserGuideView(@NotNull final Activity activity,
                                @NotNull final PushOptInPopupVO data,
                                @Nullable final PopupNudgingContentVO popupNudgingContentVO);

    void showUserGuide(@NotNull final Activity aActivity,
                       @Nullable String aBudgeText,
                       boolean aUseAgree);

    /**
     * Takes no arguments.
     */
    void stop();

    void setUserGuideListener(@NotNull final UserGuideListener listener);
}
