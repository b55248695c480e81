/*
 * Binds the keyword page layout by inflating it directly into a parent the caller supplies, then
 * using that parent as the binding's root. bind looks up seven children by id, from the content
 * container through to the status text, and constructs the binding only when all of them are
 * present. The fields are final references into the tree under that one root. The root is never
 * cast, so any View type can serve as it.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class SearchHomeKeywordPageLayoutBinding implements ViewBinding {
  private final View rootView;

  public final FrameLayout contentContainer;

  public final FrameLayout footerContainer;

  public final FrameLayout headerContainer;

  public final LinearLayout loadingLayout;

  public final View maskView;

  public final RecyclerView recyclerView;

  public final TextView statusText;

  private SearchHomeKeywordPageLayoutBinding(View rootView, FrameLayout contentContainer,
      FrameLayout footerContainer, FrameLayout headerContainer, LinearLayout loadingLayout,
      View maskView, RecyclerView recyclerView, TextView statusText) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.loadingLayout = loadingLayout;
    this.maskView = maskView;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag: parent is required, and a null parent throws NullPointerException with
   * the message "parent" before any inflation.
   */
  public static SearchHomeKeywordPageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent
      ) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent rather
    // than the layout's top view, so bind must search parent.
    inflater.inflate(R.layout.search_home_keyword_page_layout, parent);
    return bind(parent);
  }

  public static SearchHomeKeywordPageLayoutBinding bind(View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.mask_view;
      // Looked up as a plain View, so any view type carrying the mask_view id passes this check.
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // rootView is stored as given, so getRoot returns the parent that was passed to inflate.
      return new SearchHomeKeywordPageLayoutBinding(rootView, contentContainer, footerContainer,
          headerContainer, loadingLayout, maskView, recyclerView, statusText);
    }
    // Example: with the first four children present and mask_view absent, id is R.id.mask_view at
    // this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
