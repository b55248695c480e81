/*
 * Gives typed access to the sell progress bar layout, a ConstraintLayout root holding a rounded
 * bar view and a text view. inflate creates the root detached, attaches it only on request and
 * passes it to bind, which resolves both children and throws a NullPointerException naming the
 * first missing id.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.RoundRectangle;

public final class SellProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id rb_sale_progress, so the field name does not follow the id; renaming either
   * one in the layout or here must keep the lookup in bind matching.
   */
  @NonNull
  public final RoundRectangle saleProgressBar;

  /**
   * Filled from the id tv_sale_progress, likewise under a different field name.
   */
  @NonNull
  public final AppCompatTextView saleProgressText;

  private SellProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectangle saleProgressBar, @NonNull AppCompatTextView saleProgressText) {
    this.rootView = rootView;
    this.saleProgressBar = saleProgressBar;
    this.saleProgressText = saleProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sell_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellProgressBarBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.rb_sale_progress;
      RoundRectangle saleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saleProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_sale_progress;
      AppCompatTextView saleProgressText = ViewBindings.findChildViewById(rootView, id);
      if (saleProgressText == null) {
        break missingId;
      }

      return new SellProgressBarBinding((ConstraintLayout) rootView, saleProgressBar,
          saleProgressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
