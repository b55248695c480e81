/*
 * Holds a source constant, a tag derived from that source, and a set of A/B test ids kept in
 * ascending order.
 */
package com.telvilia.mobile.common.abtest.dto;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

public class ABTestExtraInfo {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {SHARED_PREF_CACHED, SERVER_SIDE_AB})
    public @interface Extra {
    }

    public static final int SHARED_PREF_CACHED = 0;
    public static final int SERVER_SIDE_AB = 1;

    private final int[] ids;
    private final String tag;
    private final @Extra int source;

    public ABTestExtraInfo(@Extra int source, int... ids) {
        this.source = source;
        this.tag = tagFor(source);
        this.ids = ids;

        // Sorts the caller's own array in place, because ids holds the same reference. Calling
        // with no ids gives an empty array, but passing an explicit null array throws here.
        Arrays.sort(ids);
    }

    public static String tagFor(@Extra int source) {
        // The tag is the prefix joined with the raw int. For example, tagFor(SERVER_SIDE_AB) gives
        // "ABTEST_1".
        return "ABTEST_" + source;
    }

    public @Extra int getSource() {
        return source;
    }

    public String getTag() {
        return tag;
    }
}
