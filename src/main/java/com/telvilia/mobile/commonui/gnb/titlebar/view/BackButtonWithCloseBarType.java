/*
 * Back, title and close bar for code 3, whose right-side layout depends on the hosting activity.
 * Purchase activities get the purchase-cancel layout, and all others get the plain close layout.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.PurchaseActivityMarker;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

public class BackButtonWithCloseBarType extends BaseTitleBar {

    public BackButtonWithCloseBarType(Context context) {
        super(context, TitleBarStyle.BACK_BUTTON_WITH_CLOSE_BAR_TYPE);
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);

        // findActivity resolves the activity behind the inherited context. If it returns null,
        // instanceof is false and the plain close layout is inflated.
        if (ActivityUtil.findActivity(context) instanceof PurchaseActivityMarker) {
            inflateStub(R.id.layout_right, R.layout.titlebar_right_purchase_cancel);

        } else {
            inflateStub(R.id.layout_right, R.layout.titlebar_right_close);
        }
    }
}
