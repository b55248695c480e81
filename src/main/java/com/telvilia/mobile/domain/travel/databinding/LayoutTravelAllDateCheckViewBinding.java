/*
 * Binds the all-date check layout. inflate builds the view tree from the layout resource and
 * passes it to bind, which looks up the check image, the text and the ripple content layout by id.
 * bind stores those views, with the root, in final fields. The root LinearLayout is held twice:
 * privately as rootView for getRoot, and publicly as rootLayout.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.domain.travel.R;

public final class LayoutTravelAllDateCheckViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView allDateCheckImage;

  @NonNull
  public final TextView allDateText;

  @NonNull
  public final RippleLinearLayout contentLayout;

  @NonNull
  public final LinearLayout rootLayout;

  private LayoutTravelAllDateCheckViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView allDateCheckImage, @NonNull TextView allDateText,
      @NonNull RippleLinearLayout contentLayout, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.allDateCheckImage = allDateCheckImage;
    this.allDateText = allDateText;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelAllDateCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards makes inflate return the
    // layout's own root rather than the parent, so bind always receives that root; parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.layout_travel_all_date_check_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelAllDateCheckViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in a fixed order: image, text, then content layout. The first null breaks out,
    // so later ids go unchecked and only the first missing view is reported.
    missingId: {
      id = R.id.all_date_check_image;
      ImageView allDateCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (allDateCheckImage == null) {
        break missingId;
      }

      id = R.id.all_date_text;
      TextView allDateText = ViewBindings.findChildViewById(rootView, id);
      if (allDateText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RippleLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup is needed because the root view is this layout. A root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-view exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new LayoutTravelAllDateCheckViewBinding((LinearLayout) rootView, allDateCheckImage,
          allDateText, contentLayout, rootLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows which
    // child view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
