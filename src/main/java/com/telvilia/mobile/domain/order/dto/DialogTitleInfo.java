/*
 * Holds a dialog title made of styled text pieces, an optional click target and optional icons
 * before and after the text. It also offers a field-by-field copy and an emptiness test that
 * ignores the click target.
 */
package com.telvilia.mobile.domain.order.dto;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class DialogTitleInfo implements VO {
    @Nullable
    public List<TextAttributeVO> text;
    public DialogClickItem clickableInfo;
    public ImageVO textPostfixIcon;
    public ImageVO textPrefixIcon;

    public DialogTitleInfo() {
    }

    /**
     * Copies the four references only, so afterwards both objects share the same text list and
     * icon objects, and a later edit to that list shows through both.
     */
    public static void copy(@NonNull DialogTitleInfo origin, @NonNull DialogTitleInfo copy) {
        copy.text = origin.text;
        copy.clickableInfo = origin.clickableInfo;
        copy.textPostfixIcon = origin.textPostfixIcon;
        copy.textPrefixIcon = origin.textPrefixIcon;
    }

    public boolean isEmpty() {
        // True only when the text is missing or joins to an empty string and both icons are null;
        // for example, a title with an empty joined text but a prefix icon is not empty, while one
        // with only clickableInfo set still is.
        return (text == null || (text != null && (TextUtils.isEmpty(CheckoutUtils.joinTexts(text, false))))) && textPrefixIcon == null &&
                textPostfixIcon == null;
    }
}
