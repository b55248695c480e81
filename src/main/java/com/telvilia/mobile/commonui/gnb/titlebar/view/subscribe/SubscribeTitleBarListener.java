/*
 * Title-bar contract: initTitleBar configures the bar from subscribe type data plus an optional
 * WishButtonClickListener, and updateWishButtonStatus refreshes the wish button, flagging whether
 * the delivery area changed.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view.subscribe;

import com.telvilia.mobile.common.dto.product.TitleBarInfoVO;
import com.telvilia.mobile.common.dto.product.WishButtonVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SubscribeTitleBarListener {
    void initTitleBar(@NotNull TitleBarInfoVO.SubscribeTitleBar.SubscribeTypeVO data, @Nullable WishButtonClickListener wishButtonClickListener);
    void updateWishButtonStatus(@NotNull WishButtonVO data, boolean isDeliveryAreaChanged);
}
