/*
 * Immutable view state holding a fresh recommendation value object and two separate visibility
 * flags; a caller builds it once through the constructor and the view reads each part back through
 * its getter.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.viewstate;

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO;
import com.telvilia.mobile.foundation.arch.ViewState;

public final class ShowWishSimilarWidgetState implements ViewState {
    private final CartFreshRecoVO freshRecoVO;
    private final boolean similarWidgetVisible;
    private final boolean recoVisible;

    /**
     * Stores the arguments as given with no null check, so getFreshRecoVO returns null if null was
     * passed here.
     */
    public ShowWishSimilarWidgetState(CartFreshRecoVO cartFreshRecoVO, boolean similarWidgetVisible, boolean recoVisible) {
        this.freshRecoVO = cartFreshRecoVO;
        this.similarWidgetVisible = similarWidgetVisible;
        this.recoVisible = recoVisible;
    }

    public final CartFreshRecoVO getFreshRecoVO() {
        return this.freshRecoVO;
    }

    public final boolean getRecoVisible() {
        return this.recoVisible;
    }

    public final boolean getSimilarWidgetVisible() {
        return this.similarWidgetVisible;
    }
}
