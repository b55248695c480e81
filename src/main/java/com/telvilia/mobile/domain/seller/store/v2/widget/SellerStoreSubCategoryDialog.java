/*
 * Bottom sheet that shows a sub-category filter group in a SellerStoreSubCategoryPopupView and
 * reports back when its popup is dismissed. showDialog builds and shows the sheet, and the
 * constructor defers filling the popup by posting to its content view. The popup's dismiss
 * listener notifies the filter listener before it closes the sheet.
 */
package com.telvilia.mobile.domain.seller.store.v2.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.commonui.widget.dialog.BottomSheetBaseDialog;
import com.telvilia.mobile.foundation.util.L;

public class SellerStoreSubCategoryDialog extends BottomSheetBaseDialog {

    @Override
    protected ViewGroup createContentView(Context context) {
        return createPopupView(context);
    }

    /**
     * An exception from show is logged and swallowed, and the dialog is returned either way.
     */
    public static Dialog showDialog(Context context, String title, FilterGroupVO filterGroupVO, SellerStoreSubCategoryPopupView.OnSuCategoryFilterListener filterListener) {
        SellerStoreSubCategoryDialog dialog = new SellerStoreSubCategoryDialog(context, title, filterGroupVO, filterListener);
        try {
            dialog.show();
        } catch (Exception e) {
            L.e(SellerStoreSubCategoryDialog.class.getSimpleName(), e);
        }
        return dialog;
    }

    /**
     * The posted runnable calls bindFilterGroup after the constructor has returned, and the cast
     * needs the content view to be a SellerStoreSubCategoryPopupView.
     */
    private SellerStoreSubCategoryDialog(Context context, String title, FilterGroupVO filterGroupVO, SellerStoreSubCategoryPopupView.OnSuCategoryFilterListener filterListener) {
        super(context);
        ((SellerStoreSubCategoryPopupView) getContentView()).post(new Runnable() {
            @Override
            public void run() {
                bindFilterGroup(title, filterGroupVO, filterListener);
            }
        });

    }

    /**
     * A subclass can supply its own popup, and the return type keeps the casts in this class
     * valid.
     */
    protected SellerStoreSubCategoryPopupView createPopupView(Context context) {
        return new SellerStoreSubCategoryPopupView(context);
    }

    private void bindFilterGroup(String title, FilterGroupVO filterGroupVO, SellerStoreSubCategoryPopupView.OnSuCategoryFilterListener filterListener) {
        ((SellerStoreSubCategoryPopupView) getContentView()).setFilterGroup(title, filterGroupVO, filterListener);
        ((SellerStoreSubCategoryPopupView) getContentView()).setOnPopupDismissListener(new SellerStoreSubCategoryPopupView.OnSellerStoreCategoryPopupDismissListener() {
            @Override
            public void onDismiss() {
                // onSelectionChanged runs before dismiss and is skipped when no listener was
                // given.
                if (filterListener != null) {
                    filterListener.onSelectionChanged();
                }
                dismiss();
            }
        });
    }
}
