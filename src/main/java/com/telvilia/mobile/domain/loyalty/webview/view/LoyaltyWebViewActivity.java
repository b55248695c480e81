/*
 * Hosts the loyalty web-view fragment and routes back presses, join-us completion and exit through
 * it. onCreate plays an enter transition and installs a fragment built from the intent extras.
 * Back handling first closes a child web view, then steps back in page history, then either lets
 * the page's close message run or records a close event and finishes. Join-us callbacks either
 * show a done fragment, pass a scheme URL to the handler and finish, or restart the main screen
 * and broadcast a kill. finish hides the keyboard, reports RESULT_OK when asked, and plays the
 * exit transition.
 */
package com.telvilia.mobile.domain.loyalty.webview.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.home.common.HomeEntryPoint;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.webview.common.R;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.view.JoinUsSuccessCallback;
import com.telvilia.mobile.domain.webview.common.view.WebViewBackEventListener;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.platform.member.biz.core.joinus.MemberJoinUsSuccessCallback;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.EntryPointAccessors;

@AndroidEntryPoint
public final class LoyaltyWebViewActivity extends Hilt_LoyaltyWebViewActivity implements WebViewBackEventListener, JoinUsSuccessCallback, MemberJoinUsSuccessCallback, CartCountMvpView {
    private static final String TAG = LoyaltyWebViewActivity.class.getSimpleName();
    /**
     * Bundle key under which setMyJoinUsDoneFragment passes the join-us callback URL to the done
     * fragment.
     */
    public static final String CALLBACK_URL = "callback_url";

    /**
     * Taken from the boolean extra "returnResult"; when true, finish sets RESULT_OK.
     */
    private boolean returnResult;
    /**
     * Null until setUpFragment runs; onBackPressed simply finishes while it is null.
     */
    private LoyaltyWebViewFragment loyaltyWebViewFragment;

    @Inject SchemeHandler schemeHandler;
    @Inject WebViewBehavior webViewBehavior;
    @Inject CartCountObserver cartCountObserver;

    @Override
    protected int getLayoutResId() {
        return R.layout.webview_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);

        Bundle bundle = getIntent().getExtras();
        // Extras may be null; the fragment is still created from them, and a null bundle makes
        // returnResult false.
        setUpFragment(bundle);
    }


    @Override
    protected void setUpViews() {
        // The cart count observer is given this activity as its view before it is added as a
        // lifecycle observer, so count updates can come back through updateCartCount.
        addLifecycleObserver(new KillReceiverObserver(this));
        cartCountObserver.setCartCountMvpView(this);
        addLifecycleObserver(cartCountObserver);
    }

    private void setUpFragment(final Bundle bundle) {
        loyaltyWebViewFragment = LoyaltyWebViewFragment.newInstance(bundle);
        loyaltyWebViewFragment.setBackEventListener(this);
        FragmentUtil.replaceFragmentWithParams(createManagingParams(), loyaltyWebViewFragment);

        // A null bundle or a missing key both give false.
        this.returnResult = bundle != null && bundle.getBoolean("returnResult");
    }

    @Override
    public void onBack() {
        // The fragment's back callback reuses the activity's full back sequence instead of a
        // separate path.
        onBackPressed();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {

        if (loyaltyWebViewFragment == null) {
            finish();
            return;
        }

        // A visible child web view is closed before the main page history is touched, so one press
        // undoes one layer.
        if (this.loyaltyWebViewFragment.isChildWebViewVisible()) {
            this.loyaltyWebViewFragment.childViewBack();

        } else if (this.loyaltyWebViewFragment.canGoBack()) {
            this.loyaltyWebViewFragment.goBack();

        } else {
            // With a close message, the fragment's close button handles closing and the activity
            // stays open here. Without one, the close event is recorded and the close-action
            // scheme handled before finishing.
            if (loyaltyWebViewFragment.hasCloseMsg()) {
                this.loyaltyWebViewFragment.performCloseBtn();
            } else {
                loyaltyWebViewFragment.addCloseWebEvent();
                this.loyaltyWebViewFragment.handleCloseActionScheme();
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back or clear is intercepted only when no fragment exists or the page can go back. After
        // onBackPressed it returns false, reporting the key as not consumed; any other case is
        // left to the parent class.
        if (null == this.loyaltyWebViewFragment || this.loyaltyWebViewFragment.canGoBack()) {
            if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_CLEAR) {
                onBackPressed();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {

        // Hide the soft keyboard before the activity closes.
        try {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                View view = getWindow().getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            L.error(TAG, "Error when closing the webview keyboard");
        }

        // The result intent carries no extras; callers only receive the RESULT_OK code.
        if (returnResult) {
            Intent intent = new Intent();

            setResult(Activity.RESULT_OK, intent);
        }

        super.finish();

        // The exit transition is applied right after super.finish.
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    private FragmentUtil.ManagingParams createManagingParams() {
        // Fragments are placed in the main_view container of this activity's layout.
        return new FragmentUtil.ManagingParams(this, R.id.main_view, null);
    }

    public void closeAllScreens() {
        Intent intent = new Intent("kill");
        intent.setType("com.telvilia.mobile/killAll");
        sendBroadcast(intent);

        // Finishing here also runs this activity's keyboard, result and transition steps.
        finish();
    }

    private void exitToMainActivity() {
        final HomeEntryPoint homeEntryPoint = EntryPointAccessors.b(this, HomeEntryPoint.class);
        // CLEAR_TOP brings an existing main screen to the front and removes the activities above
        // it in its task; the kill broadcast then closes the other screens.
        homeEntryPoint.getMainRemoteIntentBuilder().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start(this);
        closeAllScreens();
    }

    @Override
    public void successMyJoinUsDone(String callbackUrl) {
        // The web-view and member join-us interfaces both route to the same three behaviors: done
        // fragment, scheme URL, or exit to main.
        setMyJoinUsDoneFragment(callbackUrl);
    }

    @Override
    public void finishWithSchemeUrl(String schemeUrl) {
        schemeHandler.handleUrl(this, schemeUrl);
        finish();
    }

    @Override
    public void finishMyJoinDoneFragment() {
        exitToMainActivity();
    }

    private void setMyJoinUsDoneFragment(String callbackUrl) {
        Bundle data = new Bundle();
        // The URL reaches the done fragment under CALLBACK_URL; which fragment class is used is
        // decided by webViewBehavior.
        data.putString(CALLBACK_URL, callbackUrl);
        Fragment myJoinUsDoneFragment = webViewBehavior.getMyJoinUsDoneFragment(data);
        FragmentUtil.replaceFragmentWithSlideParams(createManagingParams(), myJoinUsDoneFragment);
    }


    @Override
    public void memberSuccessMyJoinUsDone(String callbackUrl) {
        setMyJoinUsDoneFragment(callbackUrl);
    }

    @Override
    public void memberFinishWithSchemeUrl(String schemeUrl) {
        schemeHandler.handleUrl(this, schemeUrl);
        finish();
    }

    @Override
    public void memberFinishMyJoinDoneFragment() {
        exitToMainActivity();
    }

    @Override
    public void updateCartCount(long cartCount) {
        // The count is passed through unchanged, with this activity as the context.
        this.cartCountObserver.updateCartCount(this, cartCount);
    }
}
