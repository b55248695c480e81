/*
 * Gives each ReviewerRankViewHolder in the list the rank click listener supplied through
 * setRankClickListener. Holders of other types get no listener from this adapter.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.adapter;

import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewViewHolder;
import com.telvilia.mobile.domain.review.presentation.view.widget.viewholder.ReviewerRankViewHolder;

import java.util.Collection;

public class ReviewerRankAdapter extends ReviewBaseAdapter {

	/**
	 * Null until the setter runs, and a holder takes the value current when attachItemClick
	 * reaches it.
	 */
	private ReviewerRankViewHolder.ReviewerRankClickListener rankClickListener;

	public ReviewerRankAdapter(Collection dataSet, ReviewListItemViewHolderFactory holderFactory, CommonViewTypeStore viewTypeStore) {
		super(dataSet, holderFactory, viewTypeStore);
	}

	@Override
	protected void attachItemClick(final ReviewViewHolder viewHolder) {
		if (viewHolder instanceof ReviewerRankViewHolder) {
			((ReviewerRankViewHolder) viewHolder).setClickListener(rankClickListener);
		}
	}

	/**
	 * Only stores the listener; holders that were already attached keep the earlier value.
	 */
	public void setRankClickListener(ReviewerRankViewHolder.ReviewerRankClickListener rankClickListener) {
		this.rankClickListener = rankClickListener;
	}
}
