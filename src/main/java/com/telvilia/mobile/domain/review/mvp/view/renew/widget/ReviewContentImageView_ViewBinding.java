/*
 * Binding class that ButterKnife finds for ReviewContentImageView and creates when initView calls
 * ButterKnife.bind. The constructor looks up each annotated view id inside the inflated source and
 * assigns the view directly to the target's package-private fields. unbind reverses this by
 * nulling the same fields. The target is held only between these two calls.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;

public class ReviewContentImageView_ViewBinding implements Unbinder {
	private ReviewContentImageView target;

	@UiThread
	public ReviewContentImageView_ViewBinding(ReviewContentImageView target, View source) {
		this.target = target;

		// Each lookup throws an exception naming the quoted field if the id is absent from the
		// layout or the view has another type. The layout and the annotations must therefore stay
		// in step.
		target.captionImage = Utils.findRequiredViewAsType(source, R.id.review_content_image, "field 'captionImage'", ImageView.class);
		target.videoLayoutCover = Utils.findRequiredViewAsType(source, R.id.video_layout_cover, "field 'videoLayoutCover'", ViewGroup.class);
		target.videoStatusLayout = Utils.findRequiredViewAsType(source, R.id.video_status_layout, "field 'videoStatusLayout'", ViewGroup.class);
		// There is no type check here because the field is a plain View.
		target.foregroundCover = Utils.findRequiredView(source, R.id.foreground_cover, "field 'foregroundCover'");
		target.videoStatusText = Utils.findRequiredViewAsType(source, R.id.video_status_text, "field 'videoStatusText'", TextView.class);
		target.videoComponentLayout = Utils.findRequiredViewAsType(source, R.id.video_component_layout, "field 'videoComponentLayout'", ViewGroup.class);
		target.videodurationText = Utils.findRequiredViewAsType(source, R.id.video_duration_text, "field 'videodurationText'", TextView.class);
		target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_play_icon, "field 'videoIcon'", ImageView.class);
		target.deleteLayout = Utils.findRequiredViewAsType(source, R.id.review_content_delete, "field 'deleteLayout'", FrameLayout.class);
		target.deleteIconBtn = Utils.findRequiredViewAsType(source, R.id.review_content_delete_btn, "field 'deleteIconBtn'", ImageView.class);
		target.captionIcon = Utils.findRequiredViewAsType(source, R.id.image_caption, "field 'captionIcon'", ImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ReviewContentImageView target = this.target;
		// A second unbind throws, because the target reference is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.captionImage = null;
		target.videoLayoutCover = null;
		target.videoStatusLayout = null;
		target.foregroundCover = null;
		target.videoStatusText = null;
		target.videoComponentLayout = null;
		target.videodurationText = null;
		target.videoIcon = null;
		target.deleteLayout = null;
		target.deleteIconBtn = null;
		target.captionIcon = null;
	}
}
