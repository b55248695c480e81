/*
 * Shows add-to-cart feedback. showAnimationDialog opens a CartAnimationDialog and keeps it; a
 * later show() waits for that dialog's end animation while it is still showing, then moves on to
 * the completion step. That step shows a CommonListPopup with the stored message when its checks
 * pass. When the checks fail, or when the popup's callback gets false, it shows a
 * CartCompleteDialog or asks the delegate for a snackbar instead.
 */
package com.telvilia.mobile.domain.sdp.business.offerlist.presentation.view.util;

import android.content.Context;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget.CommonListPopup;
import com.telvilia.mobile.domain.sdp.business.offerlist.presentation.view.widget.CartCompleteDialog;
import com.telvilia.mobile.foundation.util.StringUtil;

public class AddCartAnimationHelper {
    private final Context context;
    private CartAnimationDialog cartAnimationDialog;
    private String popupMessage;
    private boolean popupShown;

    private AddCartAnimationHelper(Context context, String popupMessage) {
        this.context = context;
        this.popupMessage = popupMessage;
    }

    public static AddCartAnimationHelper create(Context context, String popupMessage) {
        return new AddCartAnimationHelper(context, popupMessage);
    }

    private void showCartCompleteDialog() {
        if (context == null) return;
        TouchHookDispatcher.showDialog(new CartCompleteDialog(context, true));
    }

    private void showCompletionPopup(final boolean forcePopup, final boolean failCompleteDialog, final CompleteDialogDelegate delegate) {
        // The popup is tried only when StringUtil.t passes on popupMessage and a context exists;
        // forcePopup lets it through whatever popupShown holds.
        if (StringUtil.t(popupMessage) && context != null && (forcePopup || (!popupShown))) {
            CommonListPopup.o(context, popupMessage, null, b -> {
                // Only a false result falls through to the same fallback as the else branch; true
                // ends the flow with nothing more shown.
                if (!b) {
                    if (failCompleteDialog) {
                        showCartCompleteDialog();
                    } else if (delegate != null) {
                        delegate.onShowSnackBar();
                    }
                }
                return null;
            });
        } else {
            // failCompleteDialog takes priority, and the snackbar is used only when it is false
            // and a delegate was passed.
            if (failCompleteDialog) {
                showCartCompleteDialog();
            } else if (delegate != null) {
                delegate.onShowSnackBar();
            }
        }
    }

    public void show(final boolean forcePopup,
                     final boolean failCompleteDialog,
                     final CompleteDialogDelegate delegate) {
        // When no animation dialog was opened or it has already closed, the completion step runs
        // at once instead of waiting.
        if (cartAnimationDialog != null && cartAnimationDialog.isShowing()) {
            cartAnimationDialog.playEndAnimation(di -> showCompletionPopup(forcePopup, failCompleteDialog, delegate));
        } else {
            showCompletionPopup(forcePopup, failCompleteDialog, delegate);
        }
    }

    public void showAnimationDialog() {
        if (context == null) return;
        // This replaces any earlier reference, so show() only checks the most recent animation
        // dialog.
        cartAnimationDialog = new CartAnimationDialog(context, null);
        TouchHookDispatcher.showDialog(cartAnimationDialog);
    }

    public interface CompleteDialogDelegate {
        void onShowSnackBar();
    }
}
