/*
 * Title bar with a back arrow, a title and a flat search button; with no reset override it keeps
 * the base styling.
 */
package com.telvilia.mobile.commonui.gnb.titlebar.view;

import android.content.Context;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;

public class BackTitleSearchBarType extends BaseTitleBar {

    public BackTitleSearchBarType(Context context) {
        super(context, TitleBarStyle.BACK_TITLE_SEARCH_BAR_TYPE);
    }

    /**
     * The right slot takes the search layout where the cart bars put their cart layout.
     */
    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.titlebar_left_back_flat);
        inflateStub(R.id.layout_center, R.layout.titlebar_center_title);
        inflateStub(R.id.layout_right, R.layout.titlebar_right_search_flat);
    }
}
