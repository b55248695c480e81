/*
 * Abstract base for seller store screens whose content fragment is added by subclasses. It
 * subscribes to the cart count on each resume and shows the count in the cart badges. On back, it
 * checks whether the content fragment's drawer keeps the screen open. Its IntentBuilder launches
 * any subclass with a SectionVO extra stored under KEY_SECTION_INFO.
 */
package com.telvilia.mobile.domain.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.commonui.architecture.activity.MultiFragmentActivity;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.badge.CartCountMvpView;
import com.telvilia.mobile.commonui.badge.CartCountObserver;
import com.telvilia.mobile.commonui.badge.CartCountViewUtil;
import com.telvilia.mobile.domain.seller.fragment.SellerStoreBaseFragment;

public abstract class SellerStoreBaseActivity extends MultiFragmentActivity implements CartCountMvpView {

    /**
     * Extra key under which IntentBuilder stores the section info.
     */
    public static final String KEY_SECTION_INFO = "section_info";

    private CartCountObserver cartCountObserver;

    @Override
    public void onBackPressed() {
        sendEventToFragments(MultiFragmentEvent.BACK_PRESSED, null);

        // Only a SellerStoreBaseFragment content exposes a drawer. Any other fragment, or none,
        // goes straight to finishing with the exit transition.
        if (getContentFragment() instanceof SellerStoreBaseFragment) {
            SellerStoreBaseFragment sellerStoreBaseFragment = (SellerStoreBaseFragment) getContentFragment();
            // a back press with the drawer open is left to the fragment
            if (sellerStoreBaseFragment.getDrawerLayout() != null && sellerStoreBaseFragment.getDrawerLayout().isDrawerOpen(sellerStoreBaseFragment.getDrawerView())) {
                return;
            }
        }

        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 장바구니 카운트 구독 처리
        cartCountObserver = new CartCountObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 장바구니 카운트 구독
        if (cartCountObserver != null) {
            cartCountObserver.subscribeToCartCount();
        }
    }

    @Override
    public void showCartCount(long cartCount) {
        CartCountViewUtil.updateCartBadges(this, cartCount);
    }

    /**
     * Takes the class to launch as a constructor argument, so each subclass supplies its own class
     * through a factory such as newIntentBuilder.
     */
    public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {

        private SectionVO sectionInfo;
        private String label = "";
        private Class<?> targetClass;

        public IntentBuilder(Class<?> clazz) {
            this.targetClass = clazz;
        }

        @Override
        protected Class<?> getTargetClass() {
            return targetClass;
        }

        @Override
        protected void addExtras(Intent intent) {
            // This extra is written even when setSectionInfo was never called; in that case it
            // carries null.
            intent.putExtra(KEY_SECTION_INFO, sectionInfo);
        }

        public IntentBuilder setSectionInfo(SectionVO s) {
            sectionInfo = s;
            return this;
        }
    }

}
