/*
 * A LinearLayout that inflates item_loading_footer into itself on construction. hide and show
 * toggle only its layout_content child, so hiding sets the content to GONE while the footer view
 * stays attached. Both methods expect layout_content to be present in that layout.
 */
package com.telvilia.mobile.commonui.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.commonui.R;

public class LoadingFooterView extends LinearLayout {

    public LoadingFooterView(Context context) {
        super(context);
        initView();
    }

    public LoadingFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_loading_footer, this);
    }

    public void hide() {
        findViewById(R.id.layout_content).setVisibility(View.GONE);
    }

    public void show() {
        findViewById(R.id.layout_content).setVisibility(View.VISIBLE);
    }
}
