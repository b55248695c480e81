/*
 * Binds the adult authentication popup layout, a ConstraintLayout with a content label and a title
 * label. The one-argument inflate delegates to the three-argument form with no parent. That form
 * inflates the layout detached and optionally attaches it; bind then finds both labels and casts
 * the root.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;

public final class PopupAdultAuthenticationV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelComponentView contentLabel;

  @NonNull
  public final LabelComponentView titleLabel;

  private PopupAdultAuthenticationV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LabelComponentView contentLabel, @NonNull LabelComponentView titleLabel) {
    this.rootView = rootView;
    this.contentLabel = contentLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflated root gets no parent layout params and is not attached, so the
   * caller must place getRoot itself.
   */
  @NonNull
  public static PopupAdultAuthenticationV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdultAuthenticationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; attaching happens only through addView
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.popup_adult_authentication_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdultAuthenticationV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLabel comes from R.id.content and titleLabel from R.id.title, checked in that
      // order, so a layout missing both reports content.
      id = R.id.content;
      LabelComponentView contentLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentLabel == null) {
        break missingId;
      }

      id = R.id.title;
      LabelComponentView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; it runs only once both
      // labels are found.
      return new PopupAdultAuthenticationV2Binding((ConstraintLayout) rootView, contentLabel,
          titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
