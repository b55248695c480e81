/*
 * Binds the fragment_product_detail_image_v3 layout, rooted in a FrameLayout, to typed fields.
 * These are a ConstraintLayout content area, two FrameLayout dock containers, a
 * ThumbnailOverlayZoomLayout and a RecyclerView thumbnail list. inflate passes the fresh root to
 * bind, which finds the five children by id and builds the binding only when all of them exist.
 * The root is exposed both privately through getRoot and publicly as rootFrameLayout.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.thumbnail.presentation.view.ThumbnailOverlayZoomLayout;

public final class FragmentProductDetailImageV3Binding implements ViewBinding {

    public final ConstraintLayout contentContainer;

    /**
     * Same object as rootView, because bind passes the root view for both rather than looking it
     * up by id.
     */
    public final FrameLayout rootFrameLayout;

    private final FrameLayout rootView;

    public final FrameLayout thumbnailDockBottomContainer;

    public final FrameLayout thumbnailDockLeftContainer;

    public final ThumbnailOverlayZoomLayout thumbnailOverlayZoomLayout;

    public final RecyclerView thumbnailVerticalList;

    private FragmentProductDetailImageV3Binding(FrameLayout rootView, ConstraintLayout contentContainer,
            FrameLayout rootFrameLayout, FrameLayout thumbnailDockBottomContainer,
            FrameLayout thumbnailDockLeftContainer, ThumbnailOverlayZoomLayout thumbnailOverlayZoomLayout,
            RecyclerView thumbnailVerticalList) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.rootFrameLayout = rootFrameLayout;
        this.thumbnailDockBottomContainer = thumbnailDockBottomContainer;
        this.thumbnailDockLeftContainer = thumbnailDockLeftContainer;
        this.thumbnailOverlayZoomLayout = thumbnailOverlayZoomLayout;
        this.thumbnailVerticalList = thumbnailVerticalList;
    }

    /**
     * Looks up content_container, the two dock containers, the zoom layout and the vertical list
     * in that order, nesting each lookup under the previous success. The first null ends the chain
     * with id naming the view that was not found.
     */
    public static FragmentProductDetailImageV3Binding bind(View view) {
        int id = R.id.content_container;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            // The root is cast after content_container is found. A root that is not a FrameLayout
            // raises ClassCastException here rather than the missing-view exception.
            FrameLayout frameLayout = (FrameLayout) view;
            id = R.id.thumbnail_dock_bottom_container;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout2 != null) {
                id = R.id.thumbnail_dock_left_container;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (frameLayout3 != null) {
                    id = R.id.thumbnail_overlay_zoom_layout;
                    ThumbnailOverlayZoomLayout thumbnailOverlayZoomLayout = (ThumbnailOverlayZoomLayout) ViewBindings.findChildViewById(view, id);
                    if (thumbnailOverlayZoomLayout != null) {
                        id = R.id.thumbnail_vertical_list;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            // frameLayout fills both rootView and rootFrameLayout, as the first
                            // and third arguments.
                            return new FragmentProductDetailImageV3Binding(frameLayout, constraintLayout, frameLayout,
                                    frameLayout2, frameLayout3, thumbnailOverlayZoomLayout, recyclerView);
                        }
                    }
                }
            }
        }
        // For example, if only thumbnail_vertical_list were absent, the four earlier lookups would
        // pass and the message would name that list's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * attachToRoot stays false so that the returned view is the FrameLayout root that bind casts.
     * Attaching, when requested, is a separate addView call on a viewGroup that must then be
     * non-null.
     */
    public static FragmentProductDetailImageV3Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_product_detail_image_v3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
