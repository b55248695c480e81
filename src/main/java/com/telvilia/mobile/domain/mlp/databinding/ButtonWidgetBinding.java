/*
 * Binds a LinearLayout holding two button components, with a space view on each side. inflate
 * creates the layout unattached, adds it to the parent if asked, and passes the layout's root to
 * bind. bind looks up the four children in order, throwing with the first missing id's name. The
 * root itself is exposed both as getRoot and as rootContainer.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;

public final class ButtonWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonComponentView firstButton;

  @NonNull
  public final Space leftSpace;

  /**
   * The same object as the root, not a separate child view, so layout changes through either
   * reference affect the same view.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Space rightSpace;

  @NonNull
  public final ButtonComponentView secondButton;

  private ButtonWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonComponentView firstButton, @NonNull Space leftSpace,
      @NonNull LinearLayout rootContainer, @NonNull Space rightSpace,
      @NonNull ButtonComponentView secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.leftSpace = leftSpace;
    this.rootContainer = rootContainer;
    this.rightSpace = rightSpace;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.button_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child can be reported.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.first_button;
      ButtonComponentView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      // From here on, each id is set only when its lookup fails, so id still names the failing
      // view when the code breaks out.
      Space leftSpace = ViewBindings.findChildViewById(rootView, R.id.left_space);
      if (leftSpace == null) {
        id = R.id.left_space;
        break missingId;
      }

      Space rightSpace = ViewBindings.findChildViewById(rootView, R.id.right_space);
      if (rightSpace == null) {
        id = R.id.right_space;
        break missingId;
      }

      ButtonComponentView secondButton = ViewBindings.findChildViewById(rootView, R.id.second_button);
      if (secondButton == null) {
        id = R.id.second_button;
        break missingId;
      }

      // rootView is cast a second time for the root parameter. It yields the same object already
      // held in rootContainer.
      return new ButtonWidgetBinding((LinearLayout) rootView, firstButton, leftSpace, rootContainer,
          rightSpace, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
