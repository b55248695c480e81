/*
 * A bottom-sheet dialog whose content is a BrandShopSubCategoryPopupView showing a filter group
 * for a category. showDialog builds it, shows it through TouchHookDispatcher and returns it. The
 * filter data and the dismiss hook are bound in a posted runnable instead of directly in the
 * constructor.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.app.Dialog;
import android.content.Context;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.commonui.widget.dialog.BottomSheetBaseDialog;
import com.telvilia.mobile.foundation.util.L;

public class BrandShopSubCategoryDialog extends BottomSheetBaseDialog<BrandShopSubCategoryPopupView> {

    /**
     * Private, so showDialog is the only way to create one.
     */
    private BrandShopSubCategoryDialog(final Context context, final String categoryId,
                                       final FilterGroupVO filterGroup,
                                       final BrandShopSubCategoryPopupView.OnSuCategoryFilterListener l) {
        super(context);
        // Posting runs bindPopup on a later pass of the view's queue, after showDialog has already
        // asked for the dialog to be shown.
        getContentView().post(new Runnable() {
            @Override
            public void run() {
                bindPopup(categoryId, filterGroup, l);
            }
        });
    }

    private void bindPopup(final String categoryId, final FilterGroupVO filterGroup, final BrandShopSubCategoryPopupView.OnSuCategoryFilterListener l) {
        getContentView().setFilterGroup(categoryId, filterGroup, l);
        // A dismiss request from the popup view closes the whole dialog.
        getContentView().setOnPopupDismissListener(new BrandShopSubCategoryPopupView.OnBrandShopCategoryPopupDismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
    }

    public static Dialog showDialog(final Context context, final String categoryId, final FilterGroupVO filterGroup, final BrandShopSubCategoryPopupView.OnSuCategoryFilterListener l) {
        BrandShopSubCategoryDialog dialog = new BrandShopSubCategoryDialog(context, categoryId, filterGroup, l);
        // A failure to show is only logged, and the dialog is returned either way, so callers may
        // receive one that never appeared.
        try {
            TouchHookDispatcher.showDialog(dialog);
        } catch (Exception e) {
            L.d(BrandShopSubCategoryDialog.class.getSimpleName(), e);
        }
        return dialog;
    }

    @Override
    protected BrandShopSubCategoryPopupView createContentView(final Context context) {
        return new BrandShopSubCategoryPopupView(context);
    }
}
