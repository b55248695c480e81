/*
 * Declares the outer and inner grid spacing for an item. DefaultImpls returns fixed fallbacks of
 * 16 and 12 and ignores the item passed in.
 */
package com.telvilia.mobile.domain.livestream.widget.commonlist;

public interface StreamGirdItem {

    public int getGridOuterSpacing();

    int getGridInnerSpacing();

    public static final class DefaultImpls {
        public static int getDefaultGridOuterSpacing(StreamGirdItem $this) {
            return 16;
        }

        public static int getDefaultGridInnerSpacing(StreamGirdItem $this) {
            return 12;
        }
    }
}
