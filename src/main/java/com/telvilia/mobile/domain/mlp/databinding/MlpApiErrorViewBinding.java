/*
 * Binds the mlp_api_error_view layout, a LinearLayout root with a retry button and two text views.
 * Both inflate paths end in bind. bind checks btn_retry, info2 and title in that order and throws
 * a NullPointerException carrying the resource name of the first missing id.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class MlpApiErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ContainerButton type comes from the layout; bind returns it as found, without extra setup.
   */
  @NonNull
  public final ContainerButton btnRetry;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView title;

  private MlpApiErrorViewBinding(@NonNull LinearLayout rootView, @NonNull ContainerButton btnRetry,
      @NonNull TextView info2, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.info2 = info2;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MlpApiErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view: with a null parent the inflater has no parent layout
    // parameters to apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MlpApiErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attaching is requested, so the addView below does the attaching
    // and bind receives the layout's own root.
    View root = inflater.inflate(R.layout.mlp_api_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MlpApiErrorViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.btn_retry;
      ContainerButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MlpApiErrorViewBinding((LinearLayout) rootView, btnRetry, info2, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
