/*
 * A RelativeLayout that inflates common_view_top_button into itself and keeps its body and button
 * children. setBottomMargin rewrites the body's bottom margin, which needs the body's layout
 * params to be RelativeLayout params. setScrollTo scrolls the body's content to vertical offset y,
 * with x always 0.
 */
package com.telvilia.mobile.commonui.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvilia.mobile.commonui.R;

public class TopButtonView extends RelativeLayout {
    RelativeLayout body;
    ImageView button;

    public TopButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.common_view_top_button, this);

        body = view.findViewById(R.id.top_button_body);
        button = view.findViewById(R.id.top_button);
    }

    public void setBottomMargin(int number) {
        LayoutParams params = (LayoutParams) body.getLayoutParams();
        params.bottomMargin = number;
        body.setLayoutParams(params);
    }

    public void setScrollTo(int y) {
        body.scrollTo(0, y);
    }
}
