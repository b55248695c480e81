/*
 * Drives one MyCoupangFragment web page, either the titled root page or a closeable popup. It
 * chooses and decorates the URL to load, and keeps an immutable MyCoupangModel that is replaced
 * through toBuilder whenever it changes. The model records the login state and user id seen at the
 * last finished page load, and refreshPage compares them with the current DeviceUser. If they
 * differ, it reloads the full page; if not, it only asks the page to refresh its data. It also
 * turns web result strings into a toast or a dialog.
 */
package com.telvilia.mobile.domain.mycoupang.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangABTest;
import com.telvilia.mobile.domain.mycoupang.common.url.MyCoupangWebViewUrlParamsBuilder;
import com.telvilia.mobile.domain.mycoupang.model.MyCoupangArgumentDTO;
import com.telvilia.mobile.domain.mycoupang.model.MyCoupangModel;
import com.telvilia.mobile.domain.mycoupang.model.interactor.MyCoupangWebInteractor;
import com.telvilia.mobile.domain.mycoupang.view.MyCoupangFragmentMvpView;
import com.telvilia.mobile.domain.webview.common.settings.OnWebViewListener;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.io.UnsupportedEncodingException;

public class MyCoupangFragmentPresenter extends MvpBasePresenterModel<MyCoupangFragmentMvpView, MyCoupangModel> implements OnWebViewListener {
    /**
     * Resolved at runtime to the concrete class's simple name. Used only when logging the encoding
     * failure in handleResponse.
     */
    private final String logTag = getClass().getSimpleName();

    @NonNull
    private final ResourceWrapper resourceWrapper;
    @NonNull
    private final MyCoupangArgumentDTO argumentDTO;
    @NonNull
    private final DeviceUser deviceUser;
    @NonNull
    private final CoupangNetwork network;
    @NonNull
    private final MyCoupangWebInteractor webInteractor;

    public MyCoupangFragmentPresenter(@NonNull ResourceWrapper resourceWrapper,
                                      @NonNull final MyCoupangArgumentDTO argumentDTO,
                                      @NonNull final DeviceUser deviceUser,
                                      @NonNull final CoupangNetwork network,
                                      @NonNull final MyCoupangWebInteractor webInteractor) {
        this.resourceWrapper = resourceWrapper;
        this.argumentDTO = argumentDTO;
        this.deviceUser = deviceUser;
        this.network = network;
        this.webInteractor = webInteractor;
    }

    /**
     * Returns the URL to load. Null or empty input falls back to the configured host URL.
     * Login-path URLs and URLs on the exempt hosts pass through unchanged. Every other URL is
     * rebuilt by MyCoupangWebViewUrlParamsBuilder.
     */
    @NonNull
    private String decorateUrl(@Nullable String origin) {
        String url = origin;

        if (StringUtil.isEmpty(url)) {
            url = network.getHostConfig().getMyCoupangUrl();
        }

        // A URL that already points at the web-view login path is never decorated.
        if (!url.contains("/auth/webViewLogin.pang")) {
            final String host = UrlUtil.getHost(url);

            // The first host is exempt only while the new web-view login test is on; the second
            // host is always exempt.
            if ((MyCoupangABTest.isNewWebViewLogin() && "my.telvilia.com".equals(host))
                    || "mc.telvilia.com".equals(host)) {
                // leave the URL unchanged
            } else {
                // The builder comes from the common module's provider. Its build result replaces
                // the URL.
                final MyCoupangWebViewUrlParamsBuilder builder =
                        ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER).create(MyCoupangWebViewUrlParamsBuilder.class);
                builder.setUrl(url);
                url = builder.build();
            }
        }

        return url;
    }

    /**
     * True when the login state or user id recorded at the last finished page differs from the
     * device user now. For example, a snapshot of not logged in against a device user who is
     * logged in gives true.
     */
    private boolean shouldReload() {
        return getModel().isLoggedIn() != deviceUser.isLoggedIn() || StringUtil.notEquals(getModel().getUserId(), deviceUser.getUserId());
    }

    @Override
    public void onPageFinished(String url) {
        // Records the current device user in the model, so shouldReload stays false until the
        // account changes again.
        final MyCoupangModel newModel =
                getModel()
                        .toBuilder().setLoggedIn(deviceUser.isLoggedIn())
                        .setUserId(deviceUser.getUserId())
                        .build();
        setModel(newModel);
        // Tab menu state follows whether the web view has history to go back through.
        getView().updateTabMenuState(getView().canGoBack());
    }

    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    public void attachView(MyCoupangFragmentMvpView mvpView) {
        // A popup is shown only when the popup flag is set and a URL is present. A popup argument
        // with an empty URL falls through to the root page.
        super.attachView(mvpView);

        // 팝업
        if (getModel().isPopUp() && StringUtil.isNotEmpty(getModel().getWebUrl())) {
            mvpView.showCloseablePage(decorateUrl(getModel().getWebUrl()));

            // 루트 페이지
        } else {
            TitleBarStyle titleBarStyle = TitleBarStyle.BACK_TITLE_CART_BAR_TYPE;
            String url = network.getHostConfig().getMyCoupangUrl();

            // An exact match on this root URL is swapped for the server-rendered path. That path
            // sits on a host decorateUrl leaves untouched, if UrlUtil.getHost reports that host.
            if ("https://my.telvilia.com".equals(url)) {
                url = "https://mc.telvilia.com/ssr";
            }

            mvpView.showTitleBarPage(titleBarStyle, decorateUrl(url));
        }
    }

    @Override
    protected MyCoupangModel createModel() {
        // The initial model combines the fragment arguments (popup flag, URL) with the device
        // user's current login state and id.
        return
                MyCoupangModel
                        .builder()
                        .setLoggedIn(deviceUser.isLoggedIn())
                        .setPopUp(argumentDTO.isPopUp())
                        .setWebUrl(argumentDTO.getWebUrl())
                        .setUserId(deviceUser.getUserId())
                        .build();
    }

    public boolean isLoggedIn() {
        return deviceUser.isLoggedIn();
    }

    public boolean isPopUpCloseable() {
        // Both the popup and closeable flags must be set; a popup that is not closeable is not
        // forced to reload.
        return getModel().isPopUp() && getModel().isCloseable();
    }

    public void handleResponse(String result) {
        // Starts with the generic failure text, which also serves as the fallback passed to
        // parseResultMessage.
        String rtnMsg = resourceWrapper.getString(R.string.msg_result_fail);

        try {
            rtnMsg = webInteractor.parseResultMessage(result, rtnMsg);
        } catch (UnsupportedEncodingException e) {
            // On an encoding failure, the failure text is restored, replacing whatever was
            // assigned before the exception.
            rtnMsg = resourceWrapper.getString(R.string.msg_result_fail);
            L.d(logTag, e.getMessage(), e);
        }

        // The three listed result codes give a short toast; any other result gives a confirm
        // dialog.
        if (result.contains("RET0003") || result.contains("RET0004") || result.contains("RET0005")) {
            getView().showToast(rtnMsg);
        } else {
            getView().showConfirmDialog(rtnMsg);
        }
    }

    public void refreshPage(@Nullable String targetUrl) {
        // A full reload happens after an account change or for a closeable popup. Otherwise the
        // current page stays loaded.
        if (shouldReload() || isPopUpCloseable()) {
            // Marks the model as refreshing before loading. This method never clears the flag.
            setRefreshing(true);

            // If the normalized target is empty, decorateUrl falls back to the configured host
            // URL.
            String url = decorateUrl(UrlUtil.normalize(targetUrl));

            getView().loadUrl(url);
        } else {
            // Calls the page's updateAsyncData only if the page defines it, so pages without that
            // function are left as they are.
            getView().loadUrl("javascript:if(typeof window.updateAsyncData === 'function'){ window.updateAsyncData(); }");
        }
    }

    public void setRefreshing(boolean isRefresh) {
        // Only the refreshing flag changes; all other model fields are copied through toBuilder.
        final MyCoupangModel newModel =
                getModel()
                        .toBuilder()
                        .setRefreshing(isRefresh)
                        .build();
        setModel(newModel);
    }
}
