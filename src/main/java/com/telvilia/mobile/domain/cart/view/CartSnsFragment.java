/*
 * Shows the SNS cart as a web page inside a fragment, with a CartSnsPresenter deciding navigation.
 * createPresenter builds the presenter from data read off the hosting activity's intent.
 * onCreateView inflates the layout and wires the web view's client and two JavaScript bridges.
 * CartWebViewClient routes each page load to app-scheme handling, then the presenter, then the
 * base client. The bridges let page script show or hide the progress bar and report a cart count,
 * which is forwarded to a hosting CartActivity. The presenter calls back through the CartSnsView
 * methods to share, open the main screen or load a URL.
 */
package com.telvilia.mobile.domain.cart.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.cart.common.CartUrlUtil;
import com.telvilia.mobile.domain.cart.model.CartIntentData;
import com.telvilia.mobile.domain.cart.model.ModelFactory;
import com.telvilia.mobile.domain.cart.presenter.CartSnsPresenter;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.domain.member.common.module.LoginActivityBehavior;
import com.telvilia.mobile.domain.member.common.module.MemberModule;
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.domain.webview.common.client.BaseChromeClient;
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.foundation.mvp.MvpFragment;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public class CartSnsFragment extends MvpFragment<CartSnsView, CartSnsPresenter> implements CartSnsView, CartFragmentView {
    private CoupangWebView webView;
    private ProgressBar progressBar;
    /**
     * Network, scheme handler and login behavior are resolved from their modules on first get, not
     * when the fragment is constructed.
     */
    private @NonNull
    final ModuleLazy<CoupangNetwork> network = new ModuleLazy<>(CommonModule.NETWORK);
    private @NonNull
    final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    private @NonNull final ModuleLazy<LoginActivityBehavior> loginActivityBehavior = new ModuleLazy<>(MemberModule.LOGIN_ACTIVITY_BEHAVIOR);


    /**
     * Returns false without trying the handler when the activity is gone or finishing, so the URL
     * then falls through to the presenter.
     */
    private boolean handleScheme(@NonNull String url) {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing() && schemeHandler.get().handle(activity, url);
    }

    private class CartWebViewClient extends CoupangWebViewClient {

        CartWebViewClient(@NonNull Context context, @NonNull ProgressBar progressBar) {
            super(context, progressBar);
        }

        @Override
        public void onPageStarted(@NonNull WebView webView, @Nullable String url, @Nullable Bitmap bitmap) {
            L.debug("URL", "onPageStarted " + url);
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public boolean shouldOverrideUrlLoading(@NonNull WebView webView, @NonNull String url) {
            L.debug("URL", "shouldOverrideUrlLoading " + url);
            boolean isHandled = false;

            String path = null;
            String rtnUrl = null;
            // Parsing is guarded so a URL that fails to parse still reaches the presenter, just
            // with null path and rtnUrl.
            try {
                Uri uri = Uri.parse(url);
                path = uri.getPath();
                rtnUrl = uri.getQueryParameter("rtnUrl");
            } catch (Exception ignored) {
            }
            // App-scheme handling runs first and short-circuits, so the presenter only sees URLs
            // the scheme handler did not take, and the base client is asked last. Returning true
            // stops the web view from loading the URL itself.
            if (shouldOverrideUrlLoading(url) || presenter.handleSnsUrl(url, path, rtnUrl)) {
                isHandled = true;
            } else if (super.shouldOverrideUrlLoading(webView, url)) {
                isHandled = true;
            }

            return isHandled;
        }

        /**
         * One-argument helper, separate from the WebViewClient override; it offers only non-empty
         * app-scheme URLs to the scheme handler and returns false for anything else.
         */
        private boolean shouldOverrideUrlLoading(@NonNull String url) {
            boolean isOverriding = false;

            if (!StringUtil.isEmpty(url) && SchemeUtil.isAppScheme(url)) {
                isOverriding = handleScheme(url);
            }

            return isOverriding;
        }
    }

    private void setupWebView(@NonNull Context context) {
        webView.setWebViewClient(new CartWebViewClient(context, progressBar));
        webView.setWebChromeClient(new BaseChromeClient(context));
        // Page script reaches the two bridges under the names AndroidProgressBar and
        // CartCountCallback.
        webView.addJavascriptInterface(new ProgressBarControlForJavascript(), "AndroidProgressBar");
        webView.addJavascriptInterface(new CartCountInterface(), "CartCountCallback");
        webView.setVerticalScrollbarOverlay(true);
    }

    private void showProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            // Brought to front so it draws above its sibling views.
            progressBar.bringToFront();
        }
    }

    private void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Bridge methods are invoked off the UI thread, so start and stop go through showProgress and
     * hideProgress, which post the view change to the UI thread.
     */
    class ProgressBarControlForJavascript {
        @JavascriptInterface
        public void start() {
            WebViewJavaScriptLogger.log();
            showProgress();
        }

        @JavascriptInterface
        public void stop() {
            WebViewJavaScriptLogger.log();
            hideProgress();
        }
    }

    class CartCountInterface {
        private void postCartCount(int count) {
            notifyCartCount(count);
        }

        @JavascriptInterface
        public void onCartCountChanged(final int count) {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Posted to the UI thread because bridge calls do not arrive on it; the activity check
            // above keeps a closing screen from being updated.
            activity.runOnUiThread(() -> postCartCount(count));
        }
    }

    public static @NonNull
    CartSnsFragment newInstance() {
        return new CartSnsFragment();
    }

    /**
     * Returns an empty CartIntentData when there is no activity or intent, so pageId and pageType
     * keep their defaults.
     */
    private @NonNull CartIntentData buildIntentData() {
        CartIntentData intentData = new CartIntentData();
        Activity activity = getActivity();
        Intent intent;
        if (activity == null || (intent = activity.getIntent()) == null) {
            return intentData;
        }

        // pageId gets the built cart URL, and pageType gets the search_keyword extra, which is
        // null when the intent lacks that extra.
        intentData.pageId = CartUrlUtil.buildCartUrl(network.get(), activity, true);
        intentData.pageType = intent.getStringExtra("search_keyword");
        return intentData;
    }

    private void notifyCartCount(int count) {
        // Counts reported while the fragment is not visible are dropped, and only a CartActivity
        // host receives them.
        if (!isVisible()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof CartActivity) {
            CartActivity parent = (CartActivity) activity;
            parent.setSnsCount(count);
        }
    }

    protected void sendKillBroadcast(@NonNull Activity activity) {
        Intent broadcastIntent = new Intent("kill");
        // The broadcast carries both an action and a MIME type, so only receivers whose filters
        // match both receive it.
        broadcastIntent.setType("com.telvilia.mobile/killAll");
        activity.sendBroadcast(broadcastIntent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void shareCart(@Nullable String url, @NonNull CartIntentData cartIntentData) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Opens the purchase screen with the given URL, a fixed title and the search keyword held
        // in pageType; CLEAR_TOP clears activities above an existing instance of the target.
        PurchaseRemoteIntentBuilder.create()
                .url(url)
                .title(getResources().getString(R.string.title_text_14))
                .searchKeyword(cartIntentData.pageType)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(activity);
    }

    @Override
    public @NonNull CartSnsPresenter createPresenter() {
        return new CartSnsPresenter(buildIntentData(), ModelFactory.createTabSwitchLoggingInteractor());
    }

    @Override
    public void showMessage(@NonNull String message) {
        if (StringUtil.isNotEmpty(message)) {
            // The message string is loaded into the web view as a URL; empty values are ignored.
            webView.loadUrl(message);
        }
    }

    @Override
    public void shareCartItem(@Nullable String url, @NonNull CartIntentData cartIntentData) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Intent intent = new Intent(activity, loginActivityBehavior.get().getActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        UrlParamsBuilderProvider urlParamsBuilderProvider = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER);
        // The access URL starts from the web-auth base URL extended by the purchase params
        // builder, and the given url is appended to it as plain text.
        StringBuilder webAuthUrlBuilder = urlParamsBuilderProvider.getWithBaseUrl(PurchaseUrlParamsBuilder.class, urlParamsBuilderProvider.get(WebAuthUrlParamsBuilder.class).build()).build();

        String accessUrl = webAuthUrlBuilder.append(url).toString();
        intent.putExtra("access_type", "CART_WEB_VIEW");
        intent.putExtra("access_url", accessUrl);
        intent.putExtra("type", "sns");

        startActivity(intent);
        // This activity finishes right after launching login, so the cart is not left underneath
        // it.
        activity.finish();
    }

    @Override
    public void openMain() {
        Activity activity = getActivity();
        if(activity != null && !activity.isFinishing()) {
            // Home is opened with a refresh and SINGLE_TOP so an instance already on top is
            // reused, and the kill broadcast follows.
            MainRemoteIntentBuilder.create()
                    .refreshHome(true)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .start(activity);
            sendKillBroadcast(activity);
        }
    }

    public void showProgress() {
        Activity activity = getActivity();
        if(activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(this::showProgressBar);
        }
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.telvilia.mobile.domain.cart.R.layout.fragment_cart_sns, container, false);
        webView = view.findViewById(com.telvilia.mobile.domain.cart.R.id.web_view);
        progressBar = view.findViewById(com.telvilia.mobile.domain.cart.R.id.progress_bar);
        setupWebView(inflater.getContext());
        return view;
    }

    @Override
    public void onDestroyView() {
        // The web view is cleared and released before super.onDestroyView, and the field is nulled
        // so the fragment no longer holds the destroyed view.
        webView.clear();
        webView.release();
        webView = null;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every show or hide of the fragment resets the host's tabs through updateHeader.
        updateHeader();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refresh() {
        // Does nothing when the presenter does not exist yet or reports no refresh is needed;
        // otherwise the header is reset before the presenter reloads.
        if(presenter != null && presenter.shouldRefresh()) {
            updateHeader();
            presenter.refresh();
        }
    }

    public void hideProgress() {
        Activity activity = getActivity();
        if(activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(this::hideProgressBar);
        }
    }

    @Override
    public void updateHeader() {
        Activity activity = getActivity();
        // Only a CartActivity host that is not finishing has its tabs reset.
        if(activity instanceof CartActivity && !activity.isFinishing()) {
            ((CartActivity)activity).resetTabs();
        }
    }
}
