/*
 * Binds a LinearLayout tooltip whose only required child is the TextView with id message. bind
 * makes one lookup and either returns the binding or throws a NullPointerException carrying that
 * id's resource name.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;

/**
 * This is the nested binding for the tooltip inside MiveLioAlternativeItemBinding. It has no
 * inflate method and is built only through bind.
 */
public final class MiveLioAlternativeTooltipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView message;

  private MiveLioAlternativeTooltipBinding(@NonNull LinearLayout root,
      @NonNull TextView message) {
    this.root = root;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * A single if replaces the labeled block because there is only one lookup. The LinearLayout cast
   * runs only once message is found, so a wrong root type without a message child reports the
   * missing id instead of failing the cast.
   */
  @NonNull
  public static MiveLioAlternativeTooltipBinding bind(@NonNull View rootView) {
    int id = R.id.message;
    TextView message = ViewBindings.findChildViewById(rootView, id);
    if (message != null) {
      return new MiveLioAlternativeTooltipBinding((LinearLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
