/*
 * Defines the wish pager MVP pair. The Presenter adds a ProductVitaminEntity to the cart from the
 * handle bar and manages an Rx event subscription. The View shows the handle bar, cart-success
 * messages, snackbars and a common popup.
 */
package com.telvilia.mobile.domain.wish.interfaces;

import androidx.annotation.DrawableRes;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WishPagerContract {

    interface View extends MvpView {

        void buildErrorSnackBar(@Nullable String errMsg, boolean onlyMessage, int duration);

        /**
         * cartItemCount is nullable, while vitaminId is a primitive long and is always supplied.
         */
        void showAddCartSuccessMsg(@NotNull String msg, @Nullable Integer cartItemCount, @NotNull String popuAction, long vitaminId, @Nullable LoggingVO extension);

        void showSnackbarWithIcon(@Nullable String message, @DrawableRes@Nullable Integer iconRes, boolean isDarkOption, @Nullable LoggingVO extension);

        void showHandleBar(@NotNull ProductVitaminEntity item);

        /**
         * productCount is nullable, while productId is a primitive long. extension carries
         * optional logging data, as in the other methods.
         */
        void showCommonPopupAction(@Nullable String url, @NotNull String messageAfter, @Nullable Integer productCount, @NotNull String buttonMessage, long productId, @Nullable LoggingVO extension);
    }

    interface Presenter {

        void addToCartFromHandleBar(@NotNull ProductVitaminEntity item, @NotNull String fallbackMessage, int itemCount);

        void subscribeRxEvent();

        void unSubscribeRxRemove();

    }
}
