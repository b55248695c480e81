/*
 * Wraps text or an image URL in small HTML snippets, inserting the values verbatim.
 */
package com.telvilia.mobile.foundation.util;

public class HtmlUtil {
    public static String imageHtml(final String imageUrl) {
        if (UrlUtil.isImageUrl(imageUrl)) {
            return "<html><body><img src=\"" + imageUrl + "\" width=\"100%\"/></body></html>";
        }
        // Returns null when UrlUtil.isImageUrl rejects the URL, so callers must check for null.
        return null;
    }

    public static String colorText(final String text, final String rbg, final boolean isBold) {
        if (isBold) {
            return "<font color='"+ rbg + "'><b>" + text + "</b></font>";
        }

        return "<font color='"+ rbg + "'>" + text + "</font>";
    }

}
