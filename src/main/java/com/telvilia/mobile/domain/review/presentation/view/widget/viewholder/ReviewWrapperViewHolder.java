/*
 * Generic holder that passes setup and data straight to a BaseView item view; for any other view
 * it does nothing.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.view.View;

import com.telvilia.mobile.domain.review.common.view.widget.BaseView;

class ReviewWrapperViewHolder extends ReviewViewHolder {
    ReviewWrapperViewHolder(final View itemView) {
        super(itemView);
    }

    @Override
    protected void initViews(View view) {
        if (view instanceof BaseView) {
            ((BaseView) view).initView();
        }
    }

    /**
     * containerVO is passed on as is, so its type is up to the view's update.
     */
    @Override
    public void bind(Object containerVO) {
        if (itemView instanceof BaseView) {
            ((BaseView)itemView).update(containerVO);
        }
    }

}
