/*
 * Builds styled messages for brand shop search screens with SpannedUtil's SpannableBuilder. Each
 * method makes a builder on the given context, appends text pieces that each carry a color and a
 * boolean flag, and returns the built SpannableString. buildResultMessage quotes the keyword, then
 * adds a string resource, an optional paragraph of filter names and a closing string resource.
 * buildQueryMessage and buildCountMessage take their colors from color resources instead of hex
 * strings. No state is kept between calls.
 */
package com.telvilia.mobile.domain.brandshop.util;

import android.content.Context;
import android.text.SpannableString;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class BrandShopSpannedUtil {

    public static SpannableString buildResultMessage(final Context context, final String keyword, final List filters) {
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder(context);

        // The quotes and the keyword share one color and pass true as the flag, while the resource
        // text that follows passes false, so the keyword is styled apart from the sentence.
        builder.appendText("'", "#222222", true)
                .appendText(keyword, "#222222", true)
                .appendText("'", "#222222", true)
                .appendText(context.getString(R.string.msg_search_text02), "#222222", false);

        // With a null or empty list the filter paragraph is skipped entirely, so no extra blank
        // lines appear. Otherwise two newlines put the names in their own paragraph, in a
        // different color.
        if (CollectionUtil.isNotEmpty(filters)) {
            builder.appendNewline()
                    .appendNewline()
                    .appendText(joinFilterNames(filters), "#0073E9", false);
        }

        // The closing text is always appended, after two newlines, whether or not filters were
        // shown.
        builder.appendNewline()
                .appendNewline()
                .appendText(context.getString(R.string.msg_search_text03), "#222222", false);
        return builder.build();
    }

    /**
     * Returns an empty string for a null or empty list. Otherwise it returns what
     * FilterUtil.joinSelectedNames gives with a comma-and-space separator.
     */
    private static String joinFilterNames(final List filters) {
        StringBuilder names = new StringBuilder();
        if (CollectionUtil.isNotEmpty(filters)) {
            names.append(FilterUtil.joinSelectedNames(filters, ", "));
        }
        return names.toString();
    }

    public static SpannableString buildQueryMessage(final Context context, final String keyword) {
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder(context);
        // The quotes are added by string concatenation, so a null keyword would show as the text
        // null between quotes.
        builder.appendColorText("'" + keyword + "'", ContextCompat.getColor(context, R.color.blue_0073e9), true);
        builder.appendSpace();
        builder.appendColorText(context.getString(R.string.msg_search_text02), ContextCompat.getColor(context, R.color.black_111111), true);
        builder.appendNewline();
        builder.appendColorText(context.getString(R.string.msg_search_text03), ContextCompat.getColor(context, R.color.black_111111), true);
        return builder.build();
    }

    /**
     * The count becomes text through String.valueOf. appendSpace separates the prefix from the
     * count, but nothing separates the count from the suffix.
     */
    public static SpannableString buildCountMessage(final Context context, final int count, final String prefix, final String suffix) {
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder(context);
        builder.appendColorText(prefix, ContextCompat.getColor(context, R.color.black_111111), false);
        builder.appendSpace();
        builder.appendColorText(String.valueOf(count), ContextCompat.getColor(context, R.color.black_111111), true);
        builder.appendColorText(suffix, ContextCompat.getColor(context, R.color.black_111111), false);
        return builder.build();
    }
}
