/*
 * Abstract base joining the MVP presenter-model base, typed on the fragment view and the web view
 * model, with the presenter contract and the URL-loading callback. It adds no members, so concrete
 * subclasses must implement every method of both interfaces.
 */
package com.telvilia.mobile.platform.member.webview.presenter;

import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.platform.member.dto.MemberWebViewModel;
import com.telvilia.mobile.platform.member.webview.callback.ShouldOverrideUrlLoadingCallback;
import com.telvilia.mobile.platform.member.webview.view.MemberWebviewFragmentView;

public abstract class MemberWebviewPresenterBase extends MvpBasePresenterModel<MemberWebviewFragmentView, MemberWebViewModel> implements
        MemberWebviewPresenter,
        ShouldOverrideUrlLoadingCallback {
}
