/*
 * A floating filter bar that inflates its layout in initViews and then shows the total count, the
 * optional sub-rocket filter and the shortcut filters for whatever FbiFilterData is passed to
 * setData. The stored data object is shared with two click handlers. The out-of-stock checkbox
 * resets it to an OOS filter and forwards the click to the shortcut listener taken from that data.
 * The see-all text clears the selected filter and notifies the FbiFloatingFilterListener. The view
 * fields stay null until initViews has run, and while alwaysVisible is set, hideIfNotPinned does
 * nothing.
 */
package com.telvilia.mobile.domain.fbi.common.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.commonui.widget.floating.BaseFloatingView;
import com.telvilia.mobile.domain.fbi.common.R;
import com.telvilia.mobile.domain.fbi.common.model.FbiFilterData;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;

public class FbiFloatingFilterView extends BaseFloatingView {

    /**
     * Callback for the see-all text, fired after the selected filter on the current data has been
     * cleared.
     */
    public interface FbiFloatingFilterListener {
        void onChanged();
    }

    private TextView totalCountText;
    private ViewGroup subFoldView;
    private ConstraintLayout rocketFreshInfo;
    private FbiFilterSubRocketView subRocketFilter;
    private TextView seeAllText;
    private FbiFilterShortCutView topFilterShortcut;
    /**
     * Last data passed to setData, kept by reference so clicks change the caller's object; while
     * it is null the click handlers skip the update but still notify their listeners.
     */
    @Nullable
    private FbiFilterData data;
    /**
     * When true, hideIfNotPinned skips the base class hide.
     */
    private boolean alwaysVisible;
    @Nullable
    private View.OnClickListener shortcutClickListener;
    @Nullable
    private FbiFloatingFilterListener listener;

    public FbiFloatingFilterView(Context context) {
        super(context);
    }

    @Override
    public void hideIfNotPinned() {
        if(!isAlwaysVisible()) {
            super.hideIfNotPinned();
        }
    }

    @Override
    public void initViews() {
        inflate(getContext(), R.layout.fbi_floating_filter, this);
        totalCountText = findViewById(R.id.total_count_text);
        subFoldView = findViewById(R.id.sub_fold_view);
        rocketFreshInfo = findViewById(R.id.rocket_fresh_info);
        subRocketFilter = findViewById(R.id.sub_rocket_filter);
        seeAllText = findViewById(R.id.see_all_text);
        topFilterShortcut = findViewById(R.id.top_filter_shortcut);
        // Only these two lookups are null-checked, so the layout may omit them, while the other
        // views are dereferenced without a check in the setters below.
        if(seeAllText != null) {
            seeAllText.setOnClickListener(this::onSeeAllClicked);
        }

        View removeOos = findViewById(R.id.remove_oos_checkbox);
        if(removeOos != null) {
            removeOos.setOnClickListener(this::onRemoveOosClicked);
        }
    }

    public boolean isAlwaysVisible() {
        return alwaysVisible;
    }

    public View getSubFoldView() {
        return subFoldView;
    }

    public void setAlwaysVisibleFloatingView(boolean v) {
        alwaysVisible = v;
    }

    public void setCheckBoxEnable(boolean v) {
        // Needs initViews to have found top_filter_shortcut first.
        this.topFilterShortcut.setRocketCheckBoxEnable(v);
    }

    public void setData(@NonNull FbiFilterData data) {
        this.data = data;
        SdpTextUtil.setText(totalCountText, data.getTotalCount());
        shortcutClickListener = data.getShortcutClickListener();

        // The sub-rocket filter is only refreshed when the A/B flag is on, but the shortcut view
        // is always rebound and given the data's click listener.
        if(CommonABTest.isSubRocketFilterEnabled()) {
            subRocketFilter.setShowRocketWowDelivery(data.isShowRocketWowDelivery());
            subRocketFilter.setSubRocketFilter(data);
        }
        topFilterShortcut.bind(data);
        topFilterShortcut.setShortcutFilterClickListener(shortcutClickListener);
    }

    public void setFbiFloatingFilterListener(@Nullable FbiFloatingFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void setFloatingItem(CommonListEntity entity) {
        // Any non-null entity shows the view, and a null one leaves visibility unchanged.
        if (entity != null) {
            showFloatingView();
        }
    }

    public void setRocketFreshInfoVisibility(int v) {
        this.rocketFreshInfo.setVisibility(v);
    }

    @Override
    public boolean isFloatingAllowed(CommonListEntity entity) {
        return true;
    }

    @Override
    public int getContentHeight() {
        return 0;
    }

    /**
     * Switches the shared data to an out-of-stock filter by clearing any earlier filter and
     * selection, setting type and value to OOS, then copying the checkbox state; the click is
     * forwarded to the shortcut listener even when data is null.
     */
    private void onRemoveOosClicked(View view) {
        if(data != null) {
            data.resetFilter();
            data.setSelectedFilter(null);
            data.setFilterType(FbiFilterData.FilterType.OOS);
            data.setFilterTypeValue(FbiFilterData.FilterType.OOS.getValue());
            // Only a CheckBox has a checked state, so for any other view removeOos stays as
            // resetFilter left it.
            if(view instanceof CheckBox) {
                data.setRemoveOos(((CheckBox)view).isChecked());
            }
        }
        if(shortcutClickListener != null) {
            shortcutClickListener.onClick(view);
        }
    }

    /**
     * Clears only the selection and leaves the filter type untouched before notifying the
     * listener.
     */
    private void onSeeAllClicked(View view) {
        if(data != null) {
            data.setSelectedFilter(null);
        }
        if(listener != null) {
            listener.onChanged();
        }
    }
}
