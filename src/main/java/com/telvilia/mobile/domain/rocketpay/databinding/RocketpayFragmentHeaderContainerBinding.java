/*
 * Binds the header container layout. inflate creates the layout detached, attaches it to the
 * parent if asked, and passes the root to bind. bind casts the root and looks up
 * content_container, throwing NullPointerException with the resource name if that view is missing.
 * The root itself serves as both rootView and headerLayout, so headerLayout is the same object
 * getRoot returns.
 */
package com.telvilia.mobile.domain.rocketpay.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.rocketpay.R;

public final class RocketpayFragmentHeaderContainerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout contentContainer;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout headerLayout;

  private RocketpayFragmentHeaderContainerBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout contentContainer,
      @androidx.annotation.NonNull android.widget.LinearLayout headerLayout) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.headerLayout = headerLayout;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static RocketpayFragmentHeaderContainerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // A missing required view breaks out of the block to report its resource name.
    android.widget.LinearLayout headerLayout = (android.widget.LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.content_container;
      android.widget.LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      return new RocketpayFragmentHeaderContainerBinding((android.widget.LinearLayout) rootView, contentContainer, headerLayout);
    }
    // Reached only through the break, while id still holds content_container; getResourceName
    // turns it into a string of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static RocketpayFragmentHeaderContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still builds layout parameters from parent but returns
    // the new root for bind. Inflating with true would return parent instead. If attachToParent is
    // true, parent must be non-null despite @Nullable, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rocketpay_fragment_header_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
