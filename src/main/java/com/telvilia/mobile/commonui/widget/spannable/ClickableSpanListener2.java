/*
 * Callback pair that receives the whole TextAttributeVO when a clickable span is shown and when it
 * is clicked.
 */
package com.telvilia.mobile.commonui.widget.spannable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;

import org.jetbrains.annotations.NotNull;

public interface ClickableSpanListener2 {
    void showClickableSpan(@NotNull TextAttributeVO textAttributeVO);
    void clickClickableSpan(@NotNull TextAttributeVO textAttributeVO);
}
