/*
 * Shows one reviewer profile. The holder's root view is itself the ReviewerProfileView, and
 * bindData passes the bound object to it as a ReviewerProfileVO.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;

import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.widget.ReviewerProfileView;

public class ReviewProfileViewHolder extends ReviewViewHolder{
	private ReviewerProfileView profileView;

	public ReviewProfileViewHolder(View view) {
		super(view);
	}

	@Override
	protected void bindViews(View view) {
		// The root view must be a ReviewerProfileView, or the cast throws during construction.
		profileView = (ReviewerProfileView) view;
	}

	@Override
	public void bindData(Object object) {
		// Any object that is not a ReviewerProfileVO makes this cast throw. A null is passed
		// through to bindProfile unchanged.
		profileView.bindProfile((ReviewerProfileVO) object);
	}
}
