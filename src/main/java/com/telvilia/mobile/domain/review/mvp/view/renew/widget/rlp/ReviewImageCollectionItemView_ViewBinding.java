/*
 * Copies nine views from an inflated item layout into the matching fields of a
 * ReviewImageCollectionItemView, and clears them again on unbind. Each lookup goes through Butter
 * Knife's Utils, which throws if the id is absent from source or, for typed lookups, if the view
 * is not of the given class. The quoted field description is only used in that error message. The
 * binding is single use: once unbind has run, a second call throws.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;

public class ReviewImageCollectionItemView_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind. Setting it to null is the only marker that the bindings
     * were cleared.
     */
    private ReviewImageCollectionItemView target;

    @UiThread
    public ReviewImageCollectionItemView_ViewBinding(ReviewImageCollectionItemView target, View source) {
        // Stored before the lookups, so a binding whose lookup throws is never half usable; the
        // caller gets an exception instead of an object.
        this.target = target;

        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.image_item_layout, "field 'parentLayout'", ViewGroup.class);
        target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumbnail_image, "field 'thumbnailImage'", ImageView.class);
        // The dimmed view is used only as a plain View, so it is fetched without a class check and
        // any view type in the layout is accepted.
        target.dimmedView = Utils.findRequiredView(source, R.id.dimmed_view, "field 'dimmedView'");
        target.videoComponentLayout = Utils.findRequiredViewAsType(source, R.id.video_component_layout, "field 'videoComponentLayout'", ViewGroup.class);
        target.videoDurationText = Utils.findRequiredViewAsType(source, R.id.video_duration_text, "field 'videoDurationText'", TextView.class);
        target.videoPlayerLayout = Utils.findRequiredViewAsType(source, R.id.video_player_layout, "field 'videoPlayerLayout'", ViewGroup.class);
        target.videoLoadingLayout = Utils.findRequiredViewAsType(source, R.id.video_loading_layout, "field 'videoLoadingLayout'", ViewGroup.class);
        target.totalCountLayout = Utils.findRequiredViewAsType(source, R.id.total_count_layout, "field 'totalCountLayout'", ViewGroup.class);
        target.totalCountLayoutText = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'totalCountLayoutText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReviewImageCollectionItemView target = this.target;
        // A repeated unbind fails loudly here rather than dereferencing a null target later.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the object counts as unbound even if nulling the
        // fields were interrupted.
        this.target = null;

        target.parentLayout = null;
        target.thumbnailImage = null;
        target.dimmedView = null;
        target.videoComponentLayout = null;
        target.videoDurationText = null;
        target.videoPlayerLayout = null;
        target.videoLoadingLayout = null;
        target.totalCountLayout = null;
        target.totalCountLayoutText = null;
    }
}
