/*
 * Binds an education popup made of a text message and two CardView logos. inflate attaches the
 * layout's views to a required parent and binds against that parent, which becomes the root. bind
 * finds merchant_logo, message and rocket_logo in that order and throws naming the first one
 * absent.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class ViewRocketEducationPopupBinding implements ViewBinding {
  private final View rootView;

  public final CardView merchantLogo;

  public final TextView message;

  public final CardView rocketLogo;

  private ViewRocketEducationPopupBinding(View rootView,
      CardView merchantLogo, TextView message, CardView rocketLogo) {
    this.rootView = rootView;
    this.merchantLogo = merchantLogo;
    this.message = message;
    this.rocketLogo = rocketLogo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewRocketEducationPopupBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent fails here with the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_rocket_education_popup, parent);
    // The view returned by the two-argument inflate is not kept; bind searches the parent the
    // views were attached to.
    return bind(parent);
  }

  public static ViewRocketEducationPopupBinding bind(View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.merchant_logo;
      CardView merchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (merchantLogo == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rocket_logo;
      CardView rocketLogo = ViewBindings.findChildViewById(rootView, id);
      if (rocketLogo == null) {
        break missingId;
      }

      // No cast is applied, so the root may be any View that contains all three children.
      return new ViewRocketEducationPopupBinding(rootView, merchantLogo, message, rocketLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
