/*
 * Carries a title and a message, each a nullable list of styled text segments, as a cart list
 * entity shown with the CART_TITLED_MESSAGE view type.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CartTitledMessage implements VO, CommonListEntity {
    @Nullable
    private List<TextAttributeVO> message;
    @Nullable
    private List<TextAttributeVO> title;

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_TITLED_MESSAGE;
    }

    @Nullable
    public List<TextAttributeVO> getMessage() {
        return message;
    }

    /**
     * Stores the list reference exactly as passed; null is allowed, and getMessage then returns
     * null.
     */
    public void setMessage(@Nullable List<TextAttributeVO> text) {
        message = text;
    }

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setTitle(@Nullable List<TextAttributeVO> text) {
        title = text;
    }

    /**
     * Always returns null, so this entity provides no logging data to whatever lists it.
     */
    @Override
    public LoggingVO getLoggingVO() {
        return null;
    }
}
