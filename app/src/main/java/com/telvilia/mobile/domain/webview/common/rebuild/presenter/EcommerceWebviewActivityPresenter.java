/*
 * Presenter that passes two requests straight on to its attached view: leaving for the main
 * screen, and showing the join-done screen for a source URL.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.presenter;

import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewActivityView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter;

public class EcommerceWebviewActivityPresenter<V extends EcommerceWebviewActivityView>
        extends MvpBasePresenter<V> {


    public final void exitToMain() {
        getView().exitToMainActivity();
    }


    /**
     * The source URL goes to the view unchanged, and the view's parameter accepts null.
     */
    public final void showMyJoinUsDone(String sourceUrl) {
        getView().setMyJoinUsDoneFragment(sourceUrl);

    }
}
