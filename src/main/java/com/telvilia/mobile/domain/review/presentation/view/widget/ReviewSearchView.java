/*
 * A search box view: it inflates its layout in the constructor, lets callers set the hint text and
 * routes click handling to the inner layout.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.review.R;

/**
 * 리뷰 검색창
 */
public class ReviewSearchView extends FrameLayout {
    ViewGroup layout;
    TextView hintView;

    public ReviewSearchView(final Context context, @Nullable final AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so all inflation happens in the three-argument
        // constructor.
        this(context, attrs, 0);
    }

    public ReviewSearchView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(final Context context) {
        final View rootView = LayoutInflater.from(context).inflate(R.layout.review_search_view, this, true);
        layout = (ViewGroup) rootView.findViewById(R.id.review_search_layout);
        hintView = (TextView) rootView.findViewById(R.id.review_search_hint);
    }

    public void setHintText(@Nullable final String text) {
        hintView.setText(text);
    }

    /**
     * The listener goes to the inner layout through ClickHookDispatcher rather than to this frame,
     * so taps on that layout's area are what fire it.
     */
    @Override
    public void setOnClickListener(final OnClickListener listener) {
        ClickHookDispatcher.setOnClickListener(layout, listener);
    }
}
