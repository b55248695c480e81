/*
 * Cart section rendered as a single row built from a nullable list of styled text parts, with an
 * optional bottom divider and an optional message box. Alignment falls back to CENTER when unset,
 * and the four margins start at zero with no setters in this class. getCommonViewType pins the row
 * to CART_SIMPLE_MESSAGE whatever the content.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO;
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.List;

public class MessageSection extends CartSection {
    public enum TextAlignment {
        CENTER,
        START,
        END
    }

    /**
     * All four margins default to 0; they matter alongside useCustomizedMargin.
     */
    private int topMargin = 0;
    private int bottomMargin = 0;
    private int leftMargin = 0;
    private int rightMargin = 0;

    @Nullable private List<TextAttributeVO> message;
    @Nullable private DividerVO bottomDivider;

    private @Nullable TextAlignment textAlignment;
    private boolean useCustomizedMargin;

    // 텍스트의 가운데/좌/우 정렬 설정.
    @NonNull
    public TextAlignment getTextAlignment() {
        // A null alignment falls back to CENTER, so this getter never returns null.
        if (textAlignment == null) {
            return TextAlignment.CENTER;
        }
        return textAlignment;
    }

    // top, left, right, bottom margin 를 개별적으로 설정할지 디자인가이드 Margin 값을 사용할지 값을 결정한다.
    public boolean isUseCustomizedMargin() {
        return useCustomizedMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getBottomMargin() {
        return bottomMargin;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getRightMargin() {
        return rightMargin;
    }

    /**
     * Returns the stored list itself, which may be null or empty.
     */
    @Nullable public List<TextAttributeVO> getMessage() {
        return message;
    }

    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.CART_SIMPLE_MESSAGE;
    }

    @Nullable
    public DividerVO getBottomDivider() {
        return bottomDivider;
    }

    @Nullable
    public MessageBoxVO getRdsMessageBox() {
        return rdsMessageBox;
    }

    /**
     * Declared after its getter; field order has no effect on behavior.
     */
    private @Nullable MessageBoxVO rdsMessageBox;

    /**
     * Always one row, even when message is null or an empty list.
     */
    @Override
    public int getNumberOfItems() {
        return 1;
    }
}
