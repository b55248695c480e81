/*
 * Bottom-sheet dialog that hosts the accommodation adult/child picker view. The static show6
 * builds it with optional starting data and a listener, shows it, and returns it. The content
 * view's confirm action reports the picked data to the caller's listener and closes the sheet,
 * while cancel only closes it.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.app.Dialog;
import android.content.Context;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.commonui.widget.dialog.BottomSheetBaseDialog;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.foundation.util.L;

public class AdultChildSelectBottomDialog extends BottomSheetBaseDialog<AdultChildSelectPopupAccommodationView> {

    public interface OnConfirmListener {
        void onConfirm(final AdultChildData data);
    }

    private OnConfirmListener confirmListener;

    /**
     * Private, so instances come only from show6. getContentView is used right after
     * super(context), so the base class must already supply the content view here. With null data,
     * the view keeps its own defaults.
     */
    private AdultChildSelectBottomDialog(Context context, AdultChildData adultChildData, OnConfirmListener confirmListener) {
        super(context);
        if (adultChildData != null) {
            getContentView().setData(adultChildData);
        }
        this.confirmListener = confirmListener;
        getContentView().setOnConfirmListener(new AdultChildSelectPopupAccommodationView.OnConfirmListener() {
            @Override
            public void onCancel() {
                AdultChildSelectBottomDialog.this.dismiss();
            }

            @Override
            public void onConfirm() {
                if (confirmListener != null) {
                    // The data is read from the view at confirm time, so it reflects the user's
                    // edits rather than the object passed in.
                    confirmListener.onConfirm(getContentView().getData());
                }
                AdultChildSelectBottomDialog.this.dismiss();
            }
        });
    }

    public static Dialog show6(final Context context,
                               final AdultChildData adultChildData,
                               final OnConfirmListener confirmListener) {
        final AdultChildSelectBottomDialog dialog = new AdultChildSelectBottomDialog(context, adultChildData, confirmListener);
        // Any exception thrown while showing is logged at debug level and swallowed; the dialog is
        // still returned, possibly without being on screen.
        try {
            TouchHookDispatcher.showDialog(dialog);
        } catch (final Exception e) {
            L.d(AdultChildSelectBottomDialog.class.getSimpleName(), e);
        }
        return dialog;
    }

    /**
     * Supplies the view type that this sheet wraps.
     */
    @Override
    protected AdultChildSelectPopupAccommodationView createContentView(final Context context) {
        return new AdultChildSelectPopupAccommodationView(context);
    }
}
