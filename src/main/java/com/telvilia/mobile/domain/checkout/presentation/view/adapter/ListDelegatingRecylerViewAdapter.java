/*
 * Adapter for data held as a List. The item count is the list size, or zero when no data is set.
 * Each bind, with or without payloads, first runs the delegate bind in the base class and then
 * reports an impression for the bound position when a tracker is set.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker;
import com.telvilia.mobile.domain.checkout.dto.Data;

import java.util.List;

import kotlin.collections.CollectionsKt;

public class ListDelegatingRecylerViewAdapter<T extends List<?>> extends AbsRecyleViewAdapter<T> {

    private PageWidgetImpressionTracker impressionTracker = null;

    public ListDelegatingRecylerViewAdapter(AdapterDelegatesManager delegatesManager) {
        super(delegatesManager);
    }

    /**
     * Only elements that are Data instances are reported. The element is read at pos through
     * CollectionsKt.A0, and anything else, including null, is skipped.
     */
    private void trackImpression(int pos) {
        if (impressionTracker == null) return;
        List wrapper = (List) this.data;
        if (wrapper == null) return;
        final Object viewModel = CollectionsKt.A0(wrapper, pos);
        if (viewModel instanceof Data) {
            impressionTracker.addWidgetImpression((Data)viewModel);
        }
    }

    public void setImpressionTracker(PageWidgetImpressionTracker impressionTracker) {
        this.impressionTracker = impressionTracker;
    }

    @Override
    public int getItemCount() {
        return (data == null) ? 0 : ((List) data).size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        trackImpression(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        trackImpression(position);
    }

}
