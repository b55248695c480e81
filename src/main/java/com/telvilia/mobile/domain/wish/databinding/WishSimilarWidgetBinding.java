/*
 * Inflates or binds the wish_similar_widget layout and exposes its root LinearLayout plus five
 * child views as fields. inflate creates the view tree and passes it to bind, which looks each
 * child up by id and constructs the binding only when all of them are present. If a child is
 * missing, bind throws with the resource name of the first id it could not find.
 */
package com.telvilia.mobile.domain.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.wish.R;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;

public final class WishSimilarWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView img1;

  @NonNull
  public final RoundedImageView img2;

  @NonNull
  public final RoundedImageView img3;

  @NonNull
  public final FrameLayout moreLayout;

  @NonNull
  public final TextView title;

  private WishSimilarWidgetBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView img1,
      @NonNull RoundedImageView img2, @NonNull RoundedImageView img3,
      @NonNull FrameLayout moreLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.moreLayout = moreLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishSimilarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without attaching the
    // view; attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.wish_similar_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishSimilarWidgetBinding bind(@NonNull View rootView) {
    // Holds the id of the first missing view for the error message.
    int id;
    // Each lookup records its id before searching, so breaking out leaves id at the first missing
    // view; for example, if img1 and img2 are found but img3 is not, the message names R.id.img3.
    missingId: {
      id = R.id.img1;
      RoundedImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      RoundedImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      RoundedImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.more_layout;
      FrameLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new WishSimilarWidgetBinding((LinearLayout) rootView, img1, img2, img3, moreLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
