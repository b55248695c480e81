/*
 * Shows a bottom-sheet dialog where the user picks brand-shop style filters, and on dismissal
 * either reports the chosen filters as a query string or restores the earlier selection.
 * createAndShow builds the dialog through the private constructor and shows it. The constructor
 * creates the content view and posts bindFilterGroups, which wires the view's callbacks and then
 * snapshots the selected filters. Selection state lives in the shared FilterVO objects. onDismiss
 * reads the applied flag, which only the view's apply callback sets, to choose between
 * applyFilters and revertSelection. getPeekHeight and onSlide2 share expandedHeight and
 * slideOffset to keep the apply layout positioned as the sheet moves.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.BottomSheetBaseDialog;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopCollectionPopupApplyClick;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import dagger.hilt.android.EntryPointAccessors;

import java.util.List;

public class BrandStyleFilterDialog extends BottomSheetBaseDialog<BrandStyleFilterView> implements
        DialogInterface.OnDismissListener {

    private BrandStyleFilterView view;
    private BrandStyleFilterVO filterData;
    private OnStyleFilterChangeListener listener;
    private String title;
    /**
     * Pixel height reserved for the apply layout, set to 110dp inside getPeekHeight and scaled by
     * the slide offset in updateViewHeight.
     */
    private int expandedHeight;
    /**
     * Snapshot of the FilterVO objects that were selected right after binding; revertSelection
     * re-marks these when the dialog closes without applying.
     */
    private List selectedFilters;
    /**
     * Last non-negative offset passed to onSlide2; updateViewHeight multiplies expandedHeight by
     * one minus this value.
     */
    private float slideOffset = 0;
    /**
     * Set only by the view's onApply callback, so a dismissal from any other path counts as a
     * cancel in onDismiss.
     */
    private boolean applied;
    private final ReferrerStore referrerStore;

    /**
     * Receives the combined string from buildQueryString when the user applies.
     */
    public interface OnStyleFilterChangeListener {
        void onStyleFilterChange(String filterQuery);
    }

    private BrandStyleFilterDialog(final Context context, final BrandStyleFilterVO styleFilterVO,
                                   OnStyleFilterChangeListener listener) {
        super(context);
        this.listener = listener;
        filterData = styleFilterVO;
        title = context.getString(R.string.brand_shop_collection);
        setOnDismissListener(this);

        view = (BrandStyleFilterView) getContentView();
        view.setCodeId(styleFilterVO.getCodeId());
        view.setStyleFilterTitle(styleFilterVO.getFilterTitle());
        // Binding is posted to the view's queue, so the groups and the selection snapshot taken
        // after them are created after the constructor returns rather than during it.
        view.post(new Runnable() {
            @Override
            public void run() {
                bindFilterViews(styleFilterVO.getStyleFilters());
            }
        });
        view.scrollApplyLayoutTo(expandedHeight);
        referrerStore = ((CommonModuleEntryPoint) (EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class))).getReferrerStore();
    }

    private void applyFilters() {
        view.clearUnselectedFilters();
        // Without a listener, both the callback and the apply-click log are skipped, but
        // unselected filters are still cleared.
        if (listener != null) {
            String filterQuery = buildQueryString(filterData, view.getSelectedFilterGroupList());
            listener.onStyleFilterChange(filterQuery);
            BrandShopCollectionPopupApplyClick logData = BrandShopCollectionPopupApplyClick.newBuilder()
                    .setCodeId(filterData.getCodeId())
                    .setPageType(title)
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build();
            FluentLogger.createEventBuilder().log(logData).send();
        }
    }

    private void updateViewHeight() {
        if (view != null) {
            // Moves the apply layout in proportion to how far the sheet is open: with
            // expandedHeight 330px, offset 0 gives 330, 0.5 gives 165 and 1 gives 0.
            view.scrollApplyLayoutTo((int) (expandedHeight * (1 - slideOffset)));
        }
    }

    private void captureSelectedFilters() {
        List<FilterGroupVO> groupList = view.getSelectedFilterGroupList();
        // The snapshot is replaced only when at least one group is selected, so an empty selection
        // keeps the earlier value, which may still be null.
        if (CollectionUtil.isNotEmpty(groupList)) {
            selectedFilters = FilterUtil.collectAllSelected(groupList);
        }
    }

    private void expandSheet() {
        // Runs when the view reports that a group was expanded; if no behavior is available, it
        // does nothing.
        if (getBehavior3() != null) {
            getBehavior3().setState(3);
        }
    }

    private void revertSelection() {
        // Because the view and the dialog share the same FilterVO objects, clearing every group
        // and then re-marking the snapshot puts the state back to what it was at bind time.
        view.resetAllGroupStates();
        if (CollectionUtil.isNotEmpty(selectedFilters)) {
            for (FilterVO filter : (List<FilterVO>) selectedFilters) {
                filter.setSelected(true);
            }
        }
    }

    /**
     * Places the default style filter, when present, in front of the selected filters, which are
     * grouped by value type and joined with "|". The two parts are joined with nothing between
     * them, so default "X" and selected part "Y" give "XY". With nothing selected, the result is
     * the default alone or an empty string.
     */
    static String buildQueryString(BrandStyleFilterVO styleFilter, List selectedFilterGroupList) {
        StringBuilder queryString = new StringBuilder();
        String selectedFilterUrl = FilterQueryStringUtil.buildQueryStringWithDelimiter(
                FilterUtil.groupSelectedByValueType(selectedFilterGroupList, false), "|", false);
        // default 값 설정됨
        if (StringUtil.isNotEmpty(styleFilter.getDefaultSelectedStyleFilter())) {
            queryString.append(styleFilter.getDefaultSelectedStyleFilter());
        }
        queryString.append(selectedFilterUrl);
        return queryString.toString();
    }

    private void bindFilterViews(List selectedFilterCriteriaList) {
        // onApply sets applied before dismissing so that onDismiss takes the apply path. The
        // view's own onDismiss leaves applied false, which leads to a revert.
        view.bindFilterGroups(selectedFilterCriteriaList, new BrandStyleFilterView.OnBrandStyleFilterViewStateChangeListener() {
            @Override
            public void onApply() {
                applied = true;
                dismiss();
            }

            @Override
            public void onDismiss() {
                dismiss();
            }

            @Override
            public void expandedDialog() {
                expandSheet();
            }
        });
        // Taken after binding so the snapshot reflects the selection the groups started with.
        captureSelectedFilters();
    }

    public static Dialog createAndShow(Context context, final BrandStyleFilterVO styleFilterVO, OnStyleFilterChangeListener listener) {
        BrandStyleFilterDialog dialog = new BrandStyleFilterDialog(context, styleFilterVO, listener);
        // A failure to show is only logged, and the dialog is returned anyway, so callers may
        // receive a dialog that is not showing.
        try {
            TouchHookDispatcher.showDialog(dialog);
        } catch (Exception e) {
            L.d(BrandStyleFilterDialog.class.getSimpleName(), e);
        }
        return dialog;
    }

    @Override
    protected int getPeekHeight() {
        // The peek height is the visible window height minus the 110dp apply area. When the frame
        // starts at the top (top == 0), the status bar height is also removed. For example, a
        // height of 2000px with a 72px status bar and a 330px reserve gives 1598. As a side
        // effect, this sets expandedHeight and repositions the apply layout.
        if (getWindow() != null
                && getWindow().getDecorView() != null) {
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int topVisible = rect.top;
            int heightVisible = rect.height();
            if (topVisible == 0) {
                heightVisible = heightVisible - WidgetUtil.getStatusBarHeight(getContext());
            }
            expandedHeight = Dp.toPixel(getContext(), 110);
            updateViewHeight();
            return heightVisible - expandedHeight;
        } else
            return super.getPeekHeight();
    }

    @Override
    protected void onSlide2(View bottomSheet, final float slideOffset) {
        // Negative offsets are ignored, so the apply layout keeps its last position while the
        // sheet moves below its peek.
        if (slideOffset >= 0) {
            this.slideOffset = slideOffset;
            updateViewHeight();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(applied) {
            applyFilters();
        } else {
            revertSelection();
        }
    }

    @Override
    protected BrandStyleFilterView createContentView(Context context) {
        return new BrandStyleFilterView(context);
    }
}
