/*
 * A product item shown with the BUY_LATER_HEADER view type. It holds nullable public header data:
 * a group id, an action button, a title made of text attributes, and a help link together with its
 * label text.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.List;

public class CartHeaderProductItem extends CartProductItem {

    @Nullable
    public String groupId;

    @Nullable
    public TextButtonVO actionButton;

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.BUY_LATER_HEADER;
    }

    @Nullable
    public List<TextAttributeVO> title;

    @Nullable
    public String helpLinkText;

    @Nullable
    public CartClickItem helpLink;
}
