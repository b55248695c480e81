/*
 * Describes a cart title made of styled text segments, with optional icons before and after it,
 * click info, and an alignment whose intended values are listed in Alignment.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class CartTitleInfo implements VO {
    @Nullable
    public String alignment;
    public CartClickItem clickableInfo;
    @Nullable
    public List<TextAttributeVO> text;
    public ImageVO textPostfixIcon;
    public ImageVO textPrefixIcon;

    /**
     * Assigns all five fields by reference, so src and dest end up sharing the same text list,
     * click info and icon objects.
     */
    public static void copy(@NonNull CartTitleInfo src, @NonNull CartTitleInfo dest) {
        dest.text = src.text;
        dest.clickableInfo = src.clickableInfo;
        dest.textPostfixIcon = src.textPostfixIcon;
        dest.textPrefixIcon = src.textPrefixIcon;
        dest.alignment = src.alignment;
    }

    /**
     * String values meant for the alignment field; since that field is a plain String, other
     * values are not rejected.
     */
    public interface Alignment {
        String CENTER = "center";
        String LEFT = "left";
        String RIGHT = "right";
    }
}
