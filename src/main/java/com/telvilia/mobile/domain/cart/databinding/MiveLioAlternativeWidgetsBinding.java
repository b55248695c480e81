/*
 * Binds the cart_oos_alternative_widgets layout, a LinearLayout root with three RoundedImageViews,
 * a more button, a more layout and a title. inflate creates the layout and passes its root to
 * bind. bind finds the six children by id and builds the binding, or throws a NullPointerException
 * naming the first id it could not find. Unlike MiveLioAlternativeNewWidgetsBinding, its three
 * slots are plain image views rather than nested item bindings.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;
import com.telvilia.mobile.rds.parts.TextButton;

public final class MiveLioAlternativeWidgetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * img1, img2 and img3 have separate ids and separate fields; bind fills each from its own
   * lookup.
   */
  @NonNull
  public final RoundedImageView img1;

  @NonNull
  public final RoundedImageView img2;

  @NonNull
  public final RoundedImageView img3;

  @NonNull
  public final TextButton moreButton;

  @NonNull
  public final FrameLayout moreLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind, which calls this only once all six lookups have
   * returned views.
   */
  private MiveLioAlternativeWidgetsBinding(@NonNull LinearLayout root,
      @NonNull RoundedImageView img1, @NonNull RoundedImageView img2,
      @NonNull RoundedImageView img3, @NonNull TextButton moreButton,
      @NonNull FrameLayout moreLayout, @NonNull TextView title) {
    this.root = root;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.moreButton = moreButton;
    this.moreLayout = moreLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it before bind
   * runs.
   */
  @NonNull
  public static MiveLioAlternativeWidgetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_oos_alternative_widgets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run img1, img2, img3, more_button, more_layout, title; if only img3 and title are
   * missing, the message names img3. The root is cast to LinearLayout only after all six children
   * are found, so a wrong root type surfaces last.
   */
  @NonNull
  public static MiveLioAlternativeWidgetsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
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

      id = R.id.more_button;
      TextButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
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

      return new MiveLioAlternativeWidgetsBinding((LinearLayout) rootView, img1, img2, img3,
          moreButton, moreLayout, title);
    }
    // getResourceName turns the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
