/*
 * Displays a list of text attribute groups, one child view per group. A group whose expressions
 * differ in size becomes a horizontal row of TextViews; otherwise it becomes a single TextView.
 * The useCenterAligned XML attribute is read once at construction into centerAligned. When set,
 * each child wraps its content and centers horizontally. The setters remove all children first and
 * hide the view when nothing was added.
 */
package com.telvilia.mobile.domain.travel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeListVO;
import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.TravelSpannedUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

/**
 * 리스트에 대한 여러개의 리스트를 표시하는 뷰.
 *
 */
public class TravelMultiTextAttributeListView extends LinearLayout {
    // reference list view align center
    boolean centerAligned = false;

    public TravelMultiTextAttributeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read after super() so getContext() is available; a view built without
        // attributes keeps centerAligned false.
        readAttributes(attrs);
    }

    public TravelMultiTextAttributeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void addAttributeList(TravelTextAttributeListVO item, float letterSpacing) {
        // The size check decides whether the group gets several views or one.
        if (TravelSpannedUtil.hasMixedExpressionSizes(item)) {
            // 크기가 다르면 가로 레이아웃 사용
            addRowLayout(item, letterSpacing);
        } else {
            // 크기가 동일
            addSingleText(item, letterSpacing);
        }
    }

    private void addRowLayout(TravelTextAttributeListVO item, float letterSpacing) {
        final LinearLayout rowLayout = new LinearLayout(getContext());
        rowLayout.setOrientation(HORIZONTAL);
        rowLayout.setGravity(Gravity.CENTER_VERTICAL);
        for (TravelTextAttributeVO attr : item.getExpressions()) {
            final SpannableString spannedString = TravelSpannedUtil.buildSpannableFromAttribute(getContext(), attr);
            // Empty expressions are skipped, but the row itself is still added even if every
            // expression was empty.
            if (!StringUtil.isNotEmpty(spannedString)) {
                continue;
            }
            TextView textView = new TextView(getContext());
            textView.setText(spannedString);
            rowLayout.addView(textView);
            // Spacing is applied only when it is nonzero.
            if (letterSpacing != 0.0f) {
                WidgetUtil.applyLetterSpacing(textView, letterSpacing);
            }
        }

        // Without center alignment the row keeps the default params from addView and its
        // CENTER_VERTICAL gravity.
        if (centerAligned) {
            rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            rowLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        addView(rowLayout);
    }
    private void addSingleText(TravelTextAttributeListVO item, float letterSpacing) {
        final SpannableString spannedString = TravelSpannedUtil.buildSpannableFromList(getContext(), item.getExpressions());
        // A group whose combined text is empty adds no child.
        if (StringUtil.isNotEmpty(spannedString)) {
            final TextView textView = new TextView(getContext());
            if (centerAligned) {
                textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            WidgetUtil.setTextOrHide(textView, spannedString);
            if (letterSpacing != 0.0f) {
                WidgetUtil.applyLetterSpacing(textView, letterSpacing);
            }
            addView(textView);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // The TypedArray must be recycled after the value is read.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TravelMultiTextAttributeListView);
            centerAligned = a.getBoolean(R.styleable.TravelMultiTextAttributeListView_useCenterAligned, false);
            a.recycle();
        }
    }

    public void setAttributeLists(List<TravelTextAttributeListVO> itemList) {
        removeAllViews();
        if (CollectionUtil.isEmpty(itemList)) {
            setVisibility(View.GONE);
        } else {
            for (TravelTextAttributeListVO item : itemList) {
                addAttributeList(item, 0.0f);
            }

            // The view is visible only if at least one child was added, and a mixed-size group
            // always adds a row.
            WidgetUtil.setVisibleOrGone(this, getChildCount() > 0);
        }
    }

    /**
     * The float argument is passed on as letter spacing and is applied to each TextView when it is
     * nonzero.
     */
    public void setAttributeListsWithTextSize(List<TravelTextAttributeListVO> itemList, float textSize) {
        removeAllViews();
        if (CollectionUtil.isEmpty(itemList)) {
            setVisibility(View.GONE);
        } else {
            for (TravelTextAttributeListVO item : itemList) {
                addAttributeList(item, textSize);
            }

            WidgetUtil.setVisibleOrGone(this, getChildCount() > 0);
        }
    }
}
