/*
 * Shows a dialog where the user picks purchase options from a list and sees the running total
 * price. The Builder or newInstance sets the title, the max count and a CalendarBasedOptionData
 * built from the option list and any earlier selections. onCreateView restores saved state, binds
 * views and wires the adapter, whose callbacks drive everything after that. Picking an option
 * starts a network load, and its result or failure goes back into the adapter. A data change
 * copies the adapter's data and refreshes the price and the button, and a position change scrolls
 * that item to the top. Closing the dialog reports the current selections to the host activity
 * when it implements OnDetailOptionSelectListener.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager.DynamicSizeLinearLayoutManager;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.JsonPurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionListVO;
import com.telvilia.mobile.domain.travel.common.model.dto.PurchaseOptionVO;
import com.telvilia.mobile.domain.travel.common.model.dto.ddp.SelectedPurchaseOption;
import com.telvilia.mobile.domain.travel.common.util.SelectedPurchaseOptionHelper;
import com.telvilia.mobile.domain.travel.legacy.data.CalendarBasedOptionData;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.adapter.CalendarBasedOptionRecyclerViewAdapter;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.widget.TravelTotalPriceView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.List;

public class CalendarBasedOptionDialogFragment extends DialogFragment {

    /**
     * These view fields are filled by bindViews during onCreateView, so they stay null until the
     * view exists.
     */
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.travel_total_price_view)
    TravelTotalPriceView travelTotalPriceView;
    @BindView(R2.id.button_select_completed)
    Button selectCompletedButton;

    /**
     * title and maxCount come from the setters before showing, and from the saved Bundle after the
     * fragment is recreated.
     */
    private String title;
    private int maxCount;

    /**
     * Holds the current selections. It is replaced by the adapter's copy on every data change, so
     * notifyOptionsSelected and onSaveInstanceState see the latest choice.
     */
    private CalendarBasedOptionData optionData;
    private CalendarBasedOptionRecyclerViewAdapter adapter;

    private static final String logTag = CalendarBasedOptionDialogFragment.class.getSimpleName();

    /**
     * Gathers the dialog arguments. build both creates the fragment and, when given a
     * FragmentManager, shows it.
     */
    public static class Builder {
        private String title;
        private int maxCount;

        private List<SelectedPurchaseOption> selectedOptions;
        private PurchaseOptionListVO optionList;

        private FragmentManager fragmentManager;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setOptionList(PurchaseOptionListVO optionList) {
            this.optionList = optionList;
            return this;
        }

        public Builder setSelectedOptions(List<SelectedPurchaseOption> selectedOptions) {
            this.selectedOptions = selectedOptions;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * With a null fragmentManager the fragment is returned unshown, and the caller must show
         * it.
         */
        public CalendarBasedOptionDialogFragment build() {
            CalendarBasedOptionDialogFragment f =
                    CalendarBasedOptionDialogFragment.newInstance(title, maxCount, selectedOptions, optionList);
            if(fragmentManager != null){
                f.show(fragmentManager, CalendarBasedOptionDialogFragment.class.getSimpleName());
            }
            return f;
        }
    }

    /**
     * The keys "title_text" and "max_count" and the TravelBundleWrapper entry must match what
     * restoreState reads back.
     */
    private void writeStateToBundle(Bundle outState) {
        outState.putString("title_text", title);
        outState.putInt("max_count", maxCount);
        TravelBundleWrapper.with(outState).setSerializable(optionData);
    }

    /**
     * Goes through the layout manager's smoothScrollToPosition, which SnappingLinearLayoutManager
     * overrides to bring the item to the top.
     */
    private void scrollToPosition(final int position) {
        recyclerView.smoothScrollToPosition(position);
    }

    /**
     * Switches the adapter to its loading state first, then requests the option list from the
     * chosen option's request URI.
     */
    private void loadOptions(PurchaseOptionVO optionVO) {
        resetAdapter();

        ModuleManager.get(CommonModule.NETWORK)
                .createRequest(optionVO.getRequestUri(), JsonPurchaseOptionListVO.class)
                .build()
                .execute(new HttpResponseCallback<JsonPurchaseOptionListVO>() {
            // A network error shows a toast and puts the adapter in its failed state.
            @Override
            public void onError(HttpNetworkError networkError) {
                showLoadFailToast();
                handleLoadFailure();
            }

            @Override
            public void onResponse(JsonPurchaseOptionListVO rawData) {
                // "RET0000" is the success result code
                if ("RET0000".equals(rawData.getrCode())) {
                    // An OutOfMemoryError while applying the list is logged and shown as a failed
                    // state, without a toast.
                    try {
                        applyOptions(rawData.getRdata());
                    } catch (OutOfMemoryError e) {
                        L.logError(getContext(), e.getMessage());
                        handleLoadFailure();
                    }
                } else {
                    showLoadFailToast();
                    handleLoadFailure();
                }
            }
        });
    }

    /**
     * The response can arrive after the fragment is detached, and this guard keeps the adapter
     * untouched then.
     */
    private void handleLoadFailure() {
        if (!isAdded()) {
            return;
        }
        adapter.showResponseFailed();
    }

    /**
     * Same detached guard as handleLoadFailure, for a successful response.
     */
    private void applyOptions(PurchaseOptionListVO purchaseOptionVO) {
        if (!isAdded()) {
            return;
        }
        adapter.showOptions(purchaseOptionVO);
    }

    /**
     * On first creation savedInstanceState is null, so the values set through the setters are
     * kept.
     */
    private void restoreState(final Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        // Missing keys give an empty title and a max count of 0, and optionData keeps its current
        // value when nothing was stored.
        title = savedInstanceState.getString("title_text", "");
        maxCount = savedInstanceState.getInt("max_count", 0);
        optionData = TravelBundleWrapper.with(savedInstanceState)
                .getSerializable(CalendarBasedOptionData.class, optionData);
    }

    /**
     * Checks both isAdded and getContext so a late callback never builds a Toast without a
     * context.
     */
    private void showLoadFailToast() {
        if (isAdded() && getContext() != null) {
            Toast.makeText(getContext(), R.string.msg_data_fail, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Smooth-scrolls so that the target item snaps to the top of the list.
     */
    public static class SnappingLinearLayoutManager extends DynamicSizeLinearLayoutManager {

        SnappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        /**
         * Builds a new top-snapping scroller for each call and aims it at the requested position.
         */
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        private class TopSnappedSmoothScroller extends LinearSmoothScroller {

            TopSnappedSmoothScroller(Context context) {
                super(context);
            }

            /**
             * Uses the enclosing layout manager to get the scroll direction toward the target
             * item.
             */
            @Override
            @Nullable
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return SnappingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            /**
             * SNAP_TO_START lines up the top of the target item with the top of the list when
             * scrolling vertically.
             */
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        }
    }

    /**
     * The adapter shares optionData and maxCount and reports back through the listener. It must
     * exist before the layout manager and decoration are set, because addItemDecoration asks it
     * for the decoration.
     */
    private void setUpRecyclerView() {
        adapter = new CalendarBasedOptionRecyclerViewAdapter(optionData, maxCount, new CalendarBasedOptionRecyclerViewAdapter.CalendarBasedOptionListener() {
            @Override
            public void onPositionChanged(int position) {
                scrollToPosition(position);
            }

            @Override
            public void onOptionSelected(PurchaseOptionVO purchaseOptionVO) {
                loadOptions(purchaseOptionVO);
            }

            @Override
            public void onDataChanged() {
                // Copied before the isAdded check so the selections stay current even when the UI
                // can't be refreshed.
                optionData = adapter.getOptionData();

                if (isAdded() == false) {
                    return;
                }

                updatePriceAndButton();
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new SnappingLinearLayoutManager(getContext(), DynamicSizeLinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(adapter.createItemDecoration(getContext()));

        // Sets the starting price and button state from any options already selected.
        updatePriceAndButton();
    }

    /**
     * createTitleBar may return null. In that case only the dialog window setup runs, with no
     * title text or back handling.
     */
    private void setUpTitleBar(View rootView) {
        final BaseTitleBar titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).createTitleBar(getContext(), TitleBarStyle.WHITE_GNB_BACK_TITLE, rootView);
        NewGnbUtils.setUpDialogWindow(getActivity(), getDialog());

        if (titleBar == null) {
            return;
        }

        titleBar.setTitleText(title, null);

        if (titleBar.getButtonBack() == null) {
            return;
        }

        // The back button goes through dismiss, so the host activity still receives the
        // selections.
        titleBar.getButtonBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Runs after bindViews, because both steps use the bound views.
     */
    private void setUpViews(View rootView) {
        setUpTitleBar(rootView);
        setUpRecyclerView();
    }

    private void resetAdapter() {
        if (!isAdded()) {
            return;
        }
        adapter.showLoading();
    }

    /**
     * The price shows and the button turns on only when the selection list is non-empty. For
     * example, with no selections the button stays disabled.
     */
    private void updatePriceAndButton() {
        if (!isAdded()) {
            return;
        }

        travelTotalPriceView.updatePrice(CollectionUtil.isNotEmpty(optionData.getSelectedOptions()),
                SelectedPurchaseOptionHelper.getTotalPrice(optionData.getSelectedOptions()),
                SelectedPurchaseOptionHelper.getPriceDescription(optionData.getSelectedOptions()));

        selectCompletedButton.setEnabled(CollectionUtil.isNotEmpty(optionData.getSelectedOptions()));
    }

    /**
     * Values are passed through setters, not an arguments Bundle, so they survive recreation only
     * through onSaveInstanceState.
     */
    public static CalendarBasedOptionDialogFragment newInstance(String title,
                                                                int maxCount,
                                                                List<SelectedPurchaseOption> selectedOptions,
                                                                PurchaseOptionListVO optionList) {
        final CalendarBasedOptionDialogFragment f = new CalendarBasedOptionDialogFragment();
        f.setTitle(title);
        f.setMaxCount(maxCount);
        f.setOptionData(CalendarBasedOptionData.create(optionList, selectedOptions));
        return f;
    }

    /**
     * Does nothing when the host activity doesn't implement OnDetailOptionSelectListener. dismiss,
     * onCancel and onDismiss all call it.
     */
    public void notifyOptionsSelected() {
        final FragmentActivity activity = getActivity();

        if (activity instanceof OnDetailOptionSelectListener) {
            ((OnDetailOptionSelectListener) activity).onDetailOptionSelected(optionData.getSelectedOptions());
        }
    }

    public void setOptionData(CalendarBasedOptionData optionData) {
        this.optionData = optionData;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Notifies before closing. Any exception from super.dismiss is logged instead of thrown.
     */
    @Override
    public void dismiss() {
        notifyOptionsSelected();
        try {
            super.dismiss();
        } catch (Exception e) {
            L.d(logTag, e);
        }
    }

    /**
     * Runs when the dialog is cancelled, for example by the back key, and reports the selections
     * as well.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        notifyOptionsSelected();
        super.onCancel(dialog);
    }

    /**
     * STYLE_NO_TITLE removes the platform dialog title, and the layout supplies its own title bar.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, com.telvilia.mobile.domain.travel.R.style.CalendarBasedOptionsViewDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before setUpViews so the adapter is built with the restored title, count and option
        // data.
        restoreState(savedInstanceState);

        final View rootView = inflater.inflate(com.telvilia.mobile.domain.travel.R.layout.activity_calendar_based_option_view, container, false);

        bindViews(rootView);
        setUpViews(rootView);

        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        notifyOptionsSelected();
        super.onDismiss(dialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The fragment state is written before the superclass saves its own.
        writeStateToBundle(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Wired to the select-completed button by the ButterKnife binding, and closes the dialog with
     * the current selections.
     */
    @OnClick(R2.id.button_select_completed)
    public void onSelectCompletedButtonClicked() {
        dismiss();
    }

    protected void bindViews(View rootView) {
        // Fills the @BindView fields and attaches the @OnClick handler using views from rootView.
        ButterKnife.bind(this, rootView);
    }
}
