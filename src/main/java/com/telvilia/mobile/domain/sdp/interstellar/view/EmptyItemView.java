/*
 * Implements OptionItemViewInterface with every method body empty. Any call, with any arguments
 * including nulls, has no effect and keeps no state, so the object can stand in wherever that
 * interface is required.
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

public class EmptyItemView implements OptionItemViewInterface {
    @Override
    public void reset() {
    }

    @Override
    public void bindVendorItem(@NonNull SdpAttributeDetailVO sdpAttributeDetailVO, @NonNull SdpVendorItemVO sdpVendorItemVO, @Nullable String prefixText) {
    }

    @Override
    public void showPrice(@Nullable PriceExpressionDTO priceExpressionDTO, boolean isReplacing) {
    }

    @Override
    public void showValue(@NonNull SdpAttributeDetailVO sdpAttributeDetailVO, @Nullable String value) {
    }

    @Override
    public void bindAttributeDetail(@NonNull SdpAttributeDetailVO sdpAttributeDetailVO, @NonNull String title, @Nullable List<TextAttributeVO> description, @Nullable String value, boolean isShowSelection) {
    }

    /**
     * The listener is discarded, so no click is ever delivered through this object.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
    }

    /**
     * Selection is not stored; later reads cannot reflect this call.
     */
    @Override
    public void setSelected(boolean isSelected) {
    }
}
