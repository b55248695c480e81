/*
 * Binds the travel_description_detail layout: a holder LinearLayout, a more-read text and a title,
 * all required. inflate inflates without attaching, attaches to parent if asked, then defers to
 * bind. bind finds each child by id in turn and throws on the first one missing; otherwise it
 * wraps them together with the root.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelDescriptionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout descriptionHolder;

  @NonNull
  public final TextView moreReadText;

  @NonNull
  public final TextView title;

  private TravelDescriptionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout descriptionHolder, @NonNull TextView moreReadText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.descriptionHolder = descriptionHolder;
    this.moreReadText = moreReadText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static TravelDescriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_description_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDescriptionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // If only title is missing, the checks pass description_holder and more_read_text and break at
    // title, so the message names title.
    missingId: {
      id = R.id.description_holder;
      LinearLayout descriptionHolder = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHolder == null) {
        break missingId;
      }

      id = R.id.more_read_text;
      TextView moreReadText = ViewBindings.findChildViewById(rootView, id);
      if (moreReadText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three ids were
      // found.
      return new TravelDescriptionDetailBinding((LinearLayout) rootView, descriptionHolder,
          moreReadText, title);
    }
    // Maps the id of the missing view to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
