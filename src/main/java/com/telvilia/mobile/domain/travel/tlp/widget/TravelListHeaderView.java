/*
 * Wraps a filter header and a product count label as one list header view. Construction inflates
 * the layout and sends clicks from three parts of the inner filter header through
 * ClickHookDispatcher: the sort text, the filter count and the map button. Each click reads the
 * matching enabled state from that inner header at the moment of the click and passes it to the
 * registered listener. The remaining public setters and getters delegate straight to the inner
 * header or to the count label.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.travel.databinding.LayoutTravelListHeaderViewBinding;

public class TravelListHeaderView extends LinearLayout {

    /**
     * Filled by initViews from every constructor, before any other method of the view can reach
     * it.
     */
    private LayoutTravelListHeaderViewBinding binding; //NOSONAR

    /**
     * Optional; while it is null, all three click paths do nothing. It is read at click time, so
     * it can be set or replaced after inflation.
     */
    private OnClickEventListener listener;

    public TravelListHeaderView(Context context) {
        super(context);
        initViews();
    }

    public TravelListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TravelListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // attachToRoot true adds the inflated layout as a child of this view, so no separate
        // addView is needed.
        binding = LayoutTravelListHeaderViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Each inner view gets its own handler. The handlers ignore the clicked View and go
        // through the matching notify method below.
        ClickHookDispatcher.setOnClickListener(binding.filterHeaderView.getSortText(), this::onSortTextClick);
        ClickHookDispatcher.setOnClickListener(binding.filterHeaderView.getFilterCountView(), this::onFilterCountClick);
        ClickHookDispatcher.setOnClickListener(binding.filterHeaderView.getMapButtonView(), this::onMapButtonClick);
    }

    private void onSortTextClick(View v) {
        notifySortTextClick();
    }

    private void onFilterCountClick(View v) {
        notifyFilterLayoutClick();
    }

    private void onMapButtonClick(View v) {
        notifyMapIconClick();
    }

    /**
     * Reports the filter state the inner header holds when the click happens, e.g. false if it was
     * switched off, so the listener can decide whether to act.
     */
    private void notifyFilterLayoutClick() {
        if (listener != null) {
            listener.onClickFilterLayout(binding.filterHeaderView.isFilterEnabled());
        }
    }

    private void notifyMapIconClick() {
        if (listener != null) {
            listener.onClickMapIcon(binding.filterHeaderView.isMapButtonEnabled());
        }
    }

    private void notifySortTextClick() {
        if (listener != null) {
            listener.onClickSortText(binding.filterHeaderView.isSortEnabled());
        }
    }

    public void resetView() {
        binding.filterHeaderView.resetView();
    }

    public void setSortTextEnabled(boolean checked) {
        binding.filterHeaderView.setSortTextEnabled(checked);
    }

    public void hideFilterCount() {
        binding.filterHeaderView.hideFilterCount();
    }

    public boolean isMapButtonEnabled() {
        return binding.filterHeaderView.isMapButtonEnabled();
    }

    public void setFilterCountVisible(boolean visible) {
        binding.filterHeaderView.setFilterCountVisible(visible);
    }

    public void setFilterCount(int filterCount) {
        binding.filterHeaderView.setFilterCount(filterCount);
    }

    public void setSortText(String text) {
        binding.filterHeaderView.setSortText(text);
    }

    /**
     * Replaces any earlier listener; passing null turns off all three callbacks.
     */
    public void setOnClickEventListener(OnClickEventListener listener) {
        this.listener = listener;
    }

    public void setProductCountText(SpannableString countText) {
        binding.productCountText.setText(countText);
    }

    /**
     * Each callback receives the enabled flag read from the inner header when the click happened.
     */
    public interface OnClickEventListener {
        void onClickFilterLayout(boolean isEnabled);

        void onClickMapIcon(boolean isEnabled);

        void onClickSortText(boolean isEnabled);
    }
}
