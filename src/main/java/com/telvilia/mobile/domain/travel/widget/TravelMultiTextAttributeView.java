/*
 * Shows each text attribute in its own TextView, ending overlong text with an ellipsis and
 * optionally capping the line count. setTextsWithMaxLines removes all children and adds one view
 * per text, skipping texts whose spannable is empty. The view is hidden when the list is empty or
 * no view was added. setTexts does the same with no line cap.
 */
package com.telvilia.mobile.domain.travel.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

/**
 * 텍스트를 여러개 표시하는 뷰.
 *
 */
public class TravelMultiTextAttributeView extends LinearLayout {
    public TravelMultiTextAttributeView(Context context) {
        super(context);
    }

    public TravelMultiTextAttributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TravelMultiTextAttributeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void addTextView(TravelTextAttributeVO textVO, Integer maxLines) {
        final SpannableString spannableString = TravelSpannedUtil.buildSpannableFromAttribute(getContext(), textVO);
        if (StringUtil.isNotEmpty(spannableString)) {
            final TextView textView = new TextView(getContext());
            // maxLines is unboxed here, so 0 or a negative value means no cap, and null throws a
            // NullPointerException.
            if (maxLines > 0) {
                textView.setMaxLines(maxLines);
            }
            // The ellipsis takes effect only when a line cap truncates the text.
            textView.setEllipsize(TextUtils.TruncateAt.END);
            WidgetUtil.setTextOrHide(textView, spannableString);
            addView(textView);
        }
    }

    /**
     * 리스트 형태의 텍스트를 세팅한다.
     *
     */
    public void setTexts(List<TravelTextAttributeVO> texts) {
        // A value of 0 means no line cap.
        setTextsWithMaxLines(texts, 0);
    }

    public void setTextsWithMaxLines(List<TravelTextAttributeVO> texts, Integer maxLines) {
        removeAllViews();
        if (CollectionUtil.isEmpty(texts)) {
            setVisibility(View.GONE);
        } else {
            for (TravelTextAttributeVO item : texts) {
                addTextView(item, maxLines);
            }

            // The view is visible only if at least one text produced a view.
            WidgetUtil.setVisibleOrGone(this, getChildCount() > 0);
        }
    }
}
