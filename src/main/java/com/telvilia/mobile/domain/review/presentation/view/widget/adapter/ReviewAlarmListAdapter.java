/*
 * Reuses the shared review list adapter for review alarm history and wires the inherited alarm
 * item click listener into each alarm history holder.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter;

import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewAlarmHistoryViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewViewHolder;

import java.util.Collection;

public class ReviewAlarmListAdapter extends ReviewBaseAdapter {

    public ReviewAlarmListAdapter(Collection soloItems, ReviewListItemViewHolderFactory viewHolderFactory, CommonViewTypeStore viewTypeStore) {
        super(soloItems, viewHolderFactory, viewTypeStore);
    }

    /**
     * Overrides the base click wiring without calling super, so other holder types get no listener
     * from this adapter. The listener is read from the inherited field on each call.
     */
    @Override
    protected void attachItemClick(ReviewViewHolder holder) {
        if(holder instanceof ReviewAlarmHistoryViewHolder) {
            ((ReviewAlarmHistoryViewHolder)holder).setOnAlarmItemClickListener(this.alarmItemClickListener);
        }
    }
}
