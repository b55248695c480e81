/*
 * Exposes DEFAULT_MARGIN, a public integer constant equal to 16, for other classes.
 */
package com.telvilia.mobile.commonui.widgetplatform;

public final class PaddingItemDecorationKt {
    public static final int DEFAULT_MARGIN = 16;
}
