package com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item;

import org.jetbrains.annotations.NotNull;

/**
 * 카드에 표시되는 장바구니 정보 스타일
 */
public final class ProductCardViewKt {
    /**
     * Value for the RDS add-to-cart info style named above.
     */
    @NotNull
    public static final String ADD_TO_CART_INFO_STYLE_RDS = "RDS";
}
