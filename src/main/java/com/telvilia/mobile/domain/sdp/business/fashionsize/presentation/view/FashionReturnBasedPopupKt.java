/*
 * Shows the return-based popup through the FashionReturnBasedPopup singleton, and does nothing
 * when the context is null; the VO is passed on without any check.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view;

import android.content.Context;

import com.telvilia.mobile.domain.sdp.dto.ReturnBasedPopupVO;

public final class FashionReturnBasedPopupKt {

    public static final void showReturnBasedPopup(Context context, ReturnBasedPopupVO returnBasedPopupVO) {
        if (context != null) {
            FashionReturnBasedPopup.INSTANCE.show(context, returnBasedPopupVO);
        }
    }
}
