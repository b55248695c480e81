package com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip;

/**
 * updateTopButton also takes butoomPadding, which the javadoc above it leaves undocumented.
 */
public interface CartTooltipMvpView {

    /**
     * Update topButton visibility.
     * If CartTopButton needs to be shown, updateTopButton(true).
     *
     * @param isShown whether TopButton will be shown or hidden.
     */
    void updateTopButton(boolean isShown, int butoomPadding);
}
