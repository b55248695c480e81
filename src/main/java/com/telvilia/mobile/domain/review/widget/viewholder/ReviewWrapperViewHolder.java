/*
 * Wraps any BaseView root. initView runs once during construction, and each bindData forwards the
 * object to the view's bind. A root that is not a BaseView gets no setup or binding.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;

import com.telvilia.mobile.domain.review.common.view.widget.BaseView;

class ReviewWrapperViewHolder extends ReviewViewHolder {

	ReviewWrapperViewHolder(View view) {
		super(view);
	}

	@Override
	protected void bindViews(View view) {
		if (view instanceof BaseView) {
			((BaseView) view).initView();
		}
	}

	@Override
	public void bindData(Object object) {
		// Checks itemView rather than a stored field, because no reference is kept from bindViews.
		if (itemView instanceof BaseView) {
			((BaseView) itemView).bind(object);
		}
	}
}
