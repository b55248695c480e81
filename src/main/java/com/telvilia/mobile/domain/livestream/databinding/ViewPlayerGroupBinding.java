/*
 * Binds a player group layout whose root is a ConstraintLayout. It holds header images, header
 * frames, a RecyclerView, a spacer, an anchor view and two container buttons. inflate creates the
 * layout as a detached tree, optionally adds it to the parent, and passes the new root to bind.
 * bind resolves nine children by id, reuses the root itself as rootContainer, and builds the
 * holder. A missing child throws a NullPointerException naming its id. A root that is not a
 * ConstraintLayout throws ClassCastException at the cast.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ViewPlayerGroupBinding implements ViewBinding {
  /**
   * This is the inflated layout root, typed ConstraintLayout, which getRoot returns without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContainerButton cbFooterBtn;

  @NonNull
  public final ImageView ivHeaderImage;

  @NonNull
  public final ImageView ivHeaderMore;

  @NonNull
  public final FrameLayout liveHeader;

  @NonNull
  public final FrameLayout liveHeaderContainer;

  /**
   * This is the same object as the root view, not a separate child, so changes made through it
   * apply to getRoot's view.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RecyclerView liveRecyclerview;

  @NonNull
  public final Space space;

  @NonNull
  public final ContainerButton subscribeButton;

  @NonNull
  public final View vHeaderAnchor;

  private ViewPlayerGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerButton cbFooterBtn, @NonNull ImageView ivHeaderImage,
      @NonNull ImageView ivHeaderMore, @NonNull FrameLayout liveHeader,
      @NonNull FrameLayout liveHeaderContainer, @NonNull ConstraintLayout rootContainer,
      @NonNull RecyclerView liveRecyclerview, @NonNull Space space,
      @NonNull ContainerButton subscribeButton, @NonNull View vHeaderAnchor) {
    this.rootView = rootView;
    this.cbFooterBtn = cbFooterBtn;
    this.ivHeaderImage = ivHeaderImage;
    this.ivHeaderMore = ivHeaderMore;
    this.liveHeader = liveHeader;
    this.liveHeaderContainer = liveHeaderContainer;
    this.rootContainer = rootContainer;
    this.liveRecyclerview = liveRecyclerview;
    this.space = space;
    this.subscribeButton = subscribeButton;
    this.vHeaderAnchor = vHeaderAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike the two-argument inflate, this one creates its own root and lets the caller decide on
   * attachment. parent is used for layout parameters in either case.
   */
  @NonNull
  public static ViewPlayerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, and leaves it
    // detached. The addView below then controls attachment.
    View root = inflater.inflate(R.layout.view_player_group, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // When it is false, the caller must add the root somewhere before it is displayed.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root, not parent, so lookups stay within this layout's own tree.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order with id set before each, so a null result breaks out with id
   * naming the failed child. Example: if subscribe_button is missing, the seven lookups before it
   * succeed, the eighth breaks, and the message ends with that resource name. The root cast runs
   * after the first five lookups, so a missing early child is reported before a wrong root type.
   */
  @NonNull
  public static ViewPlayerGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.cb_footer_btn;
      ContainerButton cbFooterBtn = ViewBindings.findChildViewById(rootView, id);
      if (cbFooterBtn == null) {
        break missingId;
      }

      id = R.id.iv_header_image;
      ImageView ivHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImage == null) {
        break missingId;
      }

      id = R.id.iv_header_more;
      ImageView ivHeaderMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderMore == null) {
        break missingId;
      }

      id = R.id.live_header;
      FrameLayout liveHeader = ViewBindings.findChildViewById(rootView, id);
      if (liveHeader == null) {
        break missingId;
      }

      id = R.id.live_header_container;
      FrameLayout liveHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveHeaderContainer == null) {
        break missingId;
      }

      // No lookup is needed because this is the root itself. A root that is not a ConstraintLayout
      // throws ClassCastException here, not the NullPointerException path.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.live_recyclerview;
      RecyclerView liveRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (liveRecyclerview == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      ContainerButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.v_header_anchor;
      View vHeaderAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderAnchor == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeeded. The cast repeats the one stored in
      // rootContainer, so both fields refer to the same view.
      return new ViewPlayerGroupBinding((ConstraintLayout) rootView, cbFooterBtn, ivHeaderImage,
          ivHeaderMore, liveHeader, liveHeaderContainer, rootContainer, liveRecyclerview, space,
          subscribeButton, vHeaderAnchor);
    }
    // This converts the failing id to its package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
