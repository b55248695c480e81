/*
 * Builds the text shown for brand shop search results. buildSearchMessage chains SpannableBuilder
 * calls in a fixed order: the quoted keyword, a resource sentence, the selected filter titles,
 * then a second resource sentence, with two blank lines between blocks. The other two methods put
 * the keyword into a string resource and parse the result with Html.fromHtml.
 */
package com.telvilia.mobile.domain.brandshop.redesign.util;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;

import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class BrandShopSpannedUtils {
    public static SpannableString buildSearchMessage(Context context, List filters, String keyword){
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder(context);
        // Only the two quote marks and the keyword pass true as the third argument. The filter
        // titles are the only text in "#0073E9"; every other piece uses "#222222".
        builder.appendText("'", "#222222",true)
                .appendText(keyword, "#222222", true)
                .appendText("'", "#222222",true)
                .appendText(context.getString(R.string.msg_search_text02), "#222222",false)
                .appendNewline()
                .appendNewline()
                .appendText(joinFilterNames(filters), "#0073E9",false) //필터명 comma 로 조합
                .appendNewline()
                .appendNewline()
                .appendText(context.getString(R.string.msg_search_text03), "#222222",false);
        return builder.build();
    }

    /**
     * Returns "" when CollectionUtil finds no filters, which leaves the colored line between the
     * blank lines empty. Otherwise the selected titles are joined with ", ", so the titles "A" and
     * "B" give "A, B".
     */
    private static String joinFilterNames(List filters){
        StringBuilder stringBuilder = new StringBuilder();
        if(CollectionUtil.isNotEmpty(filters)) {
            stringBuilder.append(FilterUtils.joinSelectedTitlesWith(filters, ", "));
        }
        return stringBuilder.toString();
    }

    /**
     * The keyword is put into the format resource before parsing, so the parser sees the keyword
     * and the resource markup as one string.
     */
    public static CharSequence getDefaultSearchMessage(Context context, String keyword){
        return Html.fromHtml(context.getString(com.telvilia.mobile.domain.brandshop.R.string.brand_shop_search_default_message2, keyword));
    }

    public static CharSequence getEmptySearchMessage(Context context, String keyword){
        return Html.fromHtml(context.getString(com.telvilia.mobile.domain.brandshop.R.string.brand_shop_search_empty_result, keyword));
    }

}
