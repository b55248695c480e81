/*
 * Hosts a web page fragment in an activity, configured from the intent extras that IntentBuilder
 * writes, and routes back, join, result and close events to a WebViewActivityPresenter. onCreate
 * does one of three things. It recovers the fragment saved under the "WebViewFragmentMVP" key, or
 * it builds a fresh one through setUpFragment, or it finishes at once when the intent carries no
 * extras. Hardware back keys and the fragment's own back listener both funnel into onBackPressed,
 * which hands the current fragment to the presenter. finish hides the keyboard, sets a result when
 * asked to, and then picks the exit animation from the launch extras.
 */
package com.telvilia.mobile.commonui.web.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.ContributionActivity;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.badge.CartCountMvpView;
import com.telvilia.mobile.commonui.badge.CartCountObserver;
import com.telvilia.mobile.commonui.badge.CartCountViewUtil;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.share.picker.PickerResultEvent;
import com.telvilia.mobile.commonui.web.WebViewBehavior;
import com.telvilia.mobile.commonui.web.presenter.WebViewActivityPresenter;
import com.telvilia.mobile.commonui.web.url.ReviewUrlParamsBuilder;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.L;

/**
 * Acts as the presenter's WebViewActivityView, as the cart badge view, as the join callback and as
 * the fragment's back listener, so several separate sources end up calling into this one activity.
 */
public class WebViewActivityMVP extends ContributionActivity implements CartCountMvpView, JoinUsSuccessCallback, WebViewActivityView, WebViewBackEventListener {

    private static final String TAG = WebViewActivityMVP.class.getSimpleName();
    /**
     * Extra keys written by IntentBuilder.putExtrasInto. The whole extras bundle is passed to
     * WebViewFragmentMVP.newInstance. In this class only EXTRA_WEB_URL, EXTRA_RETURN_RESULT and
     * the two finish animation keys are read directly.
     */
    public static final String EXTRA_WEB_URL = "web_url";
    public static final String CALLBACK_URL = "callback_url";
    public static final String EXTRA_AT_TITLE = "at_title";
    public static final String EXTRA_TITLE_BAR_SHOW = "titlebar_show";
    public static final String EXTRA_BANNER_ID = "banner_id";
    public static final String EXTRA_VIEW_TYPE = "view_type";
    public static final String EXTRA_TABMENU_SHOW = "tabmenu_show";
    public static final String EXTRA_RETURN_RESULT = "returnResult";
    public static final String EXTRA_CLOSEBUTTON_SHOW = "closebutton_show";
    public static final String EXTRA_ACCESS_TYPE = "access_type";
    public static final String EXTRA_BACK_TYPE = "back_type";
    public static final String EXTRA_FINISH_ENTER_ANIM = "finish_enter_anim";
    public static final String EXTRA_FINISH_EXIT_ANIM = "finish_exit_anim";

    /**
     * Copied from EXTRA_RETURN_RESULT each time setUpFragment runs. When true, finish sets
     * RESULT_OK with an empty intent.
     */
    private boolean shouldReturnResult;

    /**
     * Null until onCreate sets it. It stays null when the activity finishes for lack of extras,
     * and it is replaced when onActivityResult rebuilds the page.
     */
    private WebViewFragmentMVP fragment;
    /**
     * Each lazy resolves its module on the first get(). WebViewBehavior supplies the request
     * codes, the result extra key and the callback fragment used below.
     */
    private final ModuleLazy<WebViewBehavior> webViewBehaviorLazy = new ModuleLazy<>(CommonUiModule.WEB_VIEW_BEHAVIOR);
    private final ModuleLazy<UrlParamsBuilderFactory> urlParamsBuilderFactoryLazy = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_FACTORY);
    private final ModuleLazy<GlobalDispatcher> globalDispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

    /**
     * Delegates to the overridable factory below. The casts to WebViewActivityPresenter in this
     * class hold because that factory's return type guarantees the type.
     */
    @Override
    public MvpPresenter createPresenter() {
        return createWebViewActivityPresenter();
    }

    public WebViewActivityPresenter createWebViewActivityPresenter() {
        return new WebViewActivityPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied right after super.onCreate so the enter swipe plays for every launch, including
        // recreation.
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // On recreation the fragment manager has already restored the fragment, so only the
            // reference is looked up again instead of building a new page over it.
            if (savedInstanceState != null) {
                fragment = (WebViewFragmentMVP) getSupportFragmentManager().getFragment(savedInstanceState, "WebViewFragmentMVP");
            } else {
                setUpFragment(bundle);
            }
        } else {
            // Without extras there is no URL to load, so the activity closes immediately.
            finish();
        }
    }

    @Override
    protected void addObservers() {
        addObserver(new KillReceiverObserver(this));
        // The observer receives this activity as its CartCountMvpView, whose showCartCount updates
        // the badge.
        addObserver(new CartCountObserver(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.common_activity_webview;
    }

    /**
     * Builds the fragment, registers this activity as its back listener, and puts it into
     * R.id.main_view with replaceFragment, replacing any current page. It then records the
     * return-result flag. It runs from onCreate and again from onActivityResult with a rewritten
     * URL.
     */
    private void setUpFragment(final Bundle bundle) {
        fragment = createFragment(bundle);
        fragment.setBackEventListener(this);
        FragmentUtil.replaceFragment(createManagingParams(), fragment);
        shouldReturnResult = bundle.getBoolean(EXTRA_RETURN_RESULT);
    }

    /**
     * Hook that subclasses can override to supply their own fragment. The default passes the full
     * extras bundle through.
     */
    protected WebViewFragmentMVP createFragment(final Bundle bundle) {
        return WebViewFragmentMVP.newInstance(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the fragment under the same key that onCreate reads back on recreation.
        getSupportFragmentManager().putFragment(outState, "WebViewFragmentMVP", fragment);
    }

    /**
     * Does not call super. The presenter receives the fragment, which may be null, and decides
     * what a back action does.
     */
    @Override
    public void onBackPressed() {
        ((WebViewActivityPresenter) getPresenter()).onBackPressed(fragment);
    }

    /**
     * Fragment-side back requests take the same path as the hardware back key.
     */
    @Override
    public void onBackEvent() {
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back or Clear is taken over only when there is no fragment or the fragment reports web
        // history to go back to. In every other case the key goes to the default handling. It
        // returns false after delegating.
        if ((fragment == null || fragment.canGoBackWeb()) && (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_CLEAR)) {
            onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The join success message becomes the page title through the presenter.
     */
    @Override
    public void onJoinSuccessWithMessage(String message) {
        ((WebViewActivityPresenter) getPresenter()).setTitle(message);
    }

    /**
     * A join without a message only reloads the page through the presenter.
     */
    @Override
    public void onJoinSuccess() {
        ((WebViewActivityPresenter) getPresenter()).reload();
    }

    /**
     * Sends the "kill" broadcast with its fixed type, and then also finishes this activity
     * directly, so this activity closes even if it does not receive the broadcast itself.
     */
    public void broadcastKillAll() {
        final Intent intentLocal = new Intent("kill");
        intentLocal.setType("com.telvilia.mobile/killAll");
        sendBroadcast(intentLocal);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The page is rebuilt only for RESULT_OK when the request code equals one of the three
        // values that WebViewBehavior supplies. The image URL is read from the result data under
        // the behavior's URL key, and it is null when there is no data. That URL is turned into a
        // new EXTRA_WEB_URL by ReviewUrlParamsBuilder, and setUpFragment then replaces the page
        // with it.
        if (resultCode == RESULT_OK) {
            if ((requestCode == webViewBehaviorLazy.get().getPageType())
                    || (requestCode == webViewBehaviorLazy.get().getRequestCode())
                    || (requestCode == webViewBehaviorLazy.get().getMenuResId())) {

                String imageUrl = (data != null) ? data.getStringExtra(webViewBehaviorLazy.get().getUrlPath()) : null;
                final Bundle bundle = getIntent().getExtras();

                if (bundle != null) {
                    bundle.remove(EXTRA_WEB_URL);
                    bundle.putString(EXTRA_WEB_URL,
                            urlParamsBuilderFactoryLazy.get()
                                    .createBuilder(ReviewUrlParamsBuilder.class)
                                    .buildUrl(imageUrl));
                    setUpFragment(bundle);
                }
            }
        }

        // result coming back from the share picker
        if (requestCode == 64975) {
            // Posted for any resultCode, including after the block above has already rebuilt the
            // fragment.
            ModuleManager.get(CommonUiModule.SHARER_PICKER_EVENT_MANAGER).post(new PickerResultEvent(resultCode, data));
        }
    }

    @Override
    public void finish() {
        // Hiding the keyboard is wrapped so that any failure only logs and finishing still goes
        // ahead.
        try {
            final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                View focusedView = getWindow().getCurrentFocus();
                if (focusedView != null) {
                    IBinder windowToken = focusedView.getWindowToken();
                    imm.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        } catch (Exception e) {
            L.error(TAG, "Error when closing the webview keyboard");
        }

        // The result must be set before super.finish so it is delivered to the caller.
        if (this.shouldReturnResult) {
            setResult(RESULT_OK, new Intent());
        }

        // overridePendingTransition has to follow finish to apply to this exit, which is why the
        // animation choice comes after this call.
        super.finish();

        // -1 marks an animation as not set. Both values must be 0 or more to be used. For example,
        // an enter id with the exit left at -1 falls back to the right swipe.
        int finishEnterAnim = getIntent().getIntExtra(EXTRA_FINISH_ENTER_ANIM, -1);
        int finishExitAnim = getIntent().getIntExtra(EXTRA_FINISH_EXIT_ANIM, -1);
        if (finishEnterAnim > -1 && finishExitAnim > -1) {
            overridePendingTransition(finishEnterAnim, finishExitAnim);
        } else {
            ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
        }
    }

    /**
     * Adds rather than replaces, so the callback fragment from WebViewBehavior sits on top of the
     * page in R.id.main_view. It receives the URL under CALLBACK_URL.
     */
    @Override
    public void showCallbackFragment(final String url) {
        final Bundle bundle = new Bundle();
        bundle.putString(CALLBACK_URL, url);
        FragmentUtil.addFragment(createManagingParams(), webViewBehaviorLazy.get().createFragment(bundle));
    }

    /**
     * Opens the home screen first, then sends the kill broadcast and finishes this activity.
     */
    @Override
    public void closeWebView() {
        globalDispatcherLazy.get().goHome(this, false);
        broadcastKillAll();
    }

    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder();
    }

    @Override
    public void showCartCount(final long cartCount) {
        CartCountViewUtil.updateBadge(this, cartCount);
    }

    /**
     * All fragment placement in this class targets R.id.main_view of this activity.
     */
    private FragmentUtil.ManagingParams createManagingParams() {
        return new FragmentUtil.ManagingParams(this, R.id.main_view, null);
    }

    /**
     * Fluent builder whose setters all return this. putExtrasInto writes all twelve fields, null
     * strings included. The defaults show the title bar and close button, set viewType to -1 and
     * set both finish animations to -1, so finish falls back to the right swipe unless
     * setFinishAnim supplies two non-negative ids.
     */
    public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {
        private String webUrl;
        private String atTitle;
        private boolean titleBarShow;
        private String bannerId;
        private int viewType;
        private boolean tabMenuShow;
        private boolean closeButtonShow;
        private boolean returnResult;
        private String accessType = null;
        private String backType = null;
        private int finishEnterAnim = -1;
        private int finishExitAnim = -1;

        /**
         * Fields not set here start at Java defaults, so the tab menu is hidden and no result is
         * returned.
         */
        public IntentBuilder() {
            titleBarShow = true;
            viewType = -1;
            closeButtonShow = true;
        }

        @Override
        protected void putExtrasInto(Intent intent) {
            intent.putExtra(EXTRA_WEB_URL, this.webUrl);
            intent.putExtra(EXTRA_AT_TITLE, this.atTitle);
            intent.putExtra(EXTRA_TITLE_BAR_SHOW, this.titleBarShow);
            intent.putExtra(EXTRA_BANNER_ID, this.bannerId);
            intent.putExtra(EXTRA_VIEW_TYPE, this.viewType);
            intent.putExtra(EXTRA_TABMENU_SHOW, this.tabMenuShow);
            intent.putExtra(EXTRA_RETURN_RESULT, this.returnResult);
            intent.putExtra(EXTRA_CLOSEBUTTON_SHOW, this.closeButtonShow);
            intent.putExtra(EXTRA_ACCESS_TYPE, this.accessType);
            intent.putExtra(EXTRA_BACK_TYPE, this.backType);
            intent.putExtra(EXTRA_FINISH_ENTER_ANIM, this.finishEnterAnim);
            intent.putExtra(EXTRA_FINISH_EXIT_ANIM, this.finishExitAnim);
        }

        @Override
        protected Class<?> getActivityClass() {
            return WebViewActivityMVP.class;
        }

        public IntentBuilder setWebUrl(String webUrl) {
            this.webUrl = webUrl;
            return this;
        }

        public IntentBuilder setAccessType(String accessType) {
            this.accessType = accessType;
            return this;
        }

        public IntentBuilder setBackType(String backType) {
            this.backType = backType;
            return this;
        }

        public IntentBuilder setAtTitle(String atTitle) {
            this.atTitle = atTitle;
            return this;
        }

        public IntentBuilder setTitleBarShow(boolean titleBarShow) {
            this.titleBarShow = titleBarShow;
            return this;
        }

        public IntentBuilder setBannerId(String bannerId) {
            this.bannerId = bannerId;
            return this;
        }

        public IntentBuilder setViewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        public IntentBuilder setTabMenuShow(boolean tabMenuShow) {
            this.tabMenuShow = tabMenuShow;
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

        /**
         * Runs the base class prepare step and returns the same builder.
         */
        public IntentBuilder build() {
            prepare();
            return this;
        }

        /**
         * Sets both animations together, because finish uses them only as a pair. A negative value
         * in either one disables both.
         */
        public IntentBuilder setFinishAnim(int finishEnterAnimationId, int finishExitAnimationId) {
            this.finishEnterAnim = finishEnterAnimationId;
            this.finishExitAnim = finishExitAnimationId;
            return this;
        }
    }
}
