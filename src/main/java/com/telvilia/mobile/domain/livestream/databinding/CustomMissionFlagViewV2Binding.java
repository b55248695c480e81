/*
 * View binding for custom_mission_flag_view_v2 that inflates into a required parent and binds
 * three children, content text, a ConstraintLayout container and an icon, with parent as root.
 * bind throws on the first of these it cannot find.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

/**
 * A view binding for the layout file named {@code custom_mission_flag_view_v2.xml}.
 */
public final class CustomMissionFlagViewV2Binding implements ViewBinding {
  /**
   * Set from bind's argument; after inflate this is the caller's parent container.
   */
  private final View rootView;

  public final TextView missionContent;

  /**
   * The container must be a ConstraintLayout; another view class under this ID makes bind throw
   * ClassCastException.
   */
  public final ConstraintLayout missionFlagContainer;

  public final ImageView missionIcon;

  private CustomMissionFlagViewV2Binding(View rootView, TextView missionContent,
      ConstraintLayout missionFlagContainer, ImageView missionIcon) {
    this.rootView = rootView;
    this.missionContent = missionContent;
    this.missionFlagContainer = missionFlagContainer;
    this.missionIcon = missionIcon;
  }

  /**
   * Returns the root of the inflated hierarchy.
   *
   * @return The inflated root view.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  public static CustomMissionFlagViewV2Binding inflate(LayoutInflater inflater, ViewGroup parent) {
    // No parent means no place to inflate into, so null throws with message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflated children join parent here; bind then reads them back by ID.
    inflater.inflate(R.layout.custom_mission_flag_view_v2, parent);
    return bind(parent);
  }

  /**
   * Checks run content, container, icon; with only mission_icon missing, the first two pass and
   * the message names mission_icon.
   */
  public static CustomMissionFlagViewV2Binding bind(View rootView) {
    // A missing child view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.mission_content;
      TextView missionContent = ViewBindings.findChildViewById(rootView, id);
      if (missionContent == null) {
        break missingId;
      }

      id = R.id.mission_flag_container;
      ConstraintLayout missionFlagContainer = ViewBindings.findChildViewById(rootView, id);
      if (missionFlagContainer == null) {
        break missingId;
      }

      id = R.id.mission_icon;
      ImageView missionIcon = ViewBindings.findChildViewById(rootView, id);
      if (missionIcon == null) {
        break missingId;
      }

      return new CustomMissionFlagViewV2Binding(rootView, missionContent, missionFlagContainer,
          missionIcon);
    }
    // The label and the local String share the name missingId, which Java allows since labels have
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
