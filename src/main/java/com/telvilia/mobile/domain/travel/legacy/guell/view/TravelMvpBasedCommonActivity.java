/*
 * Base activity for the Guell travel screens. It hosts header and body fragments in one
 * multi-container layout, and it gives the body fragment the first chance at back and key presses.
 * It also relays fragment events to every listening fragment. The content view is set lazily on
 * the first showFragment call, which also locks the navigation drawer closed. preInit attaches the
 * injected cartCountObserver as a lifecycle observer with this activity as its view, and
 * updateCartCount hands counts back to it.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.view;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentActivityEventSender;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

/**
 * Guell 모듈의 common 초기화
 */
@AndroidEntryPoint
public abstract class TravelMvpBasedCommonActivity extends Hilt_TravelMvpBasedCommonActivity implements MultiFragmentActivityEventSender, CartCountMvpView {

    /**
     * Public so the members injector can assign it; preInit and updateCartCount both use it.
     */
    @Inject public CartCountObserver cartCountObserver;

    /**
     * Ensures the layout is inflated once; later header or body calls reuse the existing view
     * tree.
     */
    private boolean isSetContentView = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guell_travel_basic;
    }

    /**
     * Header and body callers both pass common_activity_multi_container, so whichever runs first
     * sets the content view. A null fragment still performs that setup and then returns.
     */
    public void showFragment(Bundle savedInstanceState, Fragment fragment, int layoutResID, int fragmentContainer, boolean addToBackStack) {
        if (!isSetContentView) {
            setContentView(layoutResID);
            isSetContentView = true;
            DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            // The passed layout must contain a drawer_layout view; locked closed means it cannot
            // be swiped open.
            mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }

        if (fragment == null) {
            return;
        }

        //savedInstanceState가 null이 아니면, FragmentManager에서 복원된다.
        if (savedInstanceState == null) {
            // With addToBackStack set, the container's current fragment is removed before the new
            // one replaces it.
            if (addToBackStack) {
                FragmentUtil.removeFragment(this, fragmentContainer);
            }
            FragmentUtil.replaceFragment(this, fragmentContainer, fragment);
        }
        FragmentUtil.getFragments2(this);
    }

    public Fragment getBodyFragment() {
        return FragmentUtil.findFragmentById2(this, R.id.layout_body);
    }

    public Fragment getHeaderFragment() {
        return FragmentUtil.findFragmentById2(this, R.id.layout_header);
    }

    public void showBodyFragment(Bundle savedInstanceState, Fragment fragment) {
        showBodyFragmentAnimated(savedInstanceState, fragment, false);
    }

    public void showBodyFragmentAnimated(Bundle savedInstanceState, Fragment fragment, boolean addToBackStack) {
        showFragment(savedInstanceState, fragment, com.telvilia.mobile.commonui.R.layout.common_activity_multi_container, R.id.layout_body, addToBackStack);
    }

    public void showHeaderFragment(Bundle savedInstanceState, Fragment fragment) {
        showFragment(savedInstanceState, fragment, com.telvilia.mobile.commonui.R.layout.common_activity_multi_container, R.id.layout_header, false);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    public void onBackPressed() {
        // The press is consumed only when the body fragment is a BaseMvpFragment whose
        // onBackPressed returns true; otherwise the activity finishes with the exit transition.
        if ((getBodyFragment() instanceof BaseMvpFragment) && ((BaseMvpFragment) getBodyFragment()).onBackPressed()) {
            return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate on every creation, recreation included.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consume = false;

        if (getBodyFragment() instanceof BaseMvpFragment) {
            consume = ((BaseMvpFragment) getBodyFragment()).onKeyDown(keyCode, event);
        }
        // Because || short-circuits, the activity's own key handling runs only when the body
        // fragment did not consume the key.
        return (consume || super.onKeyDown(keyCode, event));
    }

    @Override
    protected void preInit() {
        // 장바구니 카운트 표시 셋팅
        cartCountObserver.setCartCountMvpView(this); // 화면에 장바구니 갯수 업데이트
        addLifecycleObserver(cartCountObserver); // 장바구니 갯수 업데이트 Observer 추가
    }

    @Override
    public void sendEventToActivity(MultiFragmentEvent event, Object data) {
        // Every fragment implementing MultiFragmentEventListener receives the event, the sender
        // included if it implements it; an empty list does nothing.
        List<Fragment> fragments = FragmentUtil.getFragments2(this);
        if (CollectionUtil.isNotEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof MultiFragmentEventListener) {
                    MultiFragmentEventListener eventListener = (MultiFragmentEventListener) fragment;
                    eventListener.receiveEvent(event, data);
                }
            }
        }
    }

    @Override
    public void updateCartCount(long cartNum) {
        // Passes this activity as context so the observer performs the actual count update.
        cartCountObserver.updateCartCount(this, cartNum);
    }
}
