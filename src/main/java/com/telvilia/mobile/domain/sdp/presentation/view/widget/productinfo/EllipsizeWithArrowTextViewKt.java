/*
 * Holds the default ellipsize text constant: three dots followed by a space.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productinfo;

import org.jetbrains.annotations.NotNull;

public final class EllipsizeWithArrowTextViewKt {
    @NotNull
    public static final String DEFAULT_ELLIPSIZE_TEXT = "... ";
}
