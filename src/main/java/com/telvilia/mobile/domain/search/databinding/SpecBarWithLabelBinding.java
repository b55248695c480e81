/*
 * Binds a labeled spec bar, a rating bar plus its text label, into fields that callers read.
 * inflate needs a non-null parent, inflates and attaches into it, and then binds the parent
 * itself, so getRoot is the caller's parent view. bind looks up both children by id, and a missing
 * one ends in a NullPointerException naming that id.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.widget.specs.RatingBar;

public final class SpecBarWithLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RatingBar ratingBarAttribute;

  @NonNull
  public final TextView textAttribute;

  private SpecBarWithLabelBinding(@NonNull View rootView, @NonNull RatingBar ratingBarAttribute,
      @NonNull TextView textAttribute) {
    this.rootView = rootView;
    this.ratingBarAttribute = ratingBarAttribute;
    this.textAttribute = textAttribute;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecBarWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // bind receives parent rather than the inflated layout because the children now sit under
    // parent, and the lookups search from there.
    inflater.inflate(R.layout.spec_bar_with_label, parent);
    return bind(parent);
  }

  @NonNull
  public static SpecBarWithLabelBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the message below names the one that failed.
    missingId: {
      id = R.id.ratingbar_attribute;
      RatingBar ratingBarAttribute = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarAttribute == null) {
        break missingId;
      }

      id = R.id.text_attribute;
      TextView textAttribute = ViewBindings.findChildViewById(rootView, id);
      if (textAttribute == null) {
        break missingId;
      }

      return new SpecBarWithLabelBinding(rootView, ratingBarAttribute, textAttribute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
