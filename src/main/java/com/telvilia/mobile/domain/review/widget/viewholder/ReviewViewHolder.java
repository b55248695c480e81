/*
 * Base RecyclerView holder for the review lists. The constructor first runs Butter Knife binding
 * on the holder, then calls the bindViews hook, so subclasses set up views through either route.
 * bindViews runs inside this superclass constructor, before a subclass's own field initializers. A
 * value it stores in a subclass field that has an explicit initializer would then be overwritten.
 * Setters store the listener, target, event sender, activity type and selection flag for
 * subclasses to read. bind(object, position) ignores the position and hands the object to
 * bindData.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.domain.review.ReviewListListener;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;

public class ReviewViewHolder extends RecyclerView.ViewHolder {
	protected ReviewListListener listener;
	protected ReviewConstants.ReviewTarget target;
	@Nullable
	protected ViewEventSender eventSender;
	protected ReviewActivityType activityType;

	protected boolean selected = false;

	public ReviewViewHolder(View view) {
		super(view);
		// Butter Knife binding runs first, so a bindViews override can already read fields filled
		// by Butter Knife.
		ButterKnife.bind(this, view);
		bindViews(view);
	}

	protected Context getContext() {
		return itemView.getContext();
	}

	/**
	 * Resolves resources through the item view's context.
	 */
	protected Resources getResources2() {
		return itemView.getContext().getResources();
	}

	protected String getString2(final int stringId) {
		return itemView.getContext().getResources().getString(stringId);
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setListener(ReviewListListener listener) {
		this.listener = listener;
	}

	public void setTarget(ReviewConstants.ReviewTarget target) {
		this.target = target;
	}

	public void setEventSender(@Nullable ViewEventSender eventSender) {
		this.eventSender = eventSender;
	}

	public void setActivityType(ReviewActivityType activityType) {
		this.activityType = activityType;
	}

	/**
	 * position is not used here. Subclasses that need it override this method, and the rest
	 * override only bindData.
	 */
	public void bind(Object object, int position) {
		bindData(object);
	}

	/**
	 * Empty by default. Subclasses override it to look up or cast their views, and it is called
	 * once, from the constructor.
	 */
	protected void bindViews(View view) {}

	public void bindData(Object object) {}
}
