/*
 * Contract for a single option item view. bindAttributeDetail fills it from an option with its
 * label, text attributes, the currently selected label and whether it can be selected.
 * bindVendorItem binds it with a matching vendor item. reset, showPrice and showValue cover
 * resetting and rendering the price and value, and the last two methods mirror the Android View
 * click and selected setters.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;

import java.util.List;

public interface OptionItemViewInterface {
    void bindAttributeDetail(@NonNull SdpAttributeDetailVO attributeDetail,
                             @NonNull String label, @Nullable List<TextAttributeVO> insTextAttributes,
                             @Nullable String selectedLabel, boolean selectable);

    void bindVendorItem(@NonNull SdpAttributeDetailVO attributeDetail,
                        @NonNull SdpVendorItemVO vendorItem,
                        @Nullable String selectedLabel);

    void reset();
    void showPrice(@Nullable PriceExpressionDTO priceExpression, boolean isGroup);
    void showValue(@NonNull SdpAttributeDetailVO attributeDetail, @Nullable String selectedLabel);

    void setOnClickListener(@Nullable View.OnClickListener listener);
    void setSelected(boolean selected);
}
