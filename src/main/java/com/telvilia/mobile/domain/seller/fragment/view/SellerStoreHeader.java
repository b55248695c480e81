/*
 * Vertical header holding a title bar and a search button, inflated from seller_store_header. init
 * inflates the layout and binds the button before it builds the title bar, and the setters guard
 * against missing views. getTitleBarHeight measures the bar on demand, so it returns a value even
 * before a layout pass.
 */
package com.telvilia.mobile.domain.seller.fragment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.R2;

public class SellerStoreHeader extends LinearLayout {
    protected BaseTitleBar titleBar;

    @BindView(R2.id.go_to_search)
    protected Button search;

    public SellerStoreHeader(Context context) {
        super(context);
        init();
    }

    public SellerStoreHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.seller_store_header, this);
        // Binding must come after inflation because go_to_search is part of the inflated layout,
        // and this view serves as its own binding source.
        ButterKnife.bind(this, this);
        setupTitleBar();
        setOrientation(LinearLayout.VERTICAL);
    }

    private void setupTitleBar() {
        // The title bar comes from the builder registered under TITLE_BAR_BUILDER, which is given
        // the white back-and-title style and this header.
        titleBar = ModuleManager.a(CommonUiModule.TITLE_BAR_BUILDER).a(getContext(), TitleBarStyle.WHITE_GNB_BACK_TITLE, this);
        NewGnbUtils.a(ActivityUtil.a(getContext()));
    }

    public void setTitle(String headerTitle) {
        if (titleBar != null) {
            titleBar.setTitle(headerTitle);
        }
    }

    public int getTitleBarHeight() {
        int height = 0;
        if (titleBar != null) {
            // A width spec of 0 is UNSPECIFIED with size 0, and the height is measured AT_MOST the
            // given constant, so the result is the bar's own content height. Without a title bar
            // the method returns 0.
            titleBar.measure(0, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
            height = titleBar.getMeasuredHeight();
        }
        return height;
    }

    public void setHeaderClickListener(OnClickListener listener) {
        if (search != null) {
            search.setOnClickListener(listener);
        }
    }
}
