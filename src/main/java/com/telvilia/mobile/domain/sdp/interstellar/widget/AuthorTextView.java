/*
 * Text view that shows one author as styled text: the author's first name in dark gray at 14dp,
 * followed by the postfix in a lighter gray when the postfix is not empty. Only the constructor
 * taking an SdpAuthorVO binds content; the layout-inflation constructors leave the text empty.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAuthorVO;
import com.telvilia.mobile.foundation.util.StringUtil;

public class AuthorTextView extends AppCompatTextView {
    public AuthorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AuthorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AuthorTextView(Context context, SdpAuthorVO author) {
        super(context);
        bindAuthor(author);
    }

    private void bindAuthor(SdpAuthorVO author) {
        // Only the first name is shown, so the author must carry at least one name; AuthorsView
        // passes single-name copies.
        SpannableString span = new SpannableString(author.getName().get(0));
        // 14dp is converted to pixels because this AbsoluteSizeSpan takes pixel sizes.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(WidgetUtil.dpToPx(14));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(WidgetUtil.parseColor("#555555"));

        span.setSpan(sizeSpan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(colorSpan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        append(span);

        if(StringUtil.isNotEmpty(author.getPostfix())) {
            // A leading space separates the postfix from the name, e.g. name "Kim" with postfix
            // "ed." reads "Kim ed.".
            SpannableString postfixSpan = new SpannableString(" " + author.getPostfix());
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(WidgetUtil.parseColor("#888888"));

            // The same size span is reused so that the name and the postfix share one size.
            postfixSpan.setSpan(sizeSpan, 0, postfixSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            postfixSpan.setSpan(colorSpan2, 0, postfixSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            append(postfixSpan);
        }
    }
}
