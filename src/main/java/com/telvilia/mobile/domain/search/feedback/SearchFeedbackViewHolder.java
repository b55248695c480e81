/*
 * Adapts SearchFeedbackView to the list's view-holder contract. bindView must run first, because
 * it captures the view. bindEntityWithSender and setInnerItemClickListener then forward to that
 * view, and they do nothing while no SearchFeedbackView has been captured.
 */
package com.telvilia.mobile.domain.search.feedback;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolder;

import java.util.List;

public class SearchFeedbackViewHolder extends ViewHolder {

    private SearchFeedbackView feedbackView;

    public SearchFeedbackViewHolder(SubViewType subViewType) {
        super(subViewType);
    }

    @Override
    public void bindView(View view, List<ListItemEntity> list, int position) {
        // A view of another type leaves any previously captured feedbackView in place.
        if (view instanceof SearchFeedbackView) {
            feedbackView = (SearchFeedbackView) view;
        }
    }

    @Override
    public void bindEntityWithSender(ListItemEntity item, ViewEventSender eventSender) {
        if (item != null && feedbackView != null) {
            feedbackView.bindEntityWithSender(item, eventSender);
        }
    }

    public void setInnerItemClickListener(ViewInnerItemListener.ClickListener viewInnerItemClickListener) {
        if (feedbackView != null) {
            // The listener is attached to the captured view only, so calling this before bindView
            // has no effect.
            feedbackView.setViewInnerItemClickListener(viewInnerItemClickListener);
        }
    }
}
