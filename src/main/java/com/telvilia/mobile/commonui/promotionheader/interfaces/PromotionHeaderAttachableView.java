/*
 * MVP view contract for a screen that hosts the promotion header. It is driven to expand, collapse
 * or hide the promotion with animation, block or unblock interaction, show or hide the section,
 * take promotion data and follow event links.
 */
package com.telvilia.mobile.commonui.promotionheader.interfaces;

import com.telvilia.mobile.commonui.promotionheader.dto.PromotionDataEntityVO;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface PromotionHeaderAttachableView extends MvpView {
    void expandPromotionWithAnimation();
    void collapsePromotionWithAnimation();
    void hidePromotionWithAnimation();
    void moveToEventPage(@NotNull String promotionEventLink);

    void blockInteraction();
    void unblockInteraction();
    void hidePromotionSection();
    void showPromotionSection();

    void initialize();

    void setPromotionData(@NotNull PromotionDataEntityVO entity, boolean animate);

    void handleCoupangSchemeUrl(@NotNull String promotionEventLink);
}
