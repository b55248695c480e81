/*
 * Forwards a click to the navigator's tab listener, passing the clicked view's tag, which must be
 * a non-null Integer, as the position.
 */
package com.telvilia.mobile.domain.plp.common.widget;

import android.view.View;

class TabTagClickListener implements View.OnClickListener {

    TabNavigator navigator;

    @Override
    public void onClick(View view) {

        if (navigator.listener != null) {
            navigator.listener.onTabSelected((Integer) view.getTag());
        }
    }
}
