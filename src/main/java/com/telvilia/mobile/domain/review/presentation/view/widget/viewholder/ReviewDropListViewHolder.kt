/*
 * Binds a review drop-list row. Given a ReviewDropListVO, it shows the ReviewDropListView and
 * hands it the data. Any other object, or null, leaves the view's visibility and data untouched.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder

import com.telvilia.mobile.domain.review.common.model.dto.ReviewDropListVO
import com.telvilia.mobile.domain.review.presentation.view.widget.ReviewDropListView
import com.telvilia.mobile.foundation.util.view.setVisible

class ReviewDropListViewHolder(view: ReviewDropListView) : ReviewViewHolder(view) {
    private val dropListView: ReviewDropListView = view

    override fun bind(o: Any?) {
        if (o is ReviewDropListVO) {
            dropListView.setVisible(true)
            dropListView.data = o
        }
    }
}
