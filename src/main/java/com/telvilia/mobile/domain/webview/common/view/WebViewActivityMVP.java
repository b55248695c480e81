/*
 * Hosts one web view fragment in R.id.main_view and routes back presses, activity results and
 * join-up callbacks to that fragment, the presenter or scheme handling. IntentBuilder writes
 * screen options as extras under the EXTRA_ keys. onCreate passes the whole extras bundle to the
 * fragment through initFragment, or restores the fragment after recreation. finish hides the
 * keyboard, unsubscribes presenter web events and picks the exit transition from those same
 * extras. WebViewActivityMVP_MembersInjector fills the package-private dependency fields.
 */
package com.telvilia.mobile.domain.webview.common.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.util.MyCoupangFontScaledActivity;
import com.telvilia.mobile.common.util.PlpFontScaledActivity;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.module.SharerPickerEventManager;
import com.telvilia.mobile.commonui.share.picker.PickerResultEvent;
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.webview.common.R;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.presenter.WebViewActivityPresenter;
import com.telvilia.mobile.domain.webview.common.url.ReviewUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.platform.member.biz.core.joinus.MemberJoinUsSuccessCallback;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class WebViewActivityMVP extends Hilt_WebViewActivityMVP<WebViewActivityView, WebViewActivityPresenter> implements WebViewActivityView,
        LoyaltyPopupWebDismissCallback, WebViewBackEventListener, JoinUsSuccessCallback, MemberJoinUsSuccessCallback,
        CartCountMvpView, PlpFontScaledActivity, MyCoupangFontScaledActivity {
    private static final String TAG = "WebViewActivityMVP";

    /**
     * These keys are shared by IntentBuilder.configureIntent, which writes them, and by onCreate,
     * initFragment and finish, which read them; the full extras bundle also becomes the fragment's
     * arguments.
     */
    public static final String EXTRA_WEB_URL = "web_url";
    public static final String EXTRA_ACCESS_TYPE = "access_type";
    public static final String EXTRA_BACK_TYPE = "back_type";
    public static final String EXTRA_CLOSEBUTTON_SHOW = "closebutton_show";
    public static final String EXTRA_EXTRA_DATA = "extraData";
    public static final String EXTRA_ACTION_TYPE_FOR_LOG = "action_type_for_log";
    public static final String EXTRA_TABMENU_SHOW = "tabmenu_show";
    public static final String EXTRA_TITLE_BAR_SHOW = "titlebar_show";
    public static final String EXTRA_BANNER_ID = "banner_id";
    public static final String EXTRA_ALLOW_FONT_SCALE = "allow_font_scale";
    /**
     * Bundle key for the callback URL passed to the join-up done fragment.
     */
    public static final String CALLBACK_URL = "callback_url";
    public static final String EXTRA_VIEW_TYPE = "view_type";
    public static final String EXTRA_AT_TITLE = "at_title";
    public static final String EXTRA_RETURN_RESULT = "returnResult";
    public static final String EXTRA_ENTER_ANIM = "enter_anim";
    public static final String EXTRA_EXIT_ANIM = "exit_anim";
    public static final String EXTRA_FINISH_ENTER_ANIM = "finish_enter_anim";
    public static final String EXTRA_FINISH_EXIT_ANIM = "finish_exit_anim";
    public static final String EXTRA_SHOULD_SYNC_COOKIE = "should_sync_cookie";

    /**
     * webViewBehavior provides the join-up done fragment, plus the request codes and result keys
     * that onActivityResult checks.
     */
    WebViewBehavior webViewBehavior;
    UrlParamsBuilderProvider urlParamsBuilderProvider;
    GlobalDispatcher globalDispatcher;
    SchemeHandler schemeHandler;
    SharerPickerEventManager sharerPickerEventManager;
    /**
     * preInit binds this observer to the activity as its view and registers it as a lifecycle
     * observer; updateCartCount delegates to it.
     */
    public CartCountObserver cartCountObserver;

    /**
     * Set by initFragment or restored in onCreate; it can be null, which is why
     * evaluateJavascript, onKeyDown and the join-up result branch check it.
     */
    private WebViewFragmentMVP webViewFragment;
    /**
     * Read from the bundle on each initFragment call and checked in finish.
     */
    private boolean returnResult;

    /**
     * The member and non-member join-up success callbacks both lead to the same presenter call.
     */
    @Override
    public void memberSuccessMyJoinUsDone(String callbackUrl) {
        getPresenter().showMyJoinUsDone(callbackUrl);
    }

    @Override
    public void successMyJoinUsDone(String callbackUrl) {
        getPresenter().showMyJoinUsDone(callbackUrl);
    }

    @Override
    public void setMyJoinUsDoneFragment(String callbackUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(CALLBACK_URL, callbackUrl);

        //JoinUs 회원가입후 보여줄 화면
        FragmentUtil.replaceFragmentWithSlideParams(createManagingParams(), webViewBehavior.getMyJoinUsDoneFragment(bundle));
    }

    @Override
    public void memberFinishMyJoinDoneFragment() {
    }

    @Override
    public void finishMyJoinDoneFragment() {
        getPresenter().exitToMainActivity2();
    }

    @Override
    public void memberFinishWithSchemeUrl(String url) {
    }

    /**
     * The scheme is handled while this activity still exists, and only then does it finish; the
     * join-up cancel branch of onActivityResult also uses this.
     */
    @Override
    public void finishWithSchemeUrl(String url) {
        schemeHandler.handleUrl(this, url);

        finish();
    }

    /**
     * Loyalty 팝업 종료시
     */
    @Override
    public void onDismissLoyaltyPopup() {
        // The presenter is null-checked before it dispatches return-order events; onCreate
        // subscribes to those events.
        if (getPresenter() != null) {
            getPresenter().dispatchReturnOrderEvents();
        }
    }

    /**
     * Collects screen options and writes them as extras in configureIntent;
     * ContributionIntentBuilder supplies start(...) and the transition animation fields. By
     * default the title bar and close button show, font scaling is on, and the tab menu and
     * returnResult are false.
     */
    public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {
        private boolean returnResult;
        private String webUrl;
        private String atTitle;
        private String theme;
        private String bannerId;
        private String accessType;
        private String backType;
        private boolean tabMenuShow;
        private boolean titleBarShow;
        private boolean closeButtonShow;
        private int viewType;
        private boolean allowFontScale;
        private int finishEnterAnim;
        private int finishExitAnim;

        /**
         * The -1 finish animations make finish fall back to EXIT_RIGHT_SWIPE, because finish uses
         * custom animations only when both values are 0 or more.
         */
        public IntentBuilder() {
            accessType = null;
            backType = null;
            titleBarShow = true;
            viewType = -1;
            closeButtonShow = true;
            finishEnterAnim = -1;
            finishExitAnim = -1;
            allowFontScale = true;
        }

        @Override
        protected void configureIntent(Intent intent) {
            intent.putExtra(EXTRA_WEB_URL, webUrl);
            intent.putExtra(EXTRA_AT_TITLE, atTitle);
            intent.putExtra(EXTRA_TITLE_BAR_SHOW, titleBarShow);
            intent.putExtra(EXTRA_BANNER_ID, bannerId);
            intent.putExtra(EXTRA_VIEW_TYPE, viewType);
            intent.putExtra(EXTRA_TABMENU_SHOW, tabMenuShow);
            intent.putExtra(EXTRA_RETURN_RESULT, returnResult);
            intent.putExtra(EXTRA_CLOSEBUTTON_SHOW, closeButtonShow);
            intent.putExtra(EXTRA_ACCESS_TYPE, accessType);
            intent.putExtra(EXTRA_BACK_TYPE, backType);
            intent.putExtra(EXTRA_FINISH_ENTER_ANIM, finishEnterAnim);
            intent.putExtra(EXTRA_FINISH_EXIT_ANIM, finishExitAnim);
            // onCreate reads these two back and overrides the opening transition only when both
            // are 0 or more; otherwise it applies ENTER_LEFT_SWIPE.
            intent.putExtra(EXTRA_ENTER_ANIM, transitionEnterAnim);
            intent.putExtra(EXTRA_EXIT_ANIM, transitionExitAnim);
            intent.putExtra("theme", theme);
            intent.putExtra(EXTRA_ALLOW_FONT_SCALE, allowFontScale);
        }

        @Override
        protected Class getTargetClass() {
            return WebViewActivityMVP.class;
        }

        public IntentBuilder setAccessType(String accessType) {
            this.accessType = accessType;
            return this;
        }

        public IntentBuilder setAllowFontScale(boolean allowFontScale) {
            this.allowFontScale = allowFontScale;
            return this;
        }

        public IntentBuilder setAtTitle(String atTitle) {
            this.atTitle = atTitle;
            return this;
        }

        public IntentBuilder setBackType(String backType) {
            this.backType = backType;
            return this;
        }

        public IntentBuilder markReady() {
            disableContribution();
            return this;
        }

        /**
         * Both values must be 0 or more to take effect; setFinishAnimations(a, -1) still gives the
         * default right-swipe exit.
         */
        public IntentBuilder setFinishAnimations(int enterAnim, int exitAnim) {
            this.finishEnterAnim = enterAnim;
            this.finishExitAnim = exitAnim;
            return this;
        }

        public IntentBuilder setReturnResult(boolean returnResult) {
            this.returnResult = returnResult;
            return this;
        }

        public IntentBuilder setCloseButtonShow(boolean closeButtonShow) {
            this.closeButtonShow = closeButtonShow;
            return this;
        }


        public IntentBuilder setTabMenuShow(boolean tabMenuShow) {
            this.tabMenuShow = tabMenuShow;
            return this;
        }

        public IntentBuilder setTitleBarShow(boolean titleBarShow) {
            this.titleBarShow = titleBarShow;
            return this;
        }

        public IntentBuilder setTheme(String theme) {
            this.theme = theme;
            return this;
        }

        public IntentBuilder setViewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        public IntentBuilder setWebUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }

    }

    public static IntentBuilder intentBuilder() {
        return new IntentBuilder();
    }

    /**
     * The fragment gets the entire bundle as input. Registering this activity as its back listener
     * sends fragment back events through onBack into onBackPressed. onActivityResult calls this
     * again with a changed URL, which swaps in a fresh fragment and re-reads returnResult.
     */
    private void initFragment(Bundle bundle) {
        webViewFragment = createFragment(bundle);
        webViewFragment.setBackEventListener(WebViewActivityMVP.this);
        FragmentUtil.replaceFragmentWithParams(createManagingParams(), webViewFragment);

        returnResult = bundle.getBoolean(EXTRA_RETURN_RESULT);
    }

    /**
     * Every fragment swap here targets R.id.main_view.
     */
    private FragmentUtil.ManagingParams createManagingParams() {
        return new FragmentUtil.ManagingParams(this, R.id.main_view, null);
    }

    @Override
    public WebViewActivityPresenter createPresenter() {
        return new WebViewActivityPresenter();
    }

    /**
     * Factory that initFragment calls each time it builds a fragment; subclasses can override it.
     */
    protected WebViewFragmentMVP createFragment(Bundle bundle) {
        return WebViewFragmentMVP.newInstance(bundle);
    }

    /**
     * If no fragment exists yet, the script is dropped without error.
     */
    @Override
    public void evaluateJavascript(@NonNull final String script) {
        if (webViewFragment != null) {
            webViewFragment.evaluateJavascriptOnUiThread(script);
        }
    }

    /**
     * Navigates home first, then sends the kill broadcast and finishes.
     */
    @Override
    public void exitToMainActivity() {
        globalDispatcher.moveToHome(this, false);
        killAllAndFinish();
    }

    /**
     * The keyboard is hidden first, while a focused view still exists; errors are only logged so
     * the activity still finishes. Presenter web events are unsubscribed before super.finish. The
     * exit transition is applied after super.finish, which is when overridePendingTransition takes
     * effect.
     */
    @Override
    public void finish() {
        try {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                View focusedView = getWindow().getCurrentFocus();
                if (focusedView != null) {
                    inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            L.b(TAG, "Error when closing the webview keyboard");
        }

        if (returnResult && getCallingActivity() != null && getIntent() == null) {
            Intent newIntent = new Intent();
            setResult(RESULT_OK, newIntent);
        }

        if (getPresenter() != null) {
            getPresenter().unsubscribeWebEvents();
        }

        super.finish();

        // Same -1 convention as IntentBuilder: enter = some anim with exit = -1 falls to the else
        // branch.
        int enterAnim = getIntent().getIntExtra(EXTRA_FINISH_ENTER_ANIM, -1);
        int exitAnim = getIntent().getIntExtra(EXTRA_FINISH_EXIT_ANIM, -1);

        if (enterAnim > -1 && exitAnim > -1) {
            overridePendingTransition(enterAnim, exitAnim);
        } else {
            ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only the first if/else chain depends on resultCode. The share-picker and join-up checks
        // below run whatever that chain matched.
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK == resultCode) {
            // For the three request codes from webViewBehavior, a new URL is built. A non-blank
            // redirect URL goes to buildSubmittedUrl with the submitted flag; otherwise
            // buildUrlForType gets originUrl, which is null when data is null.
            if (requestCode == webViewBehavior.getReviewRequestCodeWrite() || requestCode == webViewBehavior.getReviewRequestCodeModify() ||
                    requestCode == webViewBehavior.getReviewRequestCodeDetail()) {

                final String originUrl = (data != null) ? data.getStringExtra(webViewBehavior.getReviewCommonTab()) : null;
                final String redirectUrl = (data != null) ? data.getStringExtra(webViewBehavior.getReviewBackUrl()) : null;
                // The submitted flag is false when data is null or the extra is missing.
                final boolean isSubmitted = (data != null) && data.getBooleanExtra(webViewBehavior.isReviewSubmitted(), false);

                // With no extras, nothing is rebuilt and the current fragment stays.
                Bundle bundle = getIntent().getExtras();

                if (bundle != null) {
                    bundle.remove(EXTRA_WEB_URL);

                    String url;

                    if (redirectUrl != null && !redirectUrl.isBlank()) {
                        url = urlParamsBuilderProvider.newUrlParamsBuilder(ReviewUrlParamsBuilder.class)
                                .buildSubmittedUrl(redirectUrl, isSubmitted);
                    } else {
                        url = urlParamsBuilderProvider.newUrlParamsBuilder(ReviewUrlParamsBuilder.class)
                                .buildUrlForType(originUrl);
                    }

                    bundle.putString(EXTRA_WEB_URL, url);

                    // Swaps in a new fragment that loads the rebuilt URL and keeps every other
                    // original extra.
                    initFragment(bundle);
                }
            } else if (requestCode == 104583) {
                // Login result: reopen the web view with the target page
                if (data != null) {
                    // A new instance of this screen is opened for the target page from
                    // login_params, and this one finishes. Missing title bar and tab flags default
                    // to false here, unlike IntentBuilder's titleBarShow default of true.
                    final Bundle loginParams = data.getBundleExtra("login_params");
                    if (loginParams != null) {
                        final String title = loginParams.getString("webViewTitle");
                        final String webUrl = loginParams.getString("targetUrl");
                        final boolean isTitlebarShow = loginParams.getBoolean("webViewShowTitle", false);
                        final boolean isTabmenuShow = loginParams.getBoolean("webViewShowTab", false);

                        intentBuilder()
                                .setWebUrl(webUrl)
                                .setAtTitle(title)
                                .setTitleBarShow(isTitlebarShow)
                                .setTabMenuShow(isTabmenuShow)
                                .start(this);
                        finish();
                    }
                }
            }
        }
        // 템프 에러페이지
        else if (RESULT_CANCELED == resultCode && requestCode == 111) {
            // Shows a snackbar with the temporary error message on the current fragment.
            SnackbarVO snackbarVO = new SnackbarVO();
            snackbarVO.setText(getResources().getString(R.string.snack_bar_temp_error_message));
            webViewFragment.showSnackBar(snackbarVO);
        }

        // Share picker result
        if (requestCode == 64975) {
            // Every result code for this request is forwarded with its data, cancel included.
            sharerPickerEventManager.sendEvent(new PickerResultEvent(resultCode, data));
        }

        // JoinUs result
        if (requestCode == 1230) {
            // Results for this request that carry no data are ignored.
            if (data != null) {
                // Success
                if (resultCode == RESULT_OK) {
                    String successUrl = data.getStringExtra("return_url");
                    // On success, return_url is loaded only if it is non-empty and a fragment
                    // exists.
                    if (successUrl != null && !successUrl.isEmpty() && webViewFragment != null) {
                        webViewFragment.loadWebViewUrl(successUrl);
                    }
                }
                // Failed
                else if (resultCode == RESULT_CANCELED) {
                    // On cancel, KEY_APP_SCHEME wins over cancel_url. A cancel_url that passes the
                    // SchemeUtil check is handled as a scheme and this activity finishes; any
                    // other cancel_url loads in the web view.
                    String cancelScheme = data.getStringExtra("KEY_APP_SCHEME");
                    String cancelUrl = data.getStringExtra("cancel_url");
                    if (cancelScheme != null && !cancelScheme.isEmpty()) {
                        this.finishWithSchemeUrl(cancelScheme);
                    } else if (cancelUrl != null && !cancelUrl.isEmpty()) {
                        if (SchemeUtil.isCoupangSchemeUrl(cancelUrl)) {
                            this.finishWithSchemeUrl(cancelUrl);
                        } else if (webViewFragment != null) {
                            webViewFragment.loadWebViewUrl(cancelUrl);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBack() {
        this.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The top fragment handles back first if it is BackPressable and returns true. Otherwise
        // the presenter decides, and it receives webViewFragment even when that is null.
        Fragment fragment = FragmentUtil.getLastFragment(this);
        if (fragment instanceof BackPressable) {
            if (((BackPressable) fragment).onBackPressed()) {
                return;
            }
        }
        getPresenter().handleBackPress(webViewFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int enterAnim = getIntent().getIntExtra(EXTRA_ENTER_ANIM, -1);
        int exitAnim = getIntent().getIntExtra(EXTRA_EXIT_ANIM, -1);

        if (enterAnim > -1 && exitAnim > -1) {
            overridePendingTransition(enterAnim, exitAnim);
        } else {
            ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        }

        // With no extras there is nothing to load, so the activity finishes right away.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // On recreation the fragment is fetched under the "WebViewFragmentMVP" key written in
            // onSaveInstanceState, instead of a second one being created.
            if (savedInstanceState != null) {
                webViewFragment = (WebViewFragmentMVP) getSupportFragmentManager()
                        .getFragment(savedInstanceState, "WebViewFragmentMVP");
            } else {
                initFragment(bundle);
            }

            // Runs for both new and restored fragments, as long as extras exist.
            if (getPresenter() != null) {
                getPresenter().subscribeReturnOrderEvents();
            }

        } else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Back or Clear is handled here when the fragment can go back or no fragment exists. When
        // a fragment exists but cannot go back, the superclass gets the key.
        if (((webViewFragment != null && webViewFragment.canGoBack()) || webViewFragment == null) &&
                (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_CLEAR)) {
            onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The key must match the one onCreate uses with getFragment.
        getSupportFragmentManager().putFragment(outState, "WebViewFragmentMVP", webViewFragment);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.webview_activity;
    }

    @Override
    protected void preInit() {
        // The cart observer gets this activity as its view before it is registered for lifecycle
        // events.
        addLifecycleObserver(new KillReceiverObserver(this));
        cartCountObserver.setCartCountMvpView(this);
        addLifecycleObserver(cartCountObserver);
    }

    @Override
    public void updateCartCount(long cartCount) {
        // 장바구니 카운트 갱신
        cartCountObserver.updateCartCount(this, cartCount);
    }


    /**
     * Broadcasts the kill intent, then finishes through the overridden finish, so keyboard hiding,
     * unsubscribing and the exit transition still run.
     */
    public void killAllAndFinish() {
        Intent intent = new Intent("kill");
        intent.setType("com.telvilia.mobile/killAll");
        sendBroadcast(intent);
        finish();
    }

}
