/*
 * Binds the third styled widget header layout: more-info and rocket icons, a truck image, delivery
 * message and similar-models groups, and delivery, more-info and title texts. The root
 * ConstraintLayout is exposed both through getRoot and as similarModelsLayout. inflate creates the
 * layout, optionally attaches it to the parent, and passes the new root to bind. bind resolves
 * each child in a fixed order and throws, naming the first id it cannot find.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;

public final class CommonViewStyledWidgetHeaderV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMoreInfoIcon;

  @NonNull
  public final ImageView imageRocketIcon;

  @NonNull
  public final ImageView imageTruck;

  @NonNull
  public final RelativeLayout layoutDeliveryMessage;

  @NonNull
  public final LinearLayout layoutSimilarModels;

  /**
   * The same object as rootView; bind assigns it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout similarModelsLayout;

  @NonNull
  public final TextView textDeliveryMessage;

  @NonNull
  public final TextView textMoreInfo;

  @NonNull
  public final TextView titleText;

  private CommonViewStyledWidgetHeaderV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMoreInfoIcon, @NonNull ImageView imageRocketIcon,
      @NonNull ImageView imageTruck, @NonNull RelativeLayout layoutDeliveryMessage,
      @NonNull LinearLayout layoutSimilarModels, @NonNull ConstraintLayout similarModelsLayout,
      @NonNull TextView textDeliveryMessage, @NonNull TextView textMoreInfo,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageMoreInfoIcon = imageMoreInfoIcon;
    this.imageRocketIcon = imageRocketIcon;
    this.imageTruck = imageTruck;
    this.layoutDeliveryMessage = layoutDeliveryMessage;
    this.layoutSimilarModels = layoutSimilarModels;
    this.similarModelsLayout = similarModelsLayout;
    this.textDeliveryMessage = textDeliveryMessage;
    this.textMoreInfo = textMoreInfo;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewStyledWidgetHeaderV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout parameters from the parent
    // while leaving it detached until the next step.
    View root = inflater.inflate(R.layout.common_view_styled_widget_header_v3, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewStyledWidgetHeaderV3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.image_more_info_icon;
      // The found view is cast to ImageView on assignment, so a different view class under this id
      // throws ClassCastException rather than taking the missing-view path.
      ImageView imageMoreInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageMoreInfoIcon == null) {
        break missingId;
      }

      id = R.id.image_rocket_icon;
      ImageView imageRocketIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageRocketIcon == null) {
        break missingId;
      }

      id = R.id.image_truck;
      ImageView imageTruck = ViewBindings.findChildViewById(rootView, id);
      if (imageTruck == null) {
        break missingId;
      }

      id = R.id.layout_delivery_message;
      RelativeLayout layoutDeliveryMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryMessage == null) {
        break missingId;
      }

      id = R.id.layout_similar_models;
      LinearLayout layoutSimilarModels = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimilarModels == null) {
        break missingId;
      }

      // This step cannot fail as a missing view, but a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout similarModelsLayout = (ConstraintLayout) rootView;

      id = R.id.text_delivery_message;
      TextView textDeliveryMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryMessage == null) {
        break missingId;
      }

      id = R.id.text_more_info;
      TextView textMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (textMoreInfo == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new CommonViewStyledWidgetHeaderV3Binding((ConstraintLayout) rootView,
          imageMoreInfoIcon, imageRocketIcon, imageTruck, layoutDeliveryMessage,
          layoutSimilarModels, similarModelsLayout, textDeliveryMessage, textMoreInfo, titleText);
    }
    // Turns the failing numeric id into its "package:id/name" string; for example, a missing truck
    // image yields a message ending in "id/image_truck".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
