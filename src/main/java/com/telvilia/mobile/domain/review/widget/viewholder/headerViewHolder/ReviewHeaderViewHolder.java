/*
 * Base class for list header holders that pair a view type V with a data type D. It gives each
 * subclass shared slots for a click listener, a log listener, an event sender, a review target and
 * a controller. Both constructors call bindView at once, so subclasses style their view at
 * construction, before any setter has run. bindData then supplies the content, and the controller
 * from getController carries commands such as show or hide.
 */
package com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;

public abstract class ReviewHeaderViewHolder<V extends View, D> extends RecyclerView.ViewHolder {

    @Nullable
    protected ReviewHeaderViewLogListener logListener;
    protected ReviewHeaderItemClickListener clickListener;
    /**
     * Null until a subclass assigns it, as the image holder does on its first getController call.
     */
    protected ReviewHeaderViewController controller;

    private ReviewActivityType activityType;
    protected ReviewConstants.ReviewTarget target;
    @Nullable
    private ViewEventSender eventSender;
    protected D data;

    public interface ReviewHeaderItemClickListener {
        void onItemClick(View view, Object data, ReviewHeaderClickType clickType);
    }

    public interface ReviewHeaderViewController {
        void handle(Object data, ReviewHeaderViewHandler handler);
    }

    public interface ReviewHeaderViewLogListener {
        void onViewImpression(@NonNull View view, @Nullable LoggingVO logging);
        void onViewClick(@NonNull View view, @Nullable LoggingVO logging);
    }

    public ReviewHeaderViewHolder(V view) {
        super(view);

        // bindView runs inside the superclass constructor, before a subclass's own field
        // initializers. With this constructor clickListener is still null at that point. Handlers
        // that read it at click time still see a listener passed later through setClickListener.
        bindView(view);
    }

    public ReviewHeaderViewHolder(V view, ReviewHeaderItemClickListener listener) {
        super(view);

        // Assigned before bindView, so on this path the listener is already available while
        // bindView runs.
        clickListener = listener;
        bindView(view);
    }

    public abstract ReviewHeaderViewController getController();

    public void bindView(V view) {
        // 반드시 Override 가 필요하지 않으므로 구현하지 않도록 처리
    }

    public void bindData(D data) {
        // 반드시 Override 가 필요하지 않으므로 구현하지 않도록 처리
    }

    public V getView() {
        // The unchecked cast holds because both constructors hand a V to the superclass as
        // itemView.
        return (V) itemView;
    }

    @Nullable
    public ViewEventSender getEventSender() {
        return eventSender;
    }

    public void setActivityType(ReviewActivityType activityType) {
        this.activityType = activityType;
    }

    public void setClickListener(ReviewHeaderItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLogListener(@Nullable ReviewHeaderViewLogListener logListener) {
        this.logListener = logListener;
    }

    public void setTarget(ReviewConstants.ReviewTarget target) {
        this.target = target;
    }

    public void setEventSender(@Nullable ViewEventSender eventListener) {
        this.eventSender = eventListener;
    }
}
