/*
 * Hosts one content fragment in an activity that needs a logged-in user. onCreate checks
 * DeviceUser and either loads the fragment at once or starts login through MemberManager with
 * request code 4145. onActivityResult then loads the fragment when that login returns RESULT_OK,
 * or closes the activity when it returns RESULT_CANCELED. The fragment is chosen from the
 * "contentType" serializable extra of the launching intent. Cart counts go to the injected
 * CartCountObserver, and top-button updates go to the fragment in R.id.content_body when it
 * implements CartTooltipMvpView.
 */
package com.telvilia.mobile.domain.fbi.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.PlpFontScaledActivity;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.cart.common.widget.tabmenutooltip.CartTooltipMvpView;
import com.telvilia.mobile.domain.fbi.R;
import com.telvilia.mobile.domain.fbi.common.deeplink.FbiRemoteIntentBuilder;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class ContainerActivity extends Hilt_ContainerActivity implements CartCountMvpView, CartTooltipMvpView, PlpFontScaledActivity {
    /**
     * Assigned by ContainerActivity_MembersInjector; onCreate reads deviceUser and memberManager
     * only after super.onCreate, which is where the context-available injection runs.
     */
    DeviceUser deviceUser;
    MemberManager memberManager;
    /**
     * Gets this activity as its view in preInit and is registered there as a lifecycle observer;
     * updateCartCount delegates to it.
     */
    public CartCountObserver cartCountObserver;

    @Override
    public void finish() {
        // Applied right after super.finish so the right-swipe exit takes the place of the default
        // closing animation, for back presses and login cancels alike.
        super.finish();
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the login request started in onCreate is handled here; any other result code for
        // 4145 leaves the activity open with no content.
        if (requestCode == 4145) {
            if (resultCode == RESULT_OK) {
                //로그인 성공
                loadContentFragment();
            } else if (resultCode == RESULT_CANCELED) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always goes through finish, so it gets the same exit transition instead of the
        // default back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        if (deviceUser.isCoupangLogin()) {
            loadContentFragment();
        } else {
            // The content fragment is not loaded here; it waits for the 4145 result in
            // onActivityResult.
            memberManager.login(this, null, 4145);
        }
        FontScaleInfoProvider.trackChangeFontScaleForPlp(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_container_layout;
    }

    @Override
    protected void preInit() {
        addLifecycleObserver(new KillReceiverObserver(this));
        // The view is set before the observer is added, so it has a target once lifecycle
        // callbacks reach it.
        cartCountObserver.setCartCountMvpView(this);
        addLifecycleObserver(cartCountObserver);
    }


    @Override
    public boolean isHandleKeyboardHeight() {
        return false;
    }

    private void loadContentFragment() {
        Intent intent = getIntent();
        // A missing intent or missing contentType extra leaves content_body empty, with no
        // fallback screen.
        if (intent != null) {
            FbiRemoteIntentBuilder.ContentType contentType = (FbiRemoteIntentBuilder.ContentType) intent.getSerializableExtra("contentType");
            if (contentType != null) {
                FragmentUtil.replaceFragment(this, R.id.content_body, createContentFragment(contentType));
            }
        }
    }

    /**
     * Only FREQUENTLY_BOUGHT_ITEM maps to a fragment, a new NewFbiListFragment; every other
     * ContentType returns null, which loadContentFragment passes straight to replaceFragment.
     */
    @Nullable
    private Fragment createContentFragment(FbiRemoteIntentBuilder.ContentType contentType) {
        switch (contentType) {
            case FREQUENTLY_BOUGHT_ITEM:
                // 자주 산 상품
                return NewFbiListFragment.newInstance();
            default:
                return null;
        }
    }

    /**
     * 장바구니 (즉 카트) 선택된 수량을 담당하는 곳.
     *
     * @param cartCount 장바구니 수량
     */
    @Override
    public void updateCartCount(long cartCount) {
        // Passes this activity along with the count so the observer can update the badge in this
        // screen.
        cartCountObserver.updateCartCount(this, cartCount);
    }

    @Override
    public void updateTopButton(boolean visible, int position) {
        // Any fragment that does not implement CartTooltipMvpView, or an empty content_body before
        // login completes, makes the call a no-op.
        Fragment fragment = FragmentUtil.findFragmentById(this, R.id.content_body);
        if (fragment instanceof CartTooltipMvpView) {
            ((CartTooltipMvpView) fragment).updateTopButton(visible, position);
        }
    }

}
