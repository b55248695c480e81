/*
 * View binding for custom_mission_flag_view: inflate adds the layout to a required parent, then
 * bind finds four children, description text, progress bar, state Tag and type text, with parent
 * as root. Any missing child makes bind throw naming the first absent ID.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.Tag;

/**
 * A view binding for the layout file named {@code custom_mission_flag_view.xml}.
 */
public final class CustomMissionFlagViewBinding implements ViewBinding {
  private final View rootView;

  public final TextView missionFlagMissionDesc;

  /**
   * bind requires the view under mission_flag_progress to be a ProgressBar or subclass.
   */
  public final ProgressBar missionFlagProgress;

  public final Tag missionFlagStateTag;

  public final TextView missionFlagType;

  private CustomMissionFlagViewBinding(View rootView, TextView missionFlagMissionDesc,
      ProgressBar missionFlagProgress, Tag missionFlagStateTag, TextView missionFlagType) {
    this.rootView = rootView;
    this.missionFlagMissionDesc = missionFlagMissionDesc;
    this.missionFlagProgress = missionFlagProgress;
    this.missionFlagStateTag = missionFlagStateTag;
    this.missionFlagType = missionFlagType;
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

  public static CustomMissionFlagViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Null parent fails fast with message parent; a non-null one receives the inflated children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.custom_mission_flag_view, parent);
    // Binding parent itself means getRoot returns the caller's container, not a fresh view.
    return bind(parent);
  }

  /**
   * Order: description, progress, state tag, type; if progress and type are both missing, the
   * message names mission_flag_progress.
   */
  public static CustomMissionFlagViewBinding bind(View rootView) {
    // A missing child view leaves the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.mission_flag_mission_desc;
      TextView missionFlagMissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (missionFlagMissionDesc == null) {
        break missingId;
      }

      id = R.id.mission_flag_progress;
      ProgressBar missionFlagProgress = ViewBindings.findChildViewById(rootView, id);
      if (missionFlagProgress == null) {
        break missingId;
      }

      id = R.id.mission_flag_state_tag;
      Tag missionFlagStateTag = ViewBindings.findChildViewById(rootView, id);
      if (missionFlagStateTag == null) {
        break missingId;
      }

      id = R.id.mission_flag_type;
      TextView missionFlagType = ViewBindings.findChildViewById(rootView, id);
      if (missionFlagType == null) {
        break missingId;
      }

      // Only reached once all four lookups return non-null views.
      return new CustomMissionFlagViewBinding(rootView, missionFlagMissionDesc, missionFlagProgress,
          missionFlagStateTag, missionFlagType);
    }
    // id still holds the failed lookup's ID, since the block is left right after assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
