/*
 * Holds a select-all response: a coupon badge, layout pieces keyed by string, the selection
 * status, tooltips keyed by tooltip type, the total summary and a sign-up nudge type, plus popup
 * data from PopupRelatedData. Every field may be null. Callers read the fields through getters.
 * Only the layout map and the tooltips can be replaced later.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.domain.cart.common.dto.CartToolTipVO;
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.domain.cart.dto.WowSignUpNudgeType;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.Map;

public class CartSelectAllV3DTO extends PopupRelatedData implements DTO {
    @Nullable
    private CartAdditionalInfo couponBadge;
    @Nullable
    private Map<String, LegoPieceVO<?>> layoutMap;
    @Nullable
    private CartSelectStatusDTO selectStatus;
    /**
     * Because tooltips are keyed by tooltip type, each type holds at most one tooltip.
     */
    @Nullable
    private Map<CartToolTipVO.CartToolTipType, CartToolTipVO> tooltips;
    @Nullable
    private CartTotalSummary totalSummary;

    @Nullable
    private WowSignUpNudgeType wowSignUpNudgeType;

    @Nullable
    public CartAdditionalInfo getCouponBadge() {
        return couponBadge;
    }

    @Nullable
    public Map<String, LegoPieceVO<?>> getLayoutMap() {
        return layoutMap;
    }

    @Nullable
    public CartSelectStatusDTO getSelectStatus() {
        return selectStatus;
    }

    @Nullable
    public Map<CartToolTipVO.CartToolTipType, CartToolTipVO> getTooltips() {
        return tooltips;
    }

    @Nullable
    public CartTotalSummary getTotalSummary() {
        return totalSummary;
    }

    @Nullable
    public WowSignUpNudgeType getWowSignUpNudgeType() {
        return wowSignUpNudgeType;
    }

    /**
     * The map is stored by reference; passing null drops all layout pieces.
     */
    public void setLayoutMap(@Nullable Map<String, LegoPieceVO<?>> map) {
        layoutMap = map;
    }

    /**
     * This setter is public only so tests can inject tooltips; production code only reads them.
     */
    @VisibleForTesting
    public void setTooltips(@Nullable Map<CartToolTipVO.CartToolTipType, CartToolTipVO> map) {
        tooltips = map;
    }
}
