/*
 * Header row of type PROGRESS_BAR that pairs an icon and the text attributes under it with one
 * CartProgressBarItem.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;

import java.util.List;

public class CartProgressRow extends HeaderContent {
    public ImageVO icon;
    public List<TextAttributeVO> iconBottomText;
    public CartProgressBarItem progress;

    @Override
    public RowType getType() {
        return RowType.PROGRESS_BAR;
    }
}
