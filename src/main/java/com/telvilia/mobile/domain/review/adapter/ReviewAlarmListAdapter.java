/*
 * Review list adapter for alarm history that attaches the inherited alarmItemClickListener to each
 * ReviewAlarmHistoryViewHolder; other holder types are left without it.
 */
package com.telvilia.mobile.domain.review.adapter;

import com.telvilia.mobile.domain.review.widget.viewholder.ReviewAlarmHistoryViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewViewHolder;

import java.util.Collection;

public class ReviewAlarmListAdapter extends ReviewBaseAdapter {
    public ReviewAlarmListAdapter(Collection items, ReviewListItemViewHolderFactory factory) {
        super(items, factory);
    }

    @Override
    protected void attachItemClickListener(ReviewViewHolder holder) {
        if (holder instanceof ReviewAlarmHistoryViewHolder) {
            ((ReviewAlarmHistoryViewHolder) holder).setItemClickListener(alarmItemClickListener);
        }
    }
}
