/*
 * A vertical LinearLayout shows a variable list of key/value lines, each a TextView with the value
 * in bold. setData reuses TextViews by index from a pool that only grows. It hides every pooled
 * view first, then binds one per pair and creates and attaches new views only when the pool is too
 * short. Lines left over from a longer earlier list stay attached but hidden.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.List;

/**
 * 여러 줄로 표시되는 가변 아이템 View
 */
public class FlexibleAttributeViews extends LinearLayout {
    /**
     * Pool of rows, in the same order as they were added to this layout; it never shrinks.
     */
    private final List<TextView> itemViews = new ArrayList<>();

    public FlexibleAttributeViews(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView createItemView() {
        TextView item = new TextView(getContext());
        item.setTextSize(14);
        // The color span applied in bindItem covers the whole text and takes precedence over this
        // text color.
        item.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_black_text_02));

        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Rows fill the width and are spaced by a 4dp top margin.
        params.setMargins(0, Dp.toPx(getContext(), 4), 0, 0);
        item.setLayoutParams(params);
        return item;
    }

    private void bindItem(@NonNull TextView item, @Nullable String key, @Nullable String value) {
        // A row whose key and value are both null or empty is hidden instead of shown blank.
        if (StringUtil.isEmpty(key) && StringUtil.isEmpty(value)) {
            item.setVisibility(GONE);
            return;
        }

        // Example: key "Size" and value "M" give "Size: M" with only "M" bold. A value alone gives
        // just the bold value, and a key alone gives the plain key with no colon.
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (StringUtil.isNotEmpty(key)) {
            text.append(key);
        }

        if (StringUtil.isNotEmpty(value)) {
            if (StringUtil.isNotEmpty(key)) {
                text.append(": ");
            }

            SpannableStringBuilder valueSpannable = new SpannableStringBuilder(value);
            valueSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, valueSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(valueSpannable);
        }

        text.setSpan(new ForegroundColorSpan(WidgetUtil.getColor(this.getResources(), com.telvilia.mobile.commonui.R.color.black_111111)), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        item.setText(text);
        item.setVisibility(VISIBLE);
    }

    public void setData(@NonNull List<Pair<String, String>> items) {
        // A null or empty list hides the whole layout and leaves the pooled rows as they were.
        if (CollectionUtil.isEmpty(items)) {
            setVisibility(View.GONE);
            return;
        }

        // Hiding all rows first means rows beyond the new size stay hidden. For example, after 3
        // lines, setting 2 leaves the third GONE.
        for (TextView item : itemViews) {
            item.setVisibility(GONE);
        }

        for(int index = 0; index < items.size(); index++) {
            // getOrDefault yields null past the end of the pool, which triggers creating a new
            // row.
            TextView item = ListUtil.getOrDefault(itemViews, index, null);
            if (item == null) {
                item = createItemView();
                itemViews.add(item);
                // reused items are already attached
                addView(item);
            }
            Pair<String, String> pair = items.get(index);
            bindItem(item, pair.first, pair.second);
        }

        setVisibility(View.VISIBLE);
    }
}
