/*
 * Binds the guide view's two children under a parent it does not create. inflate attaches
 * review_detail_viewer_guide_view to parent and binds parent, so getRoot returns that parent. bind
 * requires animation_section, then text_section, and names the first missing one in a
 * NullPointerException.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.review.R;

public final class ReviewDetailViewerGuideViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout animationSection;

  @NonNull
  public final TextView textSection;

  private ReviewDetailViewerGuideViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout animationSection, @NonNull TextView textSection) {
    this.rootView = rootView;
    this.animationSection = animationSection;
    this.textSection = textSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewDetailViewerGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit null check throws a NullPointerException naming parent before any inflation is
    // attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent because parent is non-null, so the
    // returned view is ignored and parent is bound instead.
    inflater.inflate(R.layout.review_detail_viewer_guide_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ReviewDetailViewerGuideViewBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing ID is reported by name.
    int id;
    missingId: {
      id = R.id.animation_section;
      ConstraintLayout animationSection = ViewBindings.findChildViewById(rootView, id);
      if (animationSection == null) {
        break missingId;
      }

      id = R.id.text_section;
      TextView textSection = ViewBindings.findChildViewById(rootView, id);
      if (textSection == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the exact view that was passed to bind.
      return new ReviewDetailViewerGuideViewBinding(rootView, animationSection, textSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
