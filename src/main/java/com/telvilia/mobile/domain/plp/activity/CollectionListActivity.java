/*
 * Collection list screen that reads its title, request URI, default id and group id from the
 * Intent, puts a title bar fragment showing the title and a MoreCollectionFragment built from
 * those extras into the multi-fragment layout, and keeps the cart badge updated through
 * CartCountObserver. readIntentExtras must run before both fragments are built because they read
 * the fields it fills.
 */
package com.telvilia.mobile.domain.plp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.telvilia.mobile.commonui.architecture.activity.MultiFragmentActivity;
import com.telvilia.mobile.commonui.badge.CartCountMvpView;
import com.telvilia.mobile.commonui.badge.CartCountObserver;
import com.telvilia.mobile.commonui.badge.CartCountViewUtil;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.plp.fragment.MoreCollectionFragment;
import com.telvilia.mobile.foundation.util.StringUtil;

public class CollectionListActivity extends MultiFragmentActivity implements CartCountMvpView {

    private CartCountObserver cartCountObserver;

    private String title;
    private String requestUri;
    private String defaultId;
    private String groupId;

    private boolean bestCollection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        readIntentExtras(getIntent());

        Fragment titleBar = TitleBarFragment.newInstance(TitleBarStyle.BACK_TITLE_CART_BAR_TYPE, title);
        setTitleBarFragment(savedInstanceState, titleBar);

        MoreCollectionFragment fragment = MoreCollectionFragment.newInstance(requestUri, defaultId, bestCollection, groupId);
        setContentFragment(savedInstanceState, fragment);
        cartCountObserver = new CartCountObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cartCountObserver != null) {
            cartCountObserver.subscribeToCartCount();
        }
    }

    /**
     * title comes from getIntent rather than the intent argument, and the two are the same object
     * when called from onCreate. bestCollection is true only for titles starting with BEST: BEST
     * picks gives true, while Best picks or a null title, treated as empty, gives false.
     */
    private void readIntentExtras(Intent intent) {
        if (intent != null) {
            title = getIntent().getStringExtra("KEY_TITLE");
            requestUri = intent.getStringExtra("KEY_REQUEST_URI");
            defaultId = intent.getStringExtra("KEY_DEFAULT_ID");
            bestCollection = StringUtil.defaultIfNull(title, "").startsWith("BEST");
            groupId = intent.getStringExtra("KEY_GROUP_ID");
        }
    }

    @Override
    public void showCartCount(long cartCount) {
        CartCountViewUtil.updateCartCount(CollectionListActivity.this, cartCount);
    }
}
