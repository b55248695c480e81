/*
 * Describes one substitute vendor offer through public fields, plus a price expression derived on
 * demand. processPriceExpression must run before getPriceExpression, otherwise the getter returns
 * null.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.cart.dto.SubPriceEntry;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.ArrayList;
import java.util.List;

public class CartSubItemDTO implements DTO {
    public long itemId;
    public long productId;
    public long vendorItemId;
    public boolean bestPriceGuaranteed3P;
    @Nullable
    public SubPriceEntry cartItemPrice;
    public long freeShippingConditionalPrice;
    @Nullable
    public String itemState;
    public int type;
    public boolean existingInCart;
    @Nullable
    public String imageUrl;
    @Nullable
    public String vendorId;
    @Nullable
    public String vendorType;
    @Nullable
    public String vendorDeliveryType;
    @Nullable
    public String vendorName;
    @Nullable
    public String title;
    @Nullable
    public List<TextAttributeVO> deliveryChargeExpressions;
    @Nullable
    public List<TextAttributeVO> dawnOnlyMessage;
    @Nullable
    public List<TextAttributeVO> deliveryChargeConditionExpressions;
    /**
     * Private with no setter, so only processPriceExpression fills it.
     */
    @Nullable
    private List<TextAttributeVO> priceExpression;

    @Nullable
    public List<TextAttributeVO> getPriceExpression() {
        return priceExpression;
    }

    /**
     * Builds a fresh two-entry list, price first and currency second, each through SpannedUtil.K
     * with the same color. When cartItemPrice is null the list is left as it was, so it stays null
     * or keeps the result of an earlier call.
     */
    public void processPriceExpression(@NonNull String currencyColorHex) {
        if (cartItemPrice != null) {
            priceExpression = new ArrayList<>();
            priceExpression.add(SpannedUtil.K(cartItemPrice.price, currencyColorHex, true, 18));
            priceExpression.add(SpannedUtil.K(cartItemPrice.currency, currencyColorHex, false, 14));
        }
    }
}
