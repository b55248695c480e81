/*
 * Holds typed references to the views of the modular widget placeholder layout: a ConstraintLayout
 * root, three guidelines, a barrier and sixteen plain View blocks. The inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind looks up every required child
 * by id in a fixed order. It either builds the binding from all twenty of them or throws, naming
 * the first id it could not find. The constructor is private, so bind is the only way to get an
 * instance, and every public field is non-null once a binding exists.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

/**
 * Implements ViewBinding so callers can treat it like any other binding. getRoot hands back the
 * same ConstraintLayout instance that bind received.
 */
public final class LayoutModularWidgetPlaceholderBinding implements ViewBinding {
  /**
   * The view passed to bind, after the cast at the end of bind; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guidelines and the barrier are ConstraintLayout helpers that position the other children.
   * They are bound like any view, so the layout must contain them too, or bind throws.
   */
  @NonNull
  public final Guideline itemTopGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * The typed lookup in bind assigns the found view to a Barrier variable. A view with this id but
   * of another type therefore fails with ClassCastException rather than with the missing-view
   * exception.
   */
  @NonNull
  public final Barrier placeholderBodyBottomBarrier;

  @NonNull
  public final View placeholderBottomView;

  @NonNull
  public final View placeholderFirstDivider;

  /**
   * The item blocks come in three groups of four, numbered 1 to 3. bind looks up each group in the
   * order body, image, subtitle, title.
   */
  @NonNull
  public final View placeholderItem1BodyBlock;

  @NonNull
  public final View placeholderItem1ImageBlock;

  @NonNull
  public final View placeholderItem1SubtitleBlock;

  @NonNull
  public final View placeholderItem1TitleBlock;

  @NonNull
  public final View placeholderItem2BodyBlock;

  @NonNull
  public final View placeholderItem2ImageBlock;

  @NonNull
  public final View placeholderItem2SubtitleBlock;

  @NonNull
  public final View placeholderItem2TitleBlock;

  @NonNull
  public final View placeholderItem3BodyBlock;

  @NonNull
  public final View placeholderItem3ImageBlock;

  @NonNull
  public final View placeholderItem3SubtitleBlock;

  @NonNull
  public final View placeholderItem3TitleBlock;

  @NonNull
  public final View placeholderSecondDivider;

  @NonNull
  public final View placeholderTopBlock;

  /**
   * Stores each argument unchanged and does no checks of its own; it relies on bind to pass only
   * views that were found.
   */
  private LayoutModularWidgetPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline itemTopGuideline, @NonNull Guideline startGuideline,
      @NonNull Guideline topGuideline, @NonNull Barrier placeholderBodyBottomBarrier,
      @NonNull View placeholderBottomView, @NonNull View placeholderFirstDivider,
      @NonNull View placeholderItem1BodyBlock, @NonNull View placeholderItem1ImageBlock,
      @NonNull View placeholderItem1SubtitleBlock, @NonNull View placeholderItem1TitleBlock,
      @NonNull View placeholderItem2BodyBlock, @NonNull View placeholderItem2ImageBlock,
      @NonNull View placeholderItem2SubtitleBlock, @NonNull View placeholderItem2TitleBlock,
      @NonNull View placeholderItem3BodyBlock, @NonNull View placeholderItem3ImageBlock,
      @NonNull View placeholderItem3SubtitleBlock, @NonNull View placeholderItem3TitleBlock,
      @NonNull View placeholderSecondDivider, @NonNull View placeholderTopBlock) {
    this.rootView = rootView;
    this.itemTopGuideline = itemTopGuideline;
    this.startGuideline = startGuideline;
    this.topGuideline = topGuideline;
    this.placeholderBodyBottomBarrier = placeholderBodyBottomBarrier;
    this.placeholderBottomView = placeholderBottomView;
    this.placeholderFirstDivider = placeholderFirstDivider;
    this.placeholderItem1BodyBlock = placeholderItem1BodyBlock;
    this.placeholderItem1ImageBlock = placeholderItem1ImageBlock;
    this.placeholderItem1SubtitleBlock = placeholderItem1SubtitleBlock;
    this.placeholderItem1TitleBlock = placeholderItem1TitleBlock;
    this.placeholderItem2BodyBlock = placeholderItem2BodyBlock;
    this.placeholderItem2ImageBlock = placeholderItem2ImageBlock;
    this.placeholderItem2SubtitleBlock = placeholderItem2SubtitleBlock;
    this.placeholderItem2TitleBlock = placeholderItem2TitleBlock;
    this.placeholderItem3BodyBlock = placeholderItem3BodyBlock;
    this.placeholderItem3ImageBlock = placeholderItem3ImageBlock;
    this.placeholderItem3SubtitleBlock = placeholderItem3SubtitleBlock;
    this.placeholderItem3TitleBlock = placeholderItem3TitleBlock;
    this.placeholderSecondDivider = placeholderSecondDivider;
    this.placeholderTopBlock = placeholderTopBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, so callers get the root without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutModularWidgetPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params, and attaching is done by hand afterwards. When
   * attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static LayoutModularWidgetPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_modular_widget_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so when a view is missing the root may already be in
    // parent at the time bind throws.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries these ids, whether it came from inflate or not. The
   * root must be a ConstraintLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static LayoutModularWidgetPlaceholderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup leaves this labeled block by break, with id still set to the id that
    // failed. Falling through to the return is the only way out on success.
    missingId: {
      // The lookups run in the order listed, so when several views are missing the exception names
      // the earliest one. For example, if both the start guideline and the top block are absent,
      // the message names the start guideline id.
      id = R.id.modular_widget_placeholder_item_top_guideline;
      Guideline itemTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (itemTopGuideline == null) {
        break missingId;
      }

      id = R.id.modular_widget_placeholder_start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.modular_widget_placeholder_top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.placeholder_body_bottom_barrier;
      Barrier placeholderBodyBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (placeholderBodyBottomBarrier == null) {
        break missingId;
      }

      id = R.id.placeholder_bottom_view;
      View placeholderBottomView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderBottomView == null) {
        break missingId;
      }

      id = R.id.placeholder_first_divider;
      View placeholderFirstDivider = ViewBindings.findChildViewById(rootView, id);
      if (placeholderFirstDivider == null) {
        break missingId;
      }

      id = R.id.placeholder_item1_body_block;
      View placeholderItem1BodyBlock = ViewBindings.findChildViewById(rootView, id);
      if (placeholderItem1BodyBlock == null) {
        break missingId;
      }

      id = R.id.placeholder_item1_image_block;
      View placeholderItem1ImageBlock = ViewBindings.findChildViewById(rootView, id);
      if (placeholderItem1ImageBlock == null) {
        break missingId;
      }

      id = R.id.placeholder_item1_subtitle_block;
      View placeholderItem1SubtitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (placeholderItem1SubtitleBlock == null) {
        break missingId;
      }

      id = R.id.placeholder_item1_title_block;
      View placeholderItem1TitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (placeholderItem1TitleBlock == null) {
        break missingId;
      }

      id = R.id.placeholder_item2_body_block;
      View placeholderItem2BodyBlock = ViewBindings.findChildViewById(rootView, id);
      if (placeholderItem2BodyBlock == null) {
        break missingId;
      }

      id = R.id.placeholder_item2_image_block;
      View placeholderItem2ImageBlock = ViewBindings.findChildViewById(rootView, id);
      if (placeholderItem2ImageBlock == null) {
        break missingId;
      }

      id = R.id.placeholder_item2_subtitle_block;
      View placeholderItem2SubtitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (placeholderItem2SubtitleBlock == null) {
        break missingId;
      }

      id = R.id.placeholder_item2_title_block;
      View placeholderItem2TitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (placeholderItem2TitleBlock == null) {
        break missingId;
      }

      id = R.id.placeholder_item3_body_block;
      View placeholderItem3BodyBlock = ViewBindings.findChildViewById(rootView, id);
      if (placeholderItem3BodyBlock == null) {
        break missingId;
      }

      id = R.id.placeholder_item3_image_block;
      View placeholderItem3ImageBlock = ViewBindings.findChildViewById(rootView, id);
      if (placeholderItem3ImageBlock == null) {
        break missingId;
      }

      id = R.id.placeholder_item3_subtitle_block;
      View placeholderItem3SubtitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (placeholderItem3SubtitleBlock == null) {
        break missingId;
      }

      id = R.id.placeholder_item3_title_block;
      View placeholderItem3TitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (placeholderItem3TitleBlock == null) {
        break missingId;
      }

      id = R.id.placeholder_second_divider;
      View placeholderSecondDivider = ViewBindings.findChildViewById(rootView, id);
      if (placeholderSecondDivider == null) {
        break missingId;
      }

      id = R.id.placeholder_top_block;
      View placeholderTopBlock = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTopBlock == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The root's type is checked only by this
      // final cast.
      return new LayoutModularWidgetPlaceholderBinding((ConstraintLayout) rootView, itemTopGuideline,
          startGuideline, topGuideline, placeholderBodyBottomBarrier, placeholderBottomView,
          placeholderFirstDivider, placeholderItem1BodyBlock, placeholderItem1ImageBlock,
          placeholderItem1SubtitleBlock, placeholderItem1TitleBlock, placeholderItem2BodyBlock,
          placeholderItem2ImageBlock, placeholderItem2SubtitleBlock, placeholderItem2TitleBlock,
          placeholderItem3BodyBlock, placeholderItem3ImageBlock, placeholderItem3SubtitleBlock,
          placeholderItem3TitleBlock, placeholderSecondDivider, placeholderTopBlock);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in something like id/placeholder_top_block.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to catch a missing-view failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
