/*
 * Holds a dialog title as styled text segments, with an optional click target and optional icons
 * before and after the text. copy moves every field from one instance to another by reference.
 * isEmpty decides whether there is anything to draw. It joins the text with
 * CheckoutUtils.joinTexts and checks both icons.
 */
package com.telvilia.mobile.domain.checkout.dto;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class DialogTitleInfo implements VO, Serializable {
    @Nullable
    private List<TextAttributeVO> text;
    @Nullable
    private DialogClickItem clickableInfo;
    @Nullable
    private ImageVO textPostfixIcon;
    @Nullable
    private ImageVO textPrefixIcon;

    /**
     * This is a shallow copy. The text list, the click item and both icons end up shared between
     * `from` and `to`.
     */
    public static void copy(@NonNull final DialogTitleInfo from, @NonNull final DialogTitleInfo to) {
        to.text = from.text;
        to.clickableInfo = from.clickableInfo;
        to.textPostfixIcon = from.textPostfixIcon;
        to.textPrefixIcon = from.textPrefixIcon;
    }

    @Nullable
    public List<TextAttributeVO> getText() {
        return text;
    }

    public void setText(@Nullable List<TextAttributeVO> text) {
        this.text = text;
    }

    @Nullable
    public DialogClickItem getClickableInfo() {
        return clickableInfo;
    }

    public void setClickableInfo(@Nullable DialogClickItem clickableInfo) {
        this.clickableInfo = clickableInfo;
    }

    @Nullable
    public ImageVO getTextPostfixIcon() {
        return textPostfixIcon;
    }

    public void setTextPostfixIcon(@Nullable ImageVO textPostfixIcon) {
        this.textPostfixIcon = textPostfixIcon;
    }

    @Nullable
    public ImageVO getTextPrefixIcon() {
        return textPrefixIcon;
    }

    public void setTextPrefixIcon(@Nullable ImageVO textPrefixIcon) {
        this.textPrefixIcon = textPrefixIcon;
    }

    /**
     * Returns true only when there is nothing visible to draw. That means the text is null or
     * joins to an empty string, and both icons are null. For example, a non-null text list that
     * joins to "" with no icons gives true, while the same text with only a prefix icon gives
     * false. clickableInfo plays no part in the result.
     */
    public boolean isEmpty() {
        return (text == null || (text != null && TextUtils.isEmpty(CheckoutUtils.joinTexts(text, false))))
                && textPrefixIcon == null
                && textPostfixIcon == null;
    }
}
