/*
 * Enumerates keys for per-item state, each paired with the Class of the value kept under it, such
 * as Boolean for flags or Integer for positions and heights.
 */
package com.telvilia.mobile.common.dto;

import com.telvilia.mobile.common.dto.cart.CRMMAddToCartVO;
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO;
import com.telvilia.mobile.common.dto.product.FindSimilarProductsVO;
import com.telvilia.mobile.common.dto.product.PromotionTimerInfoVO;
import com.telvilia.mobile.common.dto.widget.RatingSubmitState;
import com.telvilia.mobile.common.dto.widget.SizeVO;
import com.telvilia.mobile.common.dto.widget.transfer.GridPaginationState;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StateKey {

	LIST_ADD_TO_CART(ListAddToCartVO.class),

	CRMM_ADD_TO_CART(CRMMAddToCartVO.class),

	FIND_SIMILAR_PRODUCT(FindSimilarProductsVO.class),

	BUTTON_ANIMATION(ButtonAnimationVO.class),

	BUTTON_ANIMATION_INTERACTION(InteractionVO.class),

	REFERRER(String.class),

	MARKED_TO_DELETE(Boolean.class),

	PROMOTION_TIMER(PromotionTimerInfoVO.class),

	IMAGE_SIZE(SizeVO.class),

	IS_WISH_LIST_TOOLTIP_SHOWN(Boolean.class),

	IS_SHOWN(Boolean.class),

	DOUBLE_GRID_POSITION(Boolean.class),

	SELECTED_TAB_POSITION(Integer.class),

	IS_FULL_WEB_VIEW_BIND(Boolean.class),

	IS_ERROR(Boolean.class),

	PRODUCT_GROUP_MAX_HEIGHT(Integer.class),

	IS_STICKY_VIEW_INITIALISED(Boolean.class),

	CACHED_VIEW_HEIGHT(Integer.class),

	IS_BOTTOM_BUTTON_ROLLING_BADGE_TRIGGER_POINT(Boolean.class),

	ROLLING_BADGE_TRIGGER_VIEW_TYPE(Boolean.class),

	IS_EXPANDED(Boolean.class),

	IS_DIRECT_BUY_BUTTON_CLICKED(Boolean.class),

	REVIEW_RATING_STATE(RatingSubmitState.class),

	IS_CIRCULAR_BTN_CLICKED(Boolean.class),

	GRID_PAGINATION_STATE(GridPaginationState.class)
	;

	/**
	 * Several keys share the same class, Boolean most often, so a class does not identify a single
	 * key.
	 */
	@NotNull
	private final Class<?> value;

    @NotNull
    public final Class<?> getValue() {
        return this.value;
    }

    /**
     * Each constant passes its class here once at class initialization; the field is final, so the
     * pairing never changes at runtime.
     */
    StateKey(Class<?> value) {
        this.value = value;
    }

    @Override
    @NotNull
    public String toString() {
        return super.toString() + "(" + this.value + ")";
    }

	@NotNull
	public static EnumEntries<StateKey> getEntries() {
		return $ENTRIES;
	}
	private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());
}
