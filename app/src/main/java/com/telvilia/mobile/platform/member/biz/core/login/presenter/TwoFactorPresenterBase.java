/*
 * Abstract base that binds the two-factor presenter to TwoFactorFragmentView.
 */
package com.telvilia.mobile.platform.member.biz.core.login.presenter;

import com.telvilia.mobile.foundation.mvp.MvpBasePresenter;
import com.telvilia.mobile.platform.member.biz.core.login.network.interactor.callback.TwoFactorCallback;
import com.telvilia.mobile.platform.member.biz.core.login.view.TwoFactorFragmentView;
import com.telvilia.mobile.platform.member.webview.callback.ShouldOverrideUrlLoadingCallback;

/**
 * Also a URL-loading callback and a TwoFactorCallback, so the presenter itself can be handed to
 * LoginInteractor.requestUserToken.
 */
public abstract class TwoFactorPresenterBase extends MvpBasePresenter<TwoFactorFragmentView> implements TwoFactorPresenter, ShouldOverrideUrlLoadingCallback, TwoFactorCallback {
}
