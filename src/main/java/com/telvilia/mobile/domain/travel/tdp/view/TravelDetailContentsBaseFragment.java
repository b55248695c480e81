/*
 * Shared base for travel detail content fragments. It handles the adult-verification flow, opens
 * review links, shows toasts and the share dialog, and reports load results to a hosting
 * TravelDetailPageActivity. Activity results go first to the injected TravelAdultAuthManager and
 * reach the share controller only if auth does not consume them. A successful auth or login calls
 * reload, a hook that subclasses override. A new share controller and dialog are built on each
 * share request, and onDestroy releases the current controller.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.content.Intent;
import android.widget.Toast;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.share.DetailShareDialog;
import com.telvilia.mobile.commonui.share.ShareController;
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthManager;
import com.telvilia.mobile.domain.travel.tdp.data.ShareWishData;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageBaseVO;
import com.telvilia.mobile.domain.travel.util.TravelShareBuilder;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;
import com.telvilia.mobile.foundation.util.StringUtil;

public abstract class TravelDetailContentsBaseFragment<V extends MvpView, P extends MvpPresenter<V>> extends TravelMvpContentsFragment<V, P>
        implements TravelDetailBaseContentsView {
    /**
     * Package-visible and left uninitialised so the members injector can assign it. It must be set
     * before onActivityResult or the adult-auth calls run, since they dereference it without a
     * null check.
     */
    TravelAdultAuthManager adultAuthManager;
    /**
     * Obtained through ModuleLazy keyed by CommonModule.SCHEME_HANDLER; startReview hands review
     * URLs to it with the fragment's context.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    private ShareController shareController;
    private DetailShareDialog shareDialog;
    protected TravelDetailPageBaseVO detailPageVo;

    @Override
    public void startReview(String url) {
        schemeHandlerLazy.getModule().handleUrl(getContext(), url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When the auth manager reports the result as handled, the share controller never sees it,
        // so a request code used by both would reach only auth.
        if (adultAuthManager.onActivityResult(getActivity(), this, requestCode, resultCode)) {
            return;
        }

        if (shareController != null) {
            shareController.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Empty by default, so onAdultAuthOk and onAdultLoginOk do nothing unless a subclass overrides
     * this.
     */
    protected void reload() {
    }

    @Override
    public void goToAdultAuth() {
        adultAuthManager.goToAdultAuth(getActivity());
    }

    @Override
    public void goToAdultLogin() {
        adultAuthManager.goToAdultLogin(getActivity());
    }

    @Override
    public void onAdultAuthOk() {
        reload();
    }

    @Override
    public void onAdultLoginOk() {
        reload();
    }

    @Override
    public void onAdultAuthError(String acCode, String acMessage) {
        // RET4003 routes to login, RET4004 to verification, and RET4005 shows a message and closes
        // the screen. Any other code, including null, reports a failed load to a
        // TravelDetailPageActivity host, and does nothing under any other host.
        if ("RET4003".equals(acCode)) {
            goToAdultLogin();
        } else if ("RET4004".equals(acCode)) {
            goToAdultAuth();
        } else if ("RET4005".equals(acCode)) {
            if (StringUtil.isEmpty(acMessage)) {
                // Falls back to the shared resource message when the server sent no text.
                showToastMessage(R.string.msg_adult_message02);
            } else {
                showToastMessage(acMessage);
            }

            // The toast is queued before finishing, so it still appears after the activity closes.
            finishActivity();
        } else if (getActivity() instanceof TravelDetailPageActivity) {
            ((TravelDetailPageActivity) getActivity()).dataResult(false);
        }
    }

    @Override
    public void showToastMessage(int stringResId) {
        showToastMessage(getString(stringResId));
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Releases the controller before the superclass teardown so it does not outlive the
        // fragment.
        if (shareController != null) {
            shareController.release();
        }
        super.onDestroy();
    }

    @Override
    public void finishActivity() {
        // getActivity() is null once the fragment is detached; without this guard finish would
        // throw.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void startShareDialog(ShareWishData shareData) {
        // Skips sharing when detached or finishing, so no dialog is attached to a closing window.
        if (getActivity() == null || getActivity().isFinishing()) return;

        // Dismisses the earlier dialog so repeated share taps do not stack dialogs.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }

        // Replaces any earlier controller; onActivityResult and onDestroy act only on the newest
        // one.
        shareController = new ShareController(getActivity());
        shareController.setShareVO(TravelShareBuilder.build(shareData));

        shareDialog = new DetailShareDialog(getActivity());
        shareDialog.setShareController(shareController);
        TouchHookDispatcher.showDialog(shareDialog);
    }

    @Override
    public void dataResult(boolean isSuccess) {
        // The result reaches the host only under TravelDetailPageActivity; under any other
        // activity it is dropped.
        if (getActivity() instanceof TravelDetailPageActivity) {
            ((TravelDetailPageActivity) getActivity()).dataResult(isSuccess);
        }
    }
}
