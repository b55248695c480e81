/*
 * Shows the add-to-cart follow-up UI that appears after an item is added, and announces cart
 * events on an RxBus shared per context. A caller creates the helper with a context and URL, may
 * call showCartDialog to start the cart animation, and then calls showAddCart. If that animation
 * is still showing, showAddCart waits for it to close before continuing. It then picks a list
 * popup, the cart complete dialog or the caller's delegate, and posts a cart-count update.
 */
package com.telvilia.mobile.domain.sdp.util.addcart;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog;
import com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup.CommonListPopup;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.RxBus;
import com.telvilia.mobile.foundation.util.StringUtil;

import kotlin.Unit;

public class AddCartAnimationHelper {

    @Nullable
    private CartAnimationDialog dialog;

    @Nullable
    private Context context;

    @Nullable
    private String url;

    /**
     * Defaults to false, which makes showCompleteDialog use the background without an arrow.
     */
    private boolean arrowVisible;

    /**
     * When true, a non-continue add skips the popup and falls through to the complete dialog or
     * the delegate.
     */
    private boolean recommendationEnabled;

    @NonNull
    private RxBus rxBus;

    @NonNull
    public static AddCartAnimationHelper create(@NonNull Context context, @Nullable String url) {
        return new AddCartAnimationHelper(context, url);
    }

    private AddCartAnimationHelper(@NonNull Context context, @Nullable String url) {
        this.context = context;
        // The bus is looked up by the context's hash, and CartCompleteDialog uses the same key, so
        // events from both classes reach one bus when they share a context.
        rxBus = InstanceManager.getBus(context.hashCode());
        this.url = url;
    }

    public void setUrl(@Nullable String url) {
        this.url = url;
    }

    public void setArrowVisible(boolean arrowVisible) {
        this.arrowVisible = arrowVisible;
    }

    public void setRecommendationEnabled(boolean recommendationEnabled) {
        this.recommendationEnabled = recommendationEnabled;
    }

    public void showCartDialog() {
        if (context == null) {
            return;
        }
        // Each call replaces the stored dialog, so dismissDialog and showAddCart only see the most
        // recent one.
        dialog = new CartAnimationDialog(context);
        dialog.show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismissWithListener(null);
        }
    }

    private void showCompleteDialog() {
        if(context == null) {
            return;
        }

        new CartCompleteDialog(context, !arrowVisible).show();
    }

    /**
     * In the popup path this receives displayRecommends as isContinue, so a failed popup result
     * shows the complete dialog when recommends are wanted and otherwise calls the delegate; a
     * successful result does nothing.
     */
    public Unit onResult(boolean isContinue, @Nullable CompleteDialogDelegate completeDialogDelegate, Boolean isSuccess) {
        if(!isSuccess) {
            if (isContinue) {
                showCompleteDialog();
            } else if(completeDialogDelegate != null) {
                completeDialogDelegate.onComplete();
            }
        }
        return null;
    }

    public void showAddCart(final boolean isContinue, final boolean displayRecommends, @Nullable final CompleteDialogDelegate runnable) {
        if (dialog != null && dialog.isShowing()) {
            // Wait for the running cart animation to close first
            dialog.setOnCloseListener(dialogInterface -> {
                showPopupOrComplete(isContinue, displayRecommends, runnable);
            });
        } else {
            showPopupOrComplete(isContinue, displayRecommends, runnable);
        }
    }

    private void showPopupOrComplete(boolean isContinue, boolean displayRecommends, @Nullable CompleteDialogDelegate runnable) {
        // Example: url "a", isContinue false and recommendationEnabled true make this false, so
        // control moves on to the displayRecommends branch.
        if (StringUtil.isNotEmpty(url) && context != null && (isContinue || !recommendationEnabled)) {
            CommonListPopup.showPopup(context, url, result -> onResult(displayRecommends, runnable, result));

            if (!isContinue) {
                // Only a non-continue add that still reached the popup, which needs
                // recommendationEnabled false, reports the recommendation bar.
                rxBus.post(AddCartAnimationHelper.class.getSimpleName(), Action.RECOMMENDATION_BAR_SHOWED);
            }
        } else if (displayRecommends) {
            showCompleteDialog();
        } else if (runnable != null) {
            runnable.onComplete();
        }
        // Posted in every branch, and in the popup branch before the popup returns its result.
        rxBus.post(AddCartAnimationHelper.class.getSimpleName(), Action.CART_COUNT_UPDATED);
    }

    public interface CompleteDialogDelegate {
        void onComplete();
    }
}
