/*
 * Bottom-sheet dialog that shows the recommendations for one list item. The base class asks
 * onCreateContentView for the body, which delegates to createContentView so a subclass can supply
 * another view; the constructor then wires that view to the item and to dismissal, and dismissing
 * the dialog releases the view's network work.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.BottomSheetBaseDialog;
import com.telvilia.mobile.foundation.util.L;

public class RecommendProductPopup extends BottomSheetBaseDialog {
    /**
     * The setup is posted to the content view so it runs later on the main thread: it clears the
     * sheet container's background, loads the item's data, and lets the view's close button
     * dismiss the dialog.
     */
    private RecommendProductPopup(Context context, final ListItemEntity item) {
        super(context);

        ((RecommendProductPopupContentView) getContentView()).post(new Runnable() {
            @Override
            public void run() {
                if (((RecommendProductPopupContentView) getContentView()).getParent() instanceof View) {
                    ((View) ((RecommendProductPopupContentView) getContentView()).getParent()).setBackgroundColor(WidgetUtil.getColor(((RecommendProductPopupContentView) getContentView()).getResources(), android.R.color.transparent));
                }
                ((RecommendProductPopupContentView) getContentView()).setViewData(item);
                ((RecommendProductPopupContentView) getContentView()).setOnPopupDismissListener(new RecommendProductPopupContentView.OnPopupDismissListener() {
                    @Override
                    public void onPopupDismissed() {
                        dismiss();
                    }
                });
            }
        });

        // Dismissal by any route cancels the content view's pending request and async loading
        // through release.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((RecommendProductPopupContentView) getContentView()).release();
            }
        });
    }

    /**
     * Errors thrown by show are logged and swallowed, and the dialog is returned either way, so a
     * caller may get one that never appeared.
     */
    public static Dialog show(Context context, final ListItemEntity item) {
        RecommendProductPopup dialog = new RecommendProductPopup(context, item);

        try {
            dialog.show();
        } catch (Exception e) {
            L.e(RecommendProductPopup.class.getSimpleName(), e);
        }

        return dialog;
    }

    protected RecommendProductPopupContentView createContentView(Context context) {
        return new RecommendProductPopupContentView(context);
    }

    @Override
    protected ViewGroup onCreateContentView(Context context) {
        return createContentView(context);
    }
}
