/*
 * Gives typed access to the dialog_pinned_item_bottom_sheet layout: a LinearLayout root plus two
 * Dividers, an ImageView, three TextViews, a CustomRoundAngleImageView and three nested layouts.
 * Either inflate overload inflates a detached tree, optionally adds it to parent, and passes its
 * root to bind. bind casts the root to LinearLayout up front, then resolves ten child IDs in a
 * fixed order. It returns the binding only if all are found and otherwise throws with the name of
 * the first missing ID.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.image.CustomRoundAngleImageView;
import com.telvilia.mobile.rds.parts.Divider;

public final class DialogPinnedItemBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind assigns the root itself here, so container and getRoot refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Divider divider;

  @NonNull
  public final Divider headerDivider;

  /**
   * Resolved from iv_close_outside_header.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView pinnedText;

  /**
   * A CustomRoundAngleImageView found under thumbnail.
   */
  @NonNull
  public final CustomRoundAngleImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleCloseBtnContainer;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Resolved from the ID titleRl.
   */
  @NonNull
  public final RelativeLayout titleRelativeLayout;

  private DialogPinnedItemBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull Divider divider, @NonNull Divider headerDivider,
      @NonNull ImageView closeIcon, @NonNull TextView deleteText, @NonNull TextView pinnedText,
      @NonNull CustomRoundAngleImageView thumbnail, @NonNull TextView title,
      @NonNull FrameLayout titleCloseBtnContainer, @NonNull LinearLayout titleContainer,
      @NonNull RelativeLayout titleRelativeLayout) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.headerDivider = headerDivider;
    this.closeIcon = closeIcon;
    this.deleteText = deleteText;
    this.pinnedText = pinnedText;
    this.thumbnail = thumbnail;
    this.title = title;
    this.titleCloseBtnContainer = titleCloseBtnContainer;
    this.titleContainer = titleContainer;
    this.titleRelativeLayout = titleRelativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinnedItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the result's root is not added to any view
    // group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinnedItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params without
    // adding it. The addView below attaches it only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pinned_item_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPinnedItemBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child exists.
      final LinearLayout rootView_ = (LinearLayout) rootView;
      final LinearLayout container = (LinearLayout) rootView;

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_divider;
      Divider headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.iv_close_outside_header;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.text_delete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.text_pinned;
      TextView pinnedText = ViewBindings.findChildViewById(rootView, id);
      if (pinnedText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      CustomRoundAngleImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_close_btn_container;
      FrameLayout titleCloseBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleCloseBtnContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Last of the ten lookups; a layout lacking only titleRl still passes nine checks before
      // failing here.
      id = R.id.titleRl;
      RelativeLayout titleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleRelativeLayout == null) {
        break missingId;
      }

      return new DialogPinnedItemBottomSheetBinding(rootView_, container, divider, headerDivider,
          closeIcon, deleteText, pinnedText, thumbnail, title, titleCloseBtnContainer,
          titleContainer, titleRelativeLayout);
    }
    // id names the view that broke out of the block. For example, it is R.id.text_pinned if
    // divider through text_delete were found, giving a message that ends in text_pinned's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
