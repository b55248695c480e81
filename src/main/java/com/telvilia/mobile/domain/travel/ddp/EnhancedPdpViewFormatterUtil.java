/*
 * Shortens strings for the comment-input row. Each attribute is cut to 11 characters and the
 * vendor name to 10, with "..." added when cut. The attributes are then joined with ", ". Null or
 * empty text becomes an empty string.
 */
package com.telvilia.mobile.domain.travel.ddp;

import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EnhancedPdpViewFormatterUtil {
    /**
     * Cuts only text longer than the limit: "abcdefghijklm" with length 11 gives "abcdefghijk...",
     * while an 11-character text is returned unchanged.
     */
    private static String truncate(String text, int length, String suffix) {
        if (StringUtil.isNotEmpty(text)) {
            return text.length() > length ? text.substring(0, length) + suffix : text;
        }
        return "";
    }

    public static String joinAttributes(List attributes) {
        List items = new ArrayList();
        // A null or empty list joins an empty list, and each element must be a String or the cast
        // throws.
        if (!CollectionUtil.isEmpty(attributes)) {
            for (Iterator it = attributes.iterator(); it.hasNext();) {
                items.add(truncate((String) it.next(), 11, "..."));
            }
        }
        return DelimiterUtil.joinCollectionWith(items, ", ");
    }

    public static String truncateVendorName(String vendorName) {
        return truncate(vendorName, 10, "...");
    }
}
