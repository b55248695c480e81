/*
 * Maps a divider style name to a Divider.Style: HORIZONTAL_SMALL, HORIZONTAL_MEDIUM and
 * VERTICAL_SMALL map to the same-named styles.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget;

import com.telvilia.mobile.rds.parts.Divider;

public final class RdsDividerViewHolderKt {
    public static final Divider.Style toDividerStyle(String str) {
        return parseDividerStyle(str);
    }

    // Unknown or null names fall back to HORIZONTAL_SMALL
    private static final Divider.Style parseDividerStyle(String str) {
        if (str != null) {
            // Checks the hash first, then equals, so only exact, case-sensitive names match; for
            // example "horizontal_medium" falls through to HORIZONTAL_SMALL.
            int hashCode = str.hashCode();
            if (hashCode != -1376360738) {
                if (hashCode != -520792080) {
                    if (hashCode == -11023092 && str.equals("HORIZONTAL_SMALL")) {
                        return Divider.Style.HORIZONTAL_SMALL;
                    }
                } else if (str.equals("HORIZONTAL_MEDIUM")) {
                    return Divider.Style.HORIZONTAL_MEDIUM;
                }
            } else if (str.equals("VERTICAL_SMALL")) {
                return Divider.Style.VERTICAL_SMALL;
            }
        }
        return Divider.Style.HORIZONTAL_SMALL;
    }
}
