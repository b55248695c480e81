/*
 * Activity view contract extending EcommerceWebviewActivityView with an easy-login popup taking
 * non-null popupInfo, and an inspection dialog whose title and description may be null.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewActivityView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MyCoupangActivityMvpViewNew extends EcommerceWebviewActivityView {

    void showEasyLoginPopup(@NotNull final String popupInfo);

    void showInspectionDialog(boolean isPopupShown, @Nullable String title, @Nullable String description);
}
