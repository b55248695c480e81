/*
 * Declares what a cart screen fragment offers to shared cart code: tracking and custom logging
 * interactors, CTA bar visibility and margins, cart reloads and checkout, the manage tab, and
 * callbacks for loyalty close, app bar scrolling and the recently added toggle. It extends the
 * cart view contract and CartCommonActionHandler.Action, so any implementer can also serve as that
 * handler's action target.
 */
package com.telvilia.mobile.domain.cart.presentation.view;

import com.telvilia.mobile.domain.cart.common.widget.CartFragmentView;
import com.telvilia.mobile.domain.cart.dto.RecentlyAddedToggleVO;
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor;
import com.telvilia.mobile.domain.cart.presentation.view.util.CartCommonActionHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ICartBaseFragment extends CartFragmentView, CartCommonActionHandler.Action {
    /**
     * Unlike getCustomLoggingInteractor, this must never return null.
     */
    @NotNull
    CartLoggingInteractor getTrackingAction();

    void hideSummaryPopOutWithLog();

    @Nullable
    CartLoggingInteractor getCustomLoggingInteractor();

    void updateWowSignUpSourcePage();

    void setCustomLoggingInteractor(@Nullable CartLoggingInteractor value);

    boolean getRefreshAfterBackToCart();

    void setRefreshAfterBackToCart(boolean refreshAfterBackToCart);

    boolean isCtaBarVisible();

    void showCartFBIWhenEmptyPageViewIfNeed();

    void openManageTab();

    void goCheckout();

    /**
     * The reload flag is passed along with the new id.
     */
    void resetIntentData(long id, boolean reload);

    void bindCtaViewModel();

    void reloadCart();

    void reloadCartAndGoCheckout();

    void checkManageTabBtn();

    void setOriginBottomMargin(int bottomMargin);

    void restockNotificationAfterLogin();

    void onLoyaltyCloseWithoutSignup(boolean needRefresh);
    void onAppBarLayoutScrolled(int verticalOffset);
    void setCtaBarMargin(int margin);
    void onAddedInRecentlyToggleClicked(@Nullable RecentlyAddedToggleVO toggleVO,boolean isChecked);
}
