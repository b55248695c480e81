/*
 * Hosts a loyalty web page in an activity by attaching a LoyaltyWebViewFragmentMVP built from the
 * launching intent's extras, and forwards back presses, messages and join-success events to its
 * presenter. The presenter answers through view methods such as finish, goToMain and
 * openWebViewFragment. The hardware key and the fragment's own back event both end in
 * onBackPressed, so the presenter makes every back decision. The returnResult extra read at
 * creation is kept in hasReturnResult and decides in finish whether the caller receives RESULT_OK.
 */
package com.telvilia.mobile.domain.loyalty.webview.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.ContributionActivity;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.loyalty.webview.presenter.LoyaltyWebViewActivityPresenter;
import com.telvilia.mobile.domain.notification.common.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.common.badge.CartCountObserver;
import com.telvilia.mobile.domain.notification.common.badge.CartCountViewUtil;
import com.telvilia.mobile.domain.webview.common.R;
import com.telvilia.mobile.domain.webview.common.module.WebViewModule;
import com.telvilia.mobile.domain.webview.common.view.JoinUsSuccessCallback;
import com.telvilia.mobile.domain.webview.common.view.WebViewBackEventListener;
import com.telvilia.mobile.foundation.util.L;

public final class LoyaltyWebViewActivityMVP extends ContributionActivity<LoyaltyWebViewActivityView, LoyaltyWebViewActivityPresenter> implements
        LoyaltyWebViewActivityView, WebViewBackEventListener, JoinUsSuccessCallback, CartCountMvpView {
    private static final String LOG_TAG = LoyaltyWebViewActivityMVP.class.getSimpleName();
    /**
     * Bundle key under which openWebViewFragment passes the target URL to the replacement
     * fragment.
     */
    public static final String CALLBACK_URL = "callback_url";
    /**
     * The fragment attached in onCreate; openWebViewFragment does not reassign it, so back
     * handling keeps referring to this instance after a replacement.
     */
    private LoyaltyWebViewFragmentMVP fragment;

    /**
     * Taken from the launch extras; when true, finish sets RESULT_OK with an empty intent.
     */
    private boolean hasReturnResult;

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.webview_activity;
    }

    @Override
    protected void registerLifecycleObservers() {
        addLifecycleObserver(new KillReceiverObserver(this));
        addLifecycleObserver(new CartCountObserver(this));
    }

    private void initFragment(Bundle bundle) {
        fragment = LoyaltyWebViewFragmentMVP.newInstance(bundle);
        // Registering the activity as back listener routes the fragment's back events into
        // onWebViewBack and from there to the presenter.
        fragment.setBackEventListener(this);
        FragmentUtil.attachFragment(createManagingParams(), fragment);
        // Bundle.getBoolean yields false when the extra is absent, so a plain launch returns no
        // result.
        hasReturnResult = bundle.getBoolean("returnResult");
    }

    private FragmentUtil.ManagingParams createManagingParams() {
        // Every fragment goes into the main_view container of webview_activity, which is why
        // openWebViewFragment can replace the attached one.
        return new FragmentUtil.ManagingParams(this, R.id.main_view, null);
    }

    @NonNull
    @Override
    public LoyaltyWebViewActivityPresenter createPresenter() {
        return new LoyaltyWebViewActivityPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showMessage(final String message) {
        getPresenter().showMessage(message);
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so the activity only closes if the presenter decides so, for
        // example by calling finish.
        getPresenter().handleBackPress(this.fragment);
    }

    @Override
    public void onJoinUsSuccess() {
        // Joining closes the screen through the presenter rather than here directly.
        getPresenter().dismissView();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter animation is set during creation; finish applies the matching exit animation.
        ActivityUtil.overrideTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        // The whole launch extras bundle becomes the fragment's arguments and also supplies the
        // returnResult flag.
        initFragment(getIntent().getExtras());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Default key handling applies when the web content cannot go back or the key is neither
        // BACK nor code 28; otherwise the key goes through onBackPressed. With a null fragment a
        // BACK press also takes the onBackPressed path.
        if ((fragment != null && !fragment.canGoBack()) || (keyCode != KeyEvent.KEYCODE_BACK
                && keyCode != 28)) {
            return super.onKeyDown(keyCode, event);
        } else {
            onBackPressed();
            // After routing to onBackPressed the method reports the event as not handled.
            return false;
        }
    }

    @Override
    public void onWebViewBack() {
        onBackPressed();
    }

    @Override
    public void finish() {
        // Hiding the keyboard is best-effort; any exception is logged and closing still continues.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                View view = this.getWindow().getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            L.error(LOG_TAG, "Error when closing the webview keyboard");
        }

        // 웹뷰 종료 시 해당 결과 값을 내려 줄 것인지 체크하기 위한 값을 얻어 오고
        // 설정한다.
        if (hasReturnResult) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
        }

        super.finish();
        // The exit transition is set after super.finish, the point at which Android applies a
        // pending close animation.
        ActivityUtil.overrideTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    public void openSchemeUrl(@NonNull final String url) {
        ModuleManager.get(CommonModule.SCHEME_HANDLER).handleScheme(this, url);
        // The activity closes once the scheme has been handed off.
        finish();
    }

    @Override
    public void goToMain() {
        // CLEAR_TOP brings the main screen to the top of the existing task before the kill
        // broadcast.
        MainRemoteIntentBuilder.create().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(this);
        goHomeAndKillAll();
    }

    public void goHomeAndKillAll() {
        // Broadcasts the kill action with a fixed MIME type so matching receivers can react, then
        // finishes this activity as well.
        Intent intent = new Intent("kill");
        intent.setType("com.telvilia.mobile/killAll");
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void openWebViewFragment(String url) {
        final Bundle bundle = new Bundle();
        bundle.putString(CALLBACK_URL, url);
        // The local variable shadows the field; the created fragment replaces the loyalty fragment
        // in main_view while the field keeps the old reference.
        Fragment fragment = ModuleManager.get(WebViewModule.WEB_VIEW_BEHAVIOR).createFragment(bundle);
        FragmentUtil.replaceFragment(createManagingParams(), fragment);
    }

    @Override
    public void updateCartCount(long cartCount) {
        CartCountViewUtil.showCartCount(this, cartCount);
    }
}
