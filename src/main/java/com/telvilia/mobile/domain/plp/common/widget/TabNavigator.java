/*
 * Provides a LinearLayout that, when built from XML, inflates a category layout into itself and
 * keeps that layout's base container. It holds one tab listener that TabTagClickListener in the
 * same package reads directly; the listener stays null until setOnTabListener is called.
 */
package com.telvilia.mobile.domain.plp.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.plp.common.R;

import java.util.ArrayList;
import java.util.List;

public class TabNavigator extends LinearLayout {
    /**
     * Package-private so TabTagClickListener can reach it; while null, clicks forwarded by that
     * class do nothing.
     */
    OnTabListener listener;
    private List<TextView> tabViews = new ArrayList<TextView>();
    private LinearLayout.LayoutParams layoutParams;
    private LinearLayout baseLayout;


    public static class TabOptions {

    }

    public TabNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    private void initLayout() {
        // Zero width with weight 1 gives each child using these params an equal share of the row's
        // width in a horizontal LinearLayout.
        layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;

        // Passing this as root attaches the inflated views as children, which findViewById on the
        // next line needs; with the two lines swapped, the lookup returns null.
        inflate(getContext(), R.layout.inc_comprehensive_category, this);
        baseLayout = (LinearLayout) findViewById(R.id.layout_base);
    }

    public void setOnTabListener(OnTabListener listener) {
        this.listener = listener;
    }


    public interface OnTabListener {
        void onTabSelected(int position);
    }


}
