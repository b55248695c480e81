/*
 * Binds a layout that is inflated straight into a given parent, so the parent itself becomes the
 * binding's root. bind then looks up a close ImageView and a contents TextView beneath it and
 * fails at once, naming the first id it cannot find.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class SearchViewBannerLoginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contentsText;

  private SearchViewBannerLoginBinding(@NonNull View rootView, @NonNull ImageView closeButton,
      @NonNull TextView contentsText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentsText = contentsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBannerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why the next step binds
    // parent rather than the value returned here.
    inflater.inflate(R.layout.search_view_banner_login, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchViewBannerLoginBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the view
    // that was not found; close_bt is checked before contents_tv.
    missingId: {
      id = R.id.close_bt;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contents_tv;
      TextView contentsText = ViewBindings.findChildViewById(rootView, id);
      if (contentsText == null) {
        break missingId;
      }

      return new SearchViewBannerLoginBinding(rootView, closeButton, contentsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
