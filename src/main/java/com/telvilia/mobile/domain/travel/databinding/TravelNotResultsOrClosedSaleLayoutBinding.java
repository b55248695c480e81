/*
 * Binds a FrameLayout-rooted layout holding a loading layout, a fail layout with text and a retry
 * button, and a message area with a multi-list text view, a fold arrow and a text button. inflate
 * creates the tree and passes it to bind, which resolves eleven children by id and builds the
 * binding only when every lookup succeeds. The root is also exposed as rootContainer, and the
 * first absent child is reported by resource name in a NullPointerException.
 */
package com.telvilia.mobile.domain.travel.databinding;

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

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public final class TravelNotResultsOrClosedSaleLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * buttonText is a TravelTextView while the other texts are plain TextView; the field type must
   * match the layout element for the cast in bind to succeed.
   */
  @NonNull
  public final TravelTextView buttonText;

  @NonNull
  public final LinearLayout failLayout;

  @NonNull
  public final TextView failText;

  @NonNull
  public final ImageView foldArrowImage;

  /**
   * Holds the same FrameLayout as rootView; bind takes it from the root rather than by id.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout messageLinkLayout;

  @NonNull
  public final TravelMultiListOfTextAttributeListView messagesMultiListOfTextAttributeListView;

  @NonNull
  public final ImageView retryArrowImage;

  @NonNull
  public final RelativeLayout retryButtonLayout;

  @NonNull
  public final TextView retryButtonText;

  @NonNull
  public final RelativeLayout textButtonLayout;

  /**
   * Private: bind is the only caller, and it passes each view only after its lookup succeeded.
   */
  private TravelNotResultsOrClosedSaleLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TravelTextView buttonText, @NonNull LinearLayout failLayout,
      @NonNull TextView failText, @NonNull ImageView foldArrowImage,
      @NonNull FrameLayout rootContainer, @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout messageLinkLayout,
      @NonNull TravelMultiListOfTextAttributeListView messagesMultiListOfTextAttributeListView,
      @NonNull ImageView retryArrowImage, @NonNull RelativeLayout retryButtonLayout,
      @NonNull TextView retryButtonText, @NonNull RelativeLayout textButtonLayout) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.failLayout = failLayout;
    this.failText = failText;
    this.foldArrowImage = foldArrowImage;
    this.rootContainer = rootContainer;
    this.loadingLayout = loadingLayout;
    this.messageLinkLayout = messageLinkLayout;
    this.messagesMultiListOfTextAttributeListView = messagesMultiListOfTextAttributeListView;
    this.retryArrowImage = retryArrowImage;
    this.retryButtonLayout = retryButtonLayout;
    this.retryButtonText = retryButtonText;
    this.textButtonLayout = textButtonLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelNotResultsOrClosedSaleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.travel_not_results_or_closed_sale_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelNotResultsOrClosedSaleLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each id is assigned before its lookup so the break path reports the view that was absent.
      id = R.id.button_text;
      TravelTextView buttonText = (TravelTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.fail_layout;
      LinearLayout failLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.fail_text;
      TextView failText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (failText == null) {
        break missingId;
      }

      id = R.id.fold_arrow_image;
      ImageView foldArrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (foldArrowImage == null) {
        break missingId;
      }

      // The root doubles as rootContainer; this step has no id check and leaves id unchanged, and
      // a non-FrameLayout root throws ClassCastException here.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.loading_layout;
      LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.message_link_layout;
      LinearLayout messageLinkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLinkLayout == null) {
        break missingId;
      }

      id = R.id.messages_multi_list_of_text_attribute_list_view;
      // The cast must match the class used in the layout; any other class with this id throws
      // ClassCastException rather than the missing-view error.
      TravelMultiListOfTextAttributeListView messagesMultiListOfTextAttributeListView = (TravelMultiListOfTextAttributeListView) ViewBindings.findChildViewById(rootView, id);
      if (messagesMultiListOfTextAttributeListView == null) {
        break missingId;
      }

      id = R.id.retry_arrow_image;
      ImageView retryArrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (retryArrowImage == null) {
        break missingId;
      }

      id = R.id.retry_button_layout;
      RelativeLayout retryButtonLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (retryButtonLayout == null) {
        break missingId;
      }

      id = R.id.retry_button_text;
      TextView retryButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (retryButtonText == null) {
        break missingId;
      }

      id = R.id.text_button_layout;
      // Last of eleven checks; the order matters only for which id is reported when several are
      // absent, e.g. missing both fail_text and text_button_layout reports fail_text.
      RelativeLayout textButtonLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (textButtonLayout == null) {
        break missingId;
      }

      // Both rootView and rootContainer receive the cast root, so the two fields reference one
      // object.
      return new TravelNotResultsOrClosedSaleLayoutBinding((FrameLayout) rootView, buttonText,
          failLayout, failText, foldArrowImage, rootContainer, loadingLayout, messageLinkLayout,
          messagesMultiListOfTextAttributeListView, retryArrowImage, retryButtonLayout,
          retryButtonText, textButtonLayout);
    }
    // getResourceName turns the saved id into package:id/name form, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
