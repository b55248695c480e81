/*
 * Drives the cart's SNS screen. On attach and on refresh it redraws the header and shows the page
 * id message when one is present. It routes internal URLs to the login, main or order screen
 * according to the suffix of the source address. handleSnsUrl returns true only when one of those
 * routes was taken, so the caller can tell whether the URL was handled here.
 */
package com.telvilia.mobile.domain.cart.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.cart.model.CartIntentData;
import com.telvilia.mobile.domain.cart.model.interactor.CartTabSwitchLoggingInteractor;
import com.telvilia.mobile.domain.cart.view.CartSnsView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CartSnsPresenter extends MvpBasePresenter<CartSnsView> {

    @NonNull
    private CartIntentData intentData;
    @NonNull
    private final CartTabSwitchLoggingInteractor loggingInteractor;

    public CartSnsPresenter(@NonNull CartIntentData intentData, @NonNull CartTabSwitchLoggingInteractor loggingInteractor) {
        this.intentData = intentData;
        this.loggingInteractor = loggingInteractor;
    }

    /**
     * Matches source by suffix. For example, a source ending in "/m/subscribe" opens the order
     * page with url and returns true, while an empty source or an unmatched suffix opens nothing
     * and returns false.
     */
    private boolean navigateByUrl(@NonNull String url, @Nullable String source, @Nullable String refer) {
        if (StringUtil.isEmpty(source)) {
            return false;
        }

        if (source.endsWith("/login.pang")) {
            try {
                // refer is URL-encoded as UTF-8 before it goes to the login page; if encoding
                // throws, the unencoded refer is passed on instead.
                refer = URLEncoder.encode(refer, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // noop
            }
            getView().openLoginPage(refer, intentData);
        } else if (source.endsWith("/main.pang")) {
            getView().openMainPage();
        } else if (source.endsWith("/m/cartOrderForm.pang") ||
                    source.endsWith("/m/subscribe") ||
                    source.endsWith("/m/cartSubscribe")) {
            getView().openOrderPage(url, intentData);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void attachView(@NonNull final CartSnsView view) {
        super.attachView(view);

        // super.attachView runs first so the view is attached before refreshView reaches it
        // through getView.
        refreshView();
    }

    public void refresh() {
        refreshView();
    }

    public boolean handleSnsUrl(@Nullable final String originalUrl, @Nullable final String source, @Nullable final String refer) {
        // An empty URL, or one that NetworkUtil does not treat as internal, is reported as not
        // handled.
        if (StringUtil.isEmpty(originalUrl)) {
            return false;
        }

        if (NetworkUtil.isInternalUrl(originalUrl)) {
            return navigateByUrl(originalUrl, source, refer);
        }

        return false;
    }

    protected void refreshView() {
        getView().updateHeader();
        // The message is shown only when intentData carries a non-empty pageId, and the header is
        // redrawn either way.
        if (StringUtil.isNotEmpty(intentData.pageId)) {
            getView().showMessage(intentData.pageId);
        }
    }
}
