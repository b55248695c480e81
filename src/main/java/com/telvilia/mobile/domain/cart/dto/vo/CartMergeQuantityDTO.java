/*
 * Holds a cart quantity response: quantity data, a coupon badge, layout pieces keyed by string, a
 * snackbar for the maximum quantity limit and the total summary, plus the popup data inherited
 * from PopupRelatedData. Only the layout map and the total summary have setters, so they are the
 * only fields other classes can replace after the object exists. Every field may be null, and
 * callers must check each one.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.Map;

public class CartMergeQuantityDTO extends PopupRelatedData implements DTO {
    @Nullable
    private CartQuantityVO cartQuantity;
    @Nullable
    private CartAdditionalInfo couponBadge;
    @Nullable
    private Map<String, LegoPieceVO<?>> layoutMap;
    @Nullable
    private SnackbarVO maxQuantityLimitSnackBar;
    @Nullable
    private CartTotalSummary totalSummary;

    @Nullable
    public CartQuantityVO getCartQuantity() {
        return this.cartQuantity;
    }

    @Nullable
    public CartAdditionalInfo getCouponBadge() {
        return this.couponBadge;
    }

    @Nullable
    public Map<String, LegoPieceVO<?>> getLayoutMap() {
        return this.layoutMap;
    }

    @Nullable
    public SnackbarVO getMaxQuantityLimitSnackBar() {
        return this.maxQuantityLimitSnackBar;
    }

    @Nullable
    public CartTotalSummary getTotalSummary() {
        return this.totalSummary;
    }

    /**
     * The map is stored by reference, so later changes made through the caller's map show here;
     * passing null clears the layout pieces.
     */
    public void setLayoutMap(@Nullable Map<String, LegoPieceVO<?>> layoutMap) {
        this.layoutMap = layoutMap;
    }

    public void setTotalSummary(@Nullable CartTotalSummary totalSummary) {
        this.totalSummary = totalSummary;
    }
}
