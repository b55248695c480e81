/*
 * Operations a cart screen host offers to callers: snackbars, a full-screen loading overlay, badge
 * counts for the normal cart (long) and wish cart (int), tab titles, the manage-tab button,
 * page-level call-to-action visibility, login and switching to the normal cart.
 */
package com.telvilia.mobile.domain.cart.common.widget;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;

public interface CartActivityView {
    void showSnackBarOnTop(@Nullable SnackbarVO snackBarVO);
    void showFullScreenLoadingProgress(boolean visible);
    void updateNormalCartCount(long badgeCount);
    void updateWishCartCount(int badgeCount);
    void updateAllTabTitle();
    void setManageTabBtn(boolean show, boolean enable, boolean isWishTab);
    void resetFragmentByTab(@Nullable String title);
    void showAppBarLayout();
    boolean isEnablePageLevelCTA();
    void setCanShowCta(boolean isButtonVisible);
    void onLogin();
    void switchToNormalCart();
    void showTitleDimView(boolean show);
}
