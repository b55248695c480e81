/*
 * Binds the radio-button row layout. inflate builds R.layout.sub_template_radio_btn, and bind
 * collects six child views from its root (the icon container, the RdsRadioButtonV2 and four
 * TextViews) into final public fields. rootLayout is the root itself, cast, and is the same object
 * getRoot returns. The lookups run in a fixed order, and the first missing child stops bind with a
 * NullPointerException whose message holds that id's resource name.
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

public final class SubTemplateRadioBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout iconsContainer;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RdsRadioButtonV2 radioButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBriefTips;

  @NonNull
  public final TextView tvRadioActionText;

  private SubTemplateRadioBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout iconsContainer, @NonNull ConstraintLayout rootLayout,
      @NonNull RdsRadioButtonV2 radioButton, @NonNull TextView subTitle, @NonNull TextView title,
      @NonNull TextView tvBriefTips, @NonNull TextView tvRadioActionText) {
    this.rootView = rootView;
    this.iconsContainer = iconsContainer;
    this.rootLayout = rootLayout;
    this.radioButton = radioButton;
    this.subTitle = subTitle;
    this.title = title;
    this.tvBriefTips = tvBriefTips;
    this.tvRadioActionText = tvRadioActionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubTemplateRadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated view takes parent's layout parameters without being
    // added. When attachToParent is true it is added explicitly, and in either case bind works on
    // the inflated root.
    View root = inflater.inflate(R.layout.sub_template_radio_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubTemplateRadioBtnBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.icons_container;
      LinearLayout iconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconsContainer == null) {
        break missingId;
      }

      // The cast comes after the icons_container lookup, so a missing icons_container is reported
      // first. A root that is not a ConstraintLayout but has icons_container fails here with
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.radioButton;
      RdsRadioButtonV2 radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvBriefTips;
      TextView tvBriefTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefTips == null) {
        break missingId;
      }

      id = R.id.tv_radio_action_text;
      TextView tvRadioActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvRadioActionText == null) {
        break missingId;
      }

      return new SubTemplateRadioBtnBinding((ConstraintLayout) rootView, iconsContainer,
          rootLayout, radioButton, subTitle, title, tvBriefTips, tvRadioActionText);
    }
    // getResourceName returns the full package:type/entry name. For example, when only tvBriefTips
    // is absent, id still holds R.id.tvBriefTips, so the message ends with id/tvBriefTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
