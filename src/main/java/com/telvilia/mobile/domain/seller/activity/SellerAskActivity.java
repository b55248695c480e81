/*
 * Screen for the seller inquiry form. It places a back/title/cart title bar above a
 * SellerAskFragment content area.
 */
package com.telvilia.mobile.domain.seller.activity;

import android.os.Bundle;

import com.telvilia.mobile.commonui.architecture.activity.MultiFragmentActivity;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.fragment.SellerAskFragment;

public class SellerAskActivity extends MultiFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addTitleBarFragment(savedInstanceState, TitleBarFragment.newInstance(TitleBarStyle.BACK_TITLE_CART_BAR_TYPE, getString(R.string.seller_ask_title)));
        addContentFragment(savedInstanceState, SellerAskFragment.newInstance());
    }

    /**
     * Back is only broadcast to the fragments, and super is never called. The activity therefore
     * does not close by itself; closing is left to whatever handles BACK_PRESSED.
     */
    @Override
    public void onBackPressed() {
        sendEventToFragments(MultiFragmentEvent.BACK_PRESSED, null);
    }
}
