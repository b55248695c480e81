/*
 * Binds an installment list layout to three typed fields: a flexbox disclaimer, a LinearLayout
 * list and a subtitle text. inflate attaches the layout to the given parent and binds against it.
 * bind finds disclaimer, install_list and sub_title beneath the root in that order and throws,
 * naming the first id it cannot find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewInstallmentListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A FlexboxLayout from the Google flexbox library, so that library has to be on the classpath
   * for this class to load.
   */
  @NonNull
  public final FlexboxLayout disclaimer;

  @NonNull
  public final LinearLayout installList;

  @NonNull
  public final TextView subTitle;

  /**
   * Only bind calls this, and only after all three lookups have succeeded.
   */
  private ProductDetailViewInstallmentListBinding(@NonNull View rootView,
      @NonNull FlexboxLayout disclaimer, @NonNull LinearLayout installList,
      @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
    this.installList = installList;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The views go into parent, and parent becomes the root of the returned binding.
   */
  @NonNull
  public static ProductDetailViewInstallmentListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_installment_list, parent);
    return bind(parent);
  }

  /**
   * If disclaimer is missing, the error names it even when install_list and sub_title are also
   * missing, because lookups stop at the first failure.
   */
  @NonNull
  public static ProductDetailViewInstallmentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      FlexboxLayout disclaimer = ViewBindings.findChildViewById(rootView, R.id.disclaimer);
      if (disclaimer == null) {
        id = R.id.disclaimer;
        break missingId;
      }

      LinearLayout installList = ViewBindings.findChildViewById(rootView, R.id.install_list);
      if (installList == null) {
        id = R.id.install_list;
        break missingId;
      }

      TextView subTitle = ViewBindings.findChildViewById(rootView, R.id.sub_title);
      if (subTitle == null) {
        id = R.id.sub_title;
        break missingId;
      }

      return new ProductDetailViewInstallmentListBinding(rootView, disclaimer, installList,
          subTitle);
    }
    // getResourceName turns the numeric id into its entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
