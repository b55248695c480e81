/*
 * Binds a two-option radio group layout. inflate builds R.layout.sub_template_radio_group, and
 * bind gathers, for the first and the second option, a LinearLayout area, an RdsRadioButtonV2 and
 * a detail TextView. The root view is held both as rootView and as rootLayout. bind checks the
 * children in the order first area, first detail, first radio, second detail, second radio, second
 * area; the first missing one ends the call with a NullPointerException naming its id, and no
 * binding object is returned.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;

public final class SubTemplateRadioGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout firstArea;

  @NonNull
  public final TextView itemFirstDetail;

  @NonNull
  public final RdsRadioButtonV2 itemFirstRadio;

  @NonNull
  public final TextView itemSecondDetail;

  @NonNull
  public final RdsRadioButtonV2 itemSecondRadio;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout secondArea;

  private SubTemplateRadioGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstArea, @NonNull TextView itemFirstDetail,
      @NonNull RdsRadioButtonV2 itemFirstRadio, @NonNull TextView itemSecondDetail,
      @NonNull RdsRadioButtonV2 itemSecondRadio, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout secondArea) {
    this.rootView = rootView;
    this.firstArea = firstArea;
    this.itemFirstDetail = itemFirstDetail;
    this.itemFirstRadio = itemFirstRadio;
    this.itemSecondDetail = itemSecondDetail;
    this.itemSecondRadio = itemSecondRadio;
    this.rootLayout = rootLayout;
    this.secondArea = secondArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTemplateRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout parameters on the new view. The view is
    // added to parent only when attachToParent is true, and bind always receives the inflated
    // root.
    View root = inflater.inflate(R.layout.sub_template_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTemplateRadioGroupBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.first_area;
      LinearLayout firstArea = ViewBindings.findChildViewById(rootView, id);
      if (firstArea == null) {
        break missingId;
      }

      id = R.id.item_first_detail;
      TextView itemFirstDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemFirstDetail == null) {
        break missingId;
      }

      id = R.id.item_first_radio;
      RdsRadioButtonV2 itemFirstRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemFirstRadio == null) {
        break missingId;
      }

      id = R.id.item_second_detail;
      TextView itemSecondDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondDetail == null) {
        break missingId;
      }

      id = R.id.item_second_radio;
      RdsRadioButtonV2 itemSecondRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondRadio == null) {
        break missingId;
      }

      // This cast comes after five child lookups, so a missing child among those is reported as a
      // NullPointerException before a root of the wrong type would throw ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.second_area;
      LinearLayout secondArea = ViewBindings.findChildViewById(rootView, id);
      if (secondArea == null) {
        break missingId;
      }

      // Arguments are matched by position, so swapping the two TextView or the two
      // RdsRadioButtonV2 arguments would still compile but would bind the wrong views.
      return new SubTemplateRadioGroupBinding((ConstraintLayout) rootView, firstArea,
          itemFirstDetail, itemFirstRadio, itemSecondDetail, itemSecondRadio, rootLayout,
          secondArea);
    }
    // If item_second_radio is the only absent child, id was last set to R.id.item_second_radio, so
    // the message ends with its resource name, in the form package:id/item_second_radio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
