/*
 * Hosts the login flow: it reads routing extras from the launching intent, shows a login, sign-up
 * or two-factor fragment in the login_layout container, and decides where to go once login or
 * joining succeeds. onCreate copies the extras into fields that handleAccessType, finishLogin and
 * the URL helpers read later, so those fields must be filled before any fragment callback arrives.
 * Join fragments report back through the JoinUsSuccessCallback methods, and handleAccessType then
 * returns a result to the caller or starts a web view, cart, purchase, wish list or main screen.
 * Back presses go to the current fragment first, then to the fragment back stack, and only then
 * close the login.
 */
package com.telvilia.mobile.domain.member.login.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebViewFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.dto.member.AccountType;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.BaseActivity;
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.member.common.MemberABTest;
import com.telvilia.mobile.domain.member.common.url.AccessUrlParamsBuilder;
import com.telvilia.mobile.domain.member.common.url.JoinUrlParamsBuilder;
import com.telvilia.mobile.domain.member.login.CoupangLinkUrl;
import com.telvilia.mobile.domain.mycoupang.common.url.MyCoupangUrlParamsBuilder;
import com.telvilia.mobile.domain.webview.common.view.JoinUsSuccessCallback;
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP;
import com.telvilia.mobile.domain.webview.common.view.WebViewFragmentMVP;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.net.URLEncoder;

public class LoginActivity extends BaseActivity implements JoinUsSuccessCallback {

    
    /**
     * Set to this activity in onCreate and used as the launch context for the main and cart
     * screens.
     */
    private Context hostContext;

    /**
     * Value of the "access_type" extra; it picks the branch in handleAccessType and the base URL
     * in openWebViewWithUrl, and a null value falls through to the default landing.
     */
    private String accessType;
    /**
     * Value of the "back_type" extra; finishLogin and onBackPressed read it, and the REVIEW branch
     * passes it back to the caller.
     */
    private String backType;
    /**
     * Either a path or a full URL from the "access_url" extra; whether it is prefixed with a base
     * URL depends on the access type.
     */
    private String accessUrl;
    private String webviewTitle;
    private boolean webviewShowTitle;
    private boolean webviewShowTab;

    /**
     * Handed to the scheme handler only by the FINISH_ANIMATION and TRAVEL_DETAIL_RESERVATION
     * branch.
     */
    @Nullable
    private String returnUrl;

    /**
     * Bundle from the "KEY_PASSING_PARAM" extra; some branches return it nested under the same key
     * and others flatten its entries into the result intent.
     */
    private Bundle passingParams;

    /**
     * Each module is resolved on its first get() call rather than when the activity is built.
     */
    @NonNull
    private final ModuleLazy<UrlParamsBuilderProvider> urlParamsBuilderProvider = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_PROVIDER);
    private final ModuleLazy<GlobalDispatcher> globalDispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);
    private final ModuleLazy<CoupangNetwork> coupangNetwork = new ModuleLazy<>(CommonModule.NETWORK);
    @NonNull
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    private String loginType;
    private boolean extraBindingLogin;

    /**
     * Adds the web fragment only while the back stack is empty, so a second sign-up request while
     * a fragment is already stacked does nothing.
     */
    private void showWebFragment(@NonNull final String url) {
        if (!FragmentUtil.hasBackStackEntry(this)) {
            final Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            bundle.putString("at_title", getResources().getString(R.string.title_text_15));
            bundle.putString("banner_id", getIntent().getStringExtra("banner_id"));
            // The cookie-sync key is left out entirely unless the A/B test is on.
            if (MemberABTest.isSyncWebviewCookie()) {
                bundle.putBoolean("should_sync_cookie", true);
            }
            FragmentUtil.addFragment(createManagingParams(WebViewFragment.class.getSimpleName()), WebViewFragmentMVP.newInstance(bundle));
        }
    }

    /**
     * Wraps the link's full URL in the params builder, opens it in a web view with CLEAR_TOP and
     * closes the login.
     */
    private void openCoupangLink(final CoupangLinkUrl coupangLinkUrl) {
        final MyCoupangUrlParamsBuilder myCoupangUrlParamsBuilder = urlParamsBuilderProvider.get().create(MyCoupangUrlParamsBuilder.class);
        myCoupangUrlParamsBuilder.url(coupangLinkUrl.getFullUrl());
        WebViewActivityMVP.intentBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(myCoupangUrlParamsBuilder.build())
                .title(coupangLinkUrl.getTitle())
                .start(this);
        finish();
    }

    /**
     * The base URL is chosen by accessType, not by the url argument. For example, GO_REVIEW with
     * "/m/productreview/writableProducts" becomes the review base URL plus that path, passed
     * unencoded. The manage and prime branches URL-encode the joined string as UTF-8, and a full
     * URL is passed as it is.
     */
    private void openWebViewWithUrl(final String url, final String title, final boolean isTitleVisible, final boolean isTabVisible) {
        // Controls only the CLEAR_TOP flag; finish() runs at the end whatever its value.
        boolean isFinishSelf = true;

        final WebViewActivityMVP.IntentBuilder intentBuilder = WebViewActivityMVP.intentBuilder();
        final MyCoupangUrlParamsBuilder myCoupangUrlParamsBuilder = urlParamsBuilderProvider.get().create(MyCoupangUrlParamsBuilder.class);
        // The try is needed because URLEncoder.encode declares UnsupportedEncodingException.
        try {
            if (accessType != null && accessType.startsWith("/m/manage/")) {
                myCoupangUrlParamsBuilder.url(URLEncoder.encode(coupangNetwork.get().getUrlConfig().getManageBaseUrl() + url, "UTF-8"));
            } else if ("GO_REVIEW".equals(accessType)) {
                myCoupangUrlParamsBuilder.url(coupangNetwork.get().getUrlConfig().getReviewBaseUrl() + url);
            } else if ("COUPANG_CLUB".equals(accessType) && accessUrl.startsWith("/prime")) {
                myCoupangUrlParamsBuilder.url(URLEncoder.encode(coupangNetwork.get().getUrlConfig().getPrimeBaseUrl() + url, "UTF-8"));
            } else if (UrlUtil.isUrl(url)) {
                myCoupangUrlParamsBuilder.url(url);
                // A full URL on the review host keeps the existing stack unless it carries
                // clearStack=Y (case-insensitive), e.g. "...?clearStack=y" turns CLEAR_TOP back
                // on.
                if (url.startsWith(coupangNetwork.get().getUrlConfig().getReviewBaseUrl())) {
                    isFinishSelf = "Y".equalsIgnoreCase(Uri.parse(url).getQueryParameter("clearStack"));
                }
            } else {
                myCoupangUrlParamsBuilder.url(coupangNetwork.get().getUrlConfig().getMobileBaseUrl() + url);
            }
        } catch (Exception e) {
        }

        if (isFinishSelf) {
            intentBuilder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        intentBuilder.url(myCoupangUrlParamsBuilder.build())
                .title(title)
                .showTitle(isTitleVisible)
                .showTab(isTabVisible)
                .start(this);

        finish();
    }

    private FragmentUtil.ManagingParams createManagingParams(final String tag) {
        // Every fragment goes into the member module's login_layout container, tagged with the
        // given name.
        return new FragmentUtil.ManagingParams(this, com.telvilia.mobile.domain.member.R.id.login_layout, tag);
    }

    @Override
    public void onJoinUsCompleted() {
        // A completed join is routed exactly like a completed login.
        handleAccessType();
    }

    @Override
    public void onJoinUsRedirect(@NonNull final String destinationUrl) {
        // Lets the scheme handler open the destination with this activity as context, then closes
        // the login.
        schemeHandler.get().handle(LoginActivity.this, destinationUrl);
        finish();
    }

    @Override
    public void onJoinUsDone(final String callbackUrl) {
        final Bundle bundle = new Bundle();
        bundle.putString("callback_url", callbackUrl);
        // Uses add rather than replace, so the join-done fragment stacks over whatever is showing.
        FragmentUtil.addFragment(createManagingParams(MyJoinUsDoneFragment.class.getSimpleName()),
                MyJoinUsDoneFragment.newInstance(bundle));
    }

    /**
     * The branches are tried in order and only the first match runs. Because the GO_NEW_LOGIN_PANG
     * or binding-login test comes first, a binding login always returns RESULT_OK and closes,
     * whatever the access type.
     */
    public void handleAccessType() {
        if ("GO_NEW_LOGIN_PANG".equals(accessType) || extraBindingLogin) {
            setResult(RESULT_OK);
            finish();
        } else if ("FINISH_ANIMATION".equals(accessType) || "TRAVEL_DETAIL_RESERVATION".equals(accessType)) {
            // Here the bundle travels nested under "KEY_PASSING_PARAM", unlike the SDP and
            // checkout branches below, which flatten it.
            if (passingParams != null) {
                final Intent intent = new Intent();
                intent.putExtra("KEY_PASSING_PARAM", passingParams);
                setResult(RESULT_OK, intent);
            } else {
                setResult(RESULT_OK);
            }
            // finish() does not destroy the activity at once, so it is still usable as the context
            // for the return URL below; TextUtils.isEmpty also skips a null URL.
            finishLogin();
            if (!TextUtils.isEmpty(returnUrl)) {
                schemeHandler.get().handle(LoginActivity.this, returnUrl);
            }
        } else if ("CART_WEB_VIEW".equals(accessType)) {
            launchCartActivity();
            finish();
        } else if ("PURCHASE_WEB_VIEW".equals(accessType)
                || "SUBSCRIPTION_PURCHASE".equals(accessType)
                || "TRAVEL_BOOKING".equals(accessType)) {
            launchPurchaseActivity();
            finish();
        } else if ("DEFUALT_WEB_VIEW".equals(accessType)) {
            // The access URL is copied into a StringBuilder for the params builder, and the
            // resulting page opens with its title hidden.
            final AccessUrlParamsBuilder accessUrlParamsBuilder = urlParamsBuilderProvider.get().createWithUrl(AccessUrlParamsBuilder.class, new StringBuilder(accessUrl));

            WebViewActivityMVP.intentBuilder()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .url(accessUrlParamsBuilder.build())
                    .showTitle(false)
                    .start(this);

            finish();
        } else if ("PURCHASE_HISTORY".equals(accessType)) {
            openCoupangLink(CoupangLinkUrl.PURCHASE_HISTORY);
        } else if ("CANCEL_HISTORY".equals(accessType)) {
            openCoupangLink(CoupangLinkUrl.CANCEL_HISTORY);
        } else if (accessType != null && accessType.startsWith("/m/manage/")) {
            // Manage pages always show a fixed title resource, whatever webviewTitle holds.
            openWebViewWithUrl(accessUrl, getResources().getString(R.string.title_text_52), true, webviewShowTab);
        } else if ("BENEFIT_INFO".equals(accessType)) {
            openCoupangLink(CoupangLinkUrl.BENEFIT_INFO);
        } else if ("GO_EVENT".equals(accessType)) {// 이벤트페이지
            openWebViewWithUrl(accessUrl, webviewTitle, webviewShowTitle, webviewShowTab);
        } else if ("FINISH_MAIN".equals(accessType)) {
            // SINGLE_TOP reuses a main screen that is already on top instead of stacking another.
            MainRemoteIntentBuilder.create()
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .launch(hostContext);
        } else if ("GO_REVIEW".equals(accessType)) {// 상품리뷰작성페이지
            // Ignores accessUrl and opens a fixed path, which openWebViewWithUrl prefixes with the
            // review base URL.
            openWebViewWithUrl("/m/productreview/writableProducts", getResources().getString(R.string.title_mycoupang_review),
                    true, webviewShowTab);
        } else if ("COUPANG_CLUB".equals(accessType) && accessUrl.startsWith("/prime")) {
            openWebViewWithUrl(accessUrl, getResources().getString(R.string.title_text_55),
                    true, webviewShowTab);
        } else if ("REVIEW".equals(accessType)) {
            // Echoes the review extras from the incoming intent, with useful defaulting to false
            // when absent, so the caller can resume the review action.
            Intent intent = new Intent();
            intent.putExtra("back_type", backType);
            intent.putExtra("reviewId", getIntent().getStringExtra("reviewId"));
            intent.putExtra("useful", getIntent().getBooleanExtra("useful", false));
            setResult(RESULT_OK, intent);
            // finishLogin may still replace this result, e.g. RESULT_CANCELED when backType is
            // "adult", because setResult keeps only the last call.
            finishLogin();
        } else if ("adult".equals(accessType)
                || "WISH_LOGIN".equals(accessType)
                || "PREFERENCE_CATEGORY_LOGIN".equals(accessType)
                || "CHANGE_ACCOUNT_ACCESS".equals(accessType)) {// 성인 로그인
            setResult(RESULT_OK);
            finish();
        } else if ("GO_WISH".equals(accessType)) {
            globalDispatcher.get().openWishList(activityContext);
            finish();
        } else if ("ROCKETPAY_MANAGEMENT".equals(accessType)) {
            globalDispatcher.get().openRocketPayManagement(this);
            finish();
        } else if ("MY_COUPANG".equals(accessType)) {
            final Intent intent = new Intent();
            intent.putExtra("access_url", accessUrl);
            setResult(RESULT_OK, intent);
            finish();
        } else if ("NOTIFICATION_CENTER".equals(accessType)) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else if ("SDP_TO_CHECKOUT".equals(accessType)) {
            // Flattens the passing bundle into top-level extras and returns an intent even when
            // the bundle is null.
            final Intent intent = new Intent();
            if (passingParams != null) {
                intent.putExtras(passingParams);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else if ("SDP_TO_INTERSTITIAL".equals(accessType)) {
            final Intent intent = new Intent();
            if (passingParams != null) {
                intent.putExtras(passingParams);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else if ("GO_LIVE_STREAM".equals(accessType)) {
            setResult(RESULT_OK);
            finish();
        } else if ("CHEKCOUT_NATIVE_VIEW".equals(accessType)) {
            final Intent intent = new Intent();
            if (passingParams != null) {
                intent.putExtras(passingParams);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Any unmatched access type, including null, goes to the dispatcher's default landing.
            globalDispatcher.get().openDefaultLanding(activityContext);
        }
    }

    /**
     * Builds the cart URL from the builder's defaults and tags the launch with the login type and
     * the back-cart-login source; the caller finishes afterwards.
     */
    private void launchCartActivity() {
        final CartUrlParamsBuilder cartUrlParamsBuilder = urlParamsBuilderProvider.get().create(CartUrlParamsBuilder.class);
        CartActivityRemoteIntentBuilder
                .create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(cartUrlParamsBuilder.build())
                .type(loginType)
                .sourceType(CartActivityRemoteIntentBuilder.SourceType.BACK_CART_LOGIN)
                .launch(hostContext);
    }
    private void launchPurchaseActivity() {
        final AccessUrlParamsBuilder accessUrlParamsBuilder = urlParamsBuilderProvider.get().createWithUrl(AccessUrlParamsBuilder.class,
                new StringBuilder(accessUrl));
        // A non-empty "checkout_post_params" extra below switches the purchase page to POST with
        // these params.
        String checkoutPostParams = getIntent() != null ? getIntent().getStringExtra("checkout_post_params") : null;
        final String convertedUrl = accessUrlParamsBuilder.build();
        final String targetUrl = SchemeUtil.getQueryParameter(Uri.parse(convertedUrl).toString(), "targetUrl");
        // For PURCHASE_WEB_VIEW only, a targetUrl that carries an app scheme skips the purchase
        // screen and goes to the scheme handler instead.
        if ("PURCHASE_WEB_VIEW".equals(accessType) &&
                !TextUtils.isEmpty(convertedUrl) &&
                !TextUtils.isEmpty(targetUrl) &&
                targetUrl.contains("shopapp://")) {
            String concatenatedTargetUrl = convertedUrl.substring(convertedUrl.indexOf("targetUrl"));
            int startIndex = concatenatedTargetUrl.indexOf("=") + 1;
            if (startIndex < concatenatedTargetUrl.length()) {
                String finalUrl = concatenatedTargetUrl.substring(startIndex);
                schemeHandler.get().handle(this, finalUrl);
            }
            // Returns even when nothing followed the "=", so no purchase screen starts in that
            // case.
            return;
        }
        final PurchaseRemoteIntentBuilder.IntentBuilder intentBuilder = PurchaseRemoteIntentBuilder.create()
                .url(accessUrlParamsBuilder.build())
                .title(webviewTitle)
                .postParams(checkoutPostParams)
                .usePost(StringUtil.isNotEmpty(checkoutPostParams))
                .type(loginType);

        // TRAVEL_BOOKING and PURCHASE_WEB_VIEW start the same builder without the subscription
        // flag.
        if ("SUBSCRIPTION_PURCHASE".equals(accessType)) {
            intentBuilder.subscription(true);
        }

        intentBuilder.start(this);
    }
    public void showJoinPage() {
        // Goes through showWebFragment, so it is ignored while a fragment is on the back stack.
        showWebFragment(urlParamsBuilderProvider.get().create(JoinUrlParamsBuilder.class).build());
    }

    public void showCorporateSignUp() {
        // A missing "source_type" extra falls back to the "login" source type.
        String sourceType = getIntent().getStringExtra("source_type");
        String url;
        if (sourceType != null) {
            url = "https://login.shop.example/login/corporation/member/sign-up/form?sourceType=" + sourceType;
        } else {
            url = "https://login.shop.example/login/corporation/member/sign-up/form?sourceType=login";
        }
        showWebFragment(url);
    }

    public void showTwoFactorFragment(final String title, final String url, final boolean isClearBack) {
        // The pop runs before the replace, so the two-factor page takes the place of the popped
        // screen rather than stacking on it.
        if (isClearBack) {
            FragmentUtil.popBackStack(this);
        }

        final Bundle bundle = new Bundle();
        bundle.putString("at_title", title);
        bundle.putString("web_url", url);
        FragmentUtil.replaceFragment(createManagingParams(TwoFactorFragment.class.getSimpleName()),
                TwoFactorFragment.newInstance(bundle));
    }

    @Override
    public void onBackPressed() {
        final Fragment fragment = FragmentUtil.getCurrentFragment(this);
        // A fragment that handles back itself stops all further handling here.
        if ((fragment instanceof BackPressable) && ((BackPressable) fragment).handleBackPressed()) {
            return;
        }

        if (FragmentUtil.hasBackStackEntry(this)) {
            FragmentUtil.popBackStack(this);
        }
        else { // 서브 플레그먼트가 남아 있지 않음
            // Only this back type sets RESULT_CANCELED explicitly before finishLogin applies its
            // own rules.
            if ("BACKTYPE_GET_LOGIIN_RESULT".equals(backType)) {
                setResult(RESULT_CANCELED);
            }
            finishLogin();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.telvilia.mobile.domain.member.R.layout.activity_login);

        this.hostContext = this;

        // All routing extras are read before any fragment appears, because callbacks from those
        // fragments depend on them.
        accessType = getIntent().getStringExtra("access_type");
        backType = getIntent().getStringExtra("back_type");
        accessUrl = getIntent().getStringExtra("access_url");
        webviewTitle = getIntent().getStringExtra("webview_title");
        webviewShowTitle = getIntent().getBooleanExtra("webview_show_title", false);
        webviewShowTab = getIntent().getBooleanExtra("webview_show_tab", false);
        loginType = getIntent().getStringExtra("type");
        passingParams = getIntent().getBundleExtra("KEY_PASSING_PARAM");
        extraBindingLogin = getIntent().getBooleanExtra("extra_binding_login", false);
        returnUrl = getIntent().getStringExtra("return_url");

        // The sign-up scene replaces the login fragment; any account type that does not map to
        // CORPORATE gets the regular join page.
        if (getIntent().getBooleanExtra("is_show_sign_up_scene", false)) {
            if (AccountType.fromValue(getIntent().getStringExtra("account_type")) != AccountType.CORPORATE) {
                showJoinPage();
            } else {
                showCorporateSignUp();
            }
        } else if (null == savedInstanceState) {
            FragmentUtil.replaceFragment(createManagingParams(LoginFragment.class.getSimpleName()),
                    LoginFragment.newInstance());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * With the "GO_MAIN" back type this only launches the main screen; the adult, new-login and
     * binding cases overwrite any earlier result with RESULT_CANCELED before finishing.
     */
    private void finishLogin() {
        if ("GO_MAIN".equals(backType)) {
            MainRemoteIntentBuilder.create()
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .launch(hostContext);
        } else if ("adult".equals(backType)
                || "GO_NEW_LOGIN_PANG".equals(accessType)
                || extraBindingLogin) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            finish();
        }
    }
}
