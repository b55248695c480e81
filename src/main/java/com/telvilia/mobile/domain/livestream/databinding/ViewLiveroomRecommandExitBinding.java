/*
 * Binds a LinearLayout-rooted layout holding two ContainerButton views and one message TextView.
 * inflate creates the layout detached, adds it to parent only on request, then hands the inflated
 * root to bind. bind looks up the three children and throws NullPointerException naming the first
 * missing ID.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class ViewLiveroomRecommandExitBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot returns it without a cast; the cast in bind means a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerButton btnLeave;

  @NonNull
  public final ContainerButton btnStay;

  @NonNull
  public final TextView tvMessage;

  private ViewLiveroomRecommandExitBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerButton btnLeave, @NonNull ContainerButton btnStay,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnLeave = btnLeave;
    this.btnStay = btnStay;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveroomRecommandExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters,
    // while leaving the decision to attach to the flag below.
    View root = inflater.inflate(R.layout.view_liveroom_recommand_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not parent, so the binding's root is the layout's own top view
    // whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ViewLiveroomRecommandExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_leve;
      ContainerButton btnLeave = rootView.findViewById(id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btn_stay;
      ContainerButton btnStay = rootView.findViewById(id);
      if (btnStay == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ViewLiveroomRecommandExitBinding((LinearLayout) rootView, btnLeave, btnStay,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
