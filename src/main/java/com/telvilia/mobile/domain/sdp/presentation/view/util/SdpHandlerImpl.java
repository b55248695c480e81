/*
 * Passes common popup requests to CommonListPopup, handing the URL and action callback through
 * unchanged with null as the third argument. The overload that takes a Bundle uses the popup entry
 * that also accepts a bundle.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import android.content.Context;
import android.os.Bundle;

import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.CommonListPopup;
import com.telvilia.mobile.domain.sdp.interfaces.model.SdpHandler;

import kotlin.jvm.functions.Function1;

public class SdpHandlerImpl implements SdpHandler {
    @Override
    public void showCommonPopup(Context context, String url, Function1 actionUnit) {
        CommonListPopup.showCommonListPopupWithoutBundle(context, url, null,
                actionUnit);
    }

    @Override
    public void showCommonPopup(Context context, String url, Bundle bundle,
                                Function1 actionUnit) {
        CommonListPopup.showCommonListPopup(context, url, null, bundle,
                actionUnit);
    }
}
