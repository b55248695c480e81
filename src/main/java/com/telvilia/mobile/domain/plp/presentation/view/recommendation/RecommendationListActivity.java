/*
 * Screen that hosts RecommendationListFragment in content_body and carries the cart-badge and
 * tooltip callbacks. preInit registers lifecycle observers and points the injected
 * CartCountObserver at this activity. onCreate applies the slide-in transition, adds the fragment
 * only on first creation and starts font-scale tracking. Cart counts go back to the observer, and
 * top-button updates go to whichever fragment occupies content_body.
 */
package com.telvilia.mobile.domain.plp.presentation.view.recommendation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.PlpFontScaledActivity;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.plp.R;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class RecommendationListActivity extends Hilt_RecommendationListActivity implements CartCountMvpView, CartTooltipMvpView, PlpFontScaledActivity {
    @Inject
    public CartCountObserver cartCountObserver;

    private void addRecommendationFragment(Bundle bundle) {
        // A non-null bundle means state is being restored and the fragment manager recreates the
        // existing fragment, so adding another would stack a duplicate.
        if (bundle == null) {
            FragmentUtil.replaceFragment(this, R.id.content_body, RecommendationListFragment.newInstance());
        }
    }

    public void finish() {
        super.finish();
        // Applied after super.finish so this exit animation replaces the default one for this
        // close.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    public void onBackPressed() {
        // Back presses go through finish so they also get the right-swipe exit transition.
        finish();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        addRecommendationFragment(bundle);
        FontScaleInfoProvider.trackChangeFontScaleForPlp(this);
    }

    protected int getLayoutResId() {
        return R.layout.activity_recommendationlist_layout;
    }

    protected void preInit() {
        addLifecycleObserver(new KillReceiverObserver(this));
        // cartCountObserver must already be injected at this point; it is given this view before
        // it is registered, so its lifecycle callbacks have a target.
        this.cartCountObserver.setCartCountMvpView(this);
        addLifecycleObserver(this.cartCountObserver);
    }

    public void updateCartCount(long j) {
        this.cartCountObserver.updateCartCount(this, j);
    }

    public void updateTopButton(boolean z, int i) {
        Fragment findFragmentById = FragmentUtil.findFragmentById2(this, R.id.content_body);
        // Nothing happens when the container is empty or holds a fragment that does not implement
        // the tooltip view.
        if (findFragmentById instanceof CartTooltipMvpView) {
            ((CartTooltipMvpView) findFragmentById).updateTopButton(z, i);
        }
    }
}
