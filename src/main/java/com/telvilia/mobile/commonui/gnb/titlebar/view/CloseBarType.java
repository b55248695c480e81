/*
 * Bar with only a close icon, placed in the center slot, and a white background set after each
 * base reset; it registers under the back-title cart style.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.widget.WidgetUtil;

public class CloseBarType extends BaseTitleBar {
    public CloseBarType(Context context) {
        super(context, TitleBarStyle.BACK_TITLE_CART_BAR_TYPE);
    }

    @Override
    protected void resetTitleStyle() {
        super.resetTitleStyle();
        // Set after super, so the white background replaces any background the base reset applied.
        getLayoutBase().setBackgroundColor(WidgetUtil.getColorCompat(getResources(), android.R.color.white));
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_center, R.layout.titlebar_right_close_icon);
    }
}
