/*
 * Builds a vertical divider from two full-width stripes, 1dp and then 9dp, each a solid colour,
 * added in code by the constructor. The presenter is made from the context's hash code, and the
 * view implements hide, which collapses the whole divider.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.presenter.SdpDividerPresenter;
import com.telvilia.mobile.foundation.mvp.MvpLinearLayout;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;

public class SdpDividerView extends MvpLinearLayout implements SdpDividerViewInterface {

    @Override
    public MvpPresenter createPresenter() {
        // Returns a new presenter on every call, not a cached one.
        return getDividerPresenter();
    }

    public SdpDividerView(Context context) {
        super(context);

        addDividers(context);
    }

    /**
     * The stripes stack top to bottom, and their heights are converted from dp to pixels.
     */
    private void addDividers(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    WidgetUtil.dpToPx(1));
            View view = new View(context);
            view.setBackgroundColor(Color.parseColor("#dddddd"));
            addView(view, layoutParams);
        }
        {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    WidgetUtil.dpToPx(9));
            View view = new View(context);
            view.setBackgroundColor(Color.parseColor("#eeeeee"));
            addView(view, layoutParams);
        }
    }

    public SdpDividerPresenter getDividerPresenter() {
        return (new SdpDividerPresenter(this.getContext().hashCode()));
    }

    @Override
    public void hide() {
        // GONE removes the divider from layout entirely instead of leaving blank space.
        this.setVisibility(View.GONE);
    }
}
