/*
 * FrameLayout that inflates a layout with two containers, an extra area and a filter area, and
 * hands them to callers so they can add views to each. All three constructors chain into the one
 * that inflates, so the containers are set up on every creation path.
 */
package com.telvilia.mobile.commonui.filter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.R;

/**
 * 추가 영역과 필터 영역, 두 개의 레이아웃을 담는 레이아웃.
 */
public class DummyFilterLayout extends FrameLayout {

    /**
     * Found by id in the inflated layout; set once in initLayout and never replaced.
     */
    private ViewGroup extraLayout;
    private ViewGroup filterLayout;

    public DummyFilterLayout(Context context) {
        this(context, null);
    }

    public DummyFilterLayout(Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DummyFilterLayout(Context context, @Nullable final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout();
    }

    private void initLayout() {
        // Inflating with this as the root makes the layout's content children of this FrameLayout.
        View root = View.inflate(getContext(), R.layout.layout_dummy_filter, this);
        extraLayout = root.findViewById(R.id.layout_extra);
        filterLayout = root.findViewById(R.id.layout_filter);
    }

    public ViewGroup getExtraLayout() {
        return extraLayout;
    }

    public ViewGroup getFilterLayout() {
        return filterLayout;
    }
}
