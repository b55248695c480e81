/*
 * Binds the detail row layout to typed fields. Its RelativeLayout root holds an icon, title, item
 * name, contents, action button, description area, option container, radio group, message box and
 * guide line. inflate creates the layout under an optional parent and passes the root to bind,
 * which resolves twelve children in order and reports the first absent one. The constructor stores
 * the views unchanged, and the root is exposed both by getRoot and as container.
 */
package com.telvilia.mobile.domain.checkout.databinding;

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

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxComponentView;
import com.telvilia.mobile.rds.parts.RadioGroup;

public final class CheckoutOneTouchPurchaseDetailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView contents;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final FrameLayout frameDescriptionContainer;

  /**
   * This field is typed as plain View, so a view of any type under horizontal_guide_line satisfies
   * the lookup.
   */
  @NonNull
  public final View horizontalGuideLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final MessageBoxComponentView personalCbBox;

  @NonNull
  public final RadioGroup radioGroupV2;

  @NonNull
  public final TextView title;

  /**
   * container comes after personalCbBox in this parameter list, not next to rootView. bind passes
   * arguments in this same order, and since many are TextView or LinearLayout, a shifted argument
   * would still compile.
   */
  private CheckoutOneTouchPurchaseDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionButton, @NonNull TextView contents, @NonNull TextView description,
      @NonNull LinearLayout descriptionContainer,
      @NonNull FrameLayout frameDescriptionContainer, @NonNull View horizontalGuideLine,
      @NonNull ImageView icon, @NonNull TextView itemName,
      @NonNull LinearLayout optionContainer, @NonNull MessageBoxComponentView personalCbBox,
      @NonNull RelativeLayout container, @NonNull RadioGroup radioGroupV2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contents = contents;
    // Receives the container argument, which bind fills with the root itself.
    this.container = container;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.frameDescriptionContainer = frameDescriptionContainer;
    this.horizontalGuideLine = horizontalGuideLine;
    this.icon = icon;
    this.itemName = itemName;
    this.optionContainer = optionContainer;
    this.personalCbBox = personalCbBox;
    this.radioGroupV2 = radioGroupV2;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutOneTouchPurchaseDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only yields layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.checkout_one_touch_purchase_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutOneTouchPurchaseDetailViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // Ten ids are checked before the root cast and two after it. An id found with the wrong view
      // type throws ClassCastException at its assignment instead of reaching the missing-id
      // message.
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contents;
      TextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.frame_description_container;
      FrameLayout frameDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_guide_line;
      View horizontalGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideLine == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.option_container;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = R.id.personal_cb_box;
      MessageBoxComponentView personalCbBox = ViewBindings.findChildViewById(rootView, id);
      if (personalCbBox == null) {
        break missingId;
      }

      // This is the root cast to RelativeLayout, not a child lookup. It throws ClassCastException
      // for any other root type and runs only after personal_cb_box has been found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.radio_group_v2;
      RadioGroup radioGroupV2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupV2 == null) {
        break missingId;
      }

      // If radio_group_v2 and title are both absent, the message names radio_group_v2, since the
      // block exits at that check first.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as container, so both fields refer to one
      // RelativeLayout.
      return new CheckoutOneTouchPurchaseDetailViewBinding((RelativeLayout) rootView, actionButton,
          contents, description, descriptionContainer, frameDescriptionContainer,
          horizontalGuideLine, icon, itemName, optionContainer, personalCbBox, container,
          radioGroupV2, title);
    }
    // id holds the last value set before the failing check; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
