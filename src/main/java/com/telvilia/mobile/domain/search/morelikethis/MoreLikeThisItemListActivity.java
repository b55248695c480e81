/*
 * Hosts the more-like-this screen. onCreate reads the original item and view type from the intent,
 * then adds a back-button title bar and a MoreLikeThisItemFragment built from those values. Back
 * presses, hardware back keys and activity results are passed on to the content fragment. A
 * cart-count observer subscribed in onResume drives the cart badges.
 */
package com.telvilia.mobile.domain.search.morelikethis;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.architecture.activity.MultiFragmentActivity;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.badge.CartCountMvpView;
import com.telvilia.mobile.commonui.badge.CartCountObserver;
import com.telvilia.mobile.commonui.badge.CartCountViewUtil;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.search.R;

public class MoreLikeThisItemListActivity extends MultiFragmentActivity implements CartCountMvpView {

    private CartCountObserver cartCountObserver;

    public static final String MORE_LIKE_ORIGINAL_ITEM = "MORE_LIKE_ORIGINAL_ITEM";
    public static final String MORE_LIKE_ITEM_VIEW_TYPE = "MORE_LIKE_ITEM_VIEW_TYPE";

    private SubViewType viewType;
    private ListItemEntity originalItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before the fragment is created, because newInstance uses them. A
        // missing extra gives null.
        readIntent(getIntent());
        addTitleBarFragment(savedInstanceState, TitleBarFragment.newInstance(TitleBarStyle.BACK_BUTTON_BAR_TYPE, getResources().getString(R.string.morelikethis_item_list_title)));
        addContentFragment(savedInstanceState, MoreLikeThisItemFragment.newInstance(originalItem, viewType));

        // The observer is created here, and onResume subscribes it on each resume.
        cartCountObserver = new CartCountObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cartCountObserver != null) {
            cartCountObserver.subscribeToCartCount();
        }
    }

    private void readIntent(Intent intent) {
        if (intent != null) {
            originalItem = (ListItemEntity) intent.getSerializableExtra(MORE_LIKE_ORIGINAL_ITEM);
            viewType = (SubViewType) intent.getSerializableExtra(MORE_LIKE_ITEM_VIEW_TYPE);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is skipped, so the fragment decides what back does.
        // MoreLikeThisItemFragment finishes the activity.
        sendMultiFragmentEvent(MultiFragmentEvent.BACK_PRESSED, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                sendMultiFragmentEvent(MultiFragmentEvent.HARDWARE_BACK, null);
                // Returning true consumes the key, so the framework's own back handling does not
                // also run.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (getContentFragment() != null) {
            // Results are forwarded to the content fragment, which may not receive them directly.
            getContentFragment().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showCartCount(long count) {

        // Called by the cart-count observer with the latest count.
        CartCountViewUtil.updateCartBadges(this, count);
    }
}
