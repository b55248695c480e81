/*
 * Routes back presses, title requests and reload requests of a web view activity to its view.
 */
package com.telvilia.mobile.commonui.web.presenter;

import com.telvilia.mobile.commonui.web.view.WebViewActivityView;
import com.telvilia.mobile.commonui.web.view.WebViewFragmentMVP;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter;

public class WebViewActivityPresenter extends MvpBasePresenter<WebViewActivityView> {
    /**
     * Back goes to a child web view first, then to the web history. The activity finishes only
     * when neither applies or the fragment is null.
     */
    public void onBackPressed(WebViewFragmentMVP fragment) {
        if (fragment != null && fragment.hasChildWebView()) {
            fragment.goBackChild();
        } else if (fragment != null && fragment.canGoBackWeb()) {
            fragment.goBackWeb();
        } else {
            view().finish();
        }
    }

    @Override
    protected void updateView() {

    }

    public void setTitle(String title){
        view().showCallbackFragment(title);
    }

    public void reload(){
        view().closeWebView();
    }
}
