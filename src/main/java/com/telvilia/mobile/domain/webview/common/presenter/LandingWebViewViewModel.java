/*
 * A view model that adds nothing to AutoDisposeViewModel and is built with the fixed base
 * arguments null, 1 and null.
 */
package com.telvilia.mobile.domain.webview.common.presenter;

import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel;

public final class LandingWebViewViewModel extends AutoDisposeViewModel {
    public LandingWebViewViewModel() {
        super(null, 1, null);
    }
}
