/*
 * Defines the MVP view contract a cart presenter drives to show messages, the app bar, a wish
 * tooltip and the tab list. The tab lists and the message may be null, but the tooltip must not
 * be.
 */
package com.telvilia.mobile.domain.cart.presentation.view;

import com.telvilia.mobile.domain.cart.common.dto.CartTabVO;
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartInterface extends MvpView {
    void toast(@Nullable String msg);

    void showAppBarLayout();

    void showCartWishTooltip(@NotNull CartToolTipVO cartToolTipVO);

    void setTabScrollState(@Nullable List<CartTabVO> list);

    void showTabs(@Nullable List<CartTabVO> list);
}
