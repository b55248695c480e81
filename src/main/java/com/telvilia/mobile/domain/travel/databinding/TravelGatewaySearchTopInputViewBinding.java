/*
 * Binds the top search input layout, a RelativeLayout holding a cursor view, a search icon and
 * search text, to typed fields. inflate creates the tree from the layout resource and passes it to
 * bind. bind resolves the three children by id in order and builds the binding only after all are
 * found. Otherwise it throws NullPointerException naming the first id that was absent. The
 * container field and the root are the same RelativeLayout.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelGatewaySearchTopInputViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View cursorView;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final RelativeLayout container;

  private TravelGatewaySearchTopInputViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View cursorView, @NonNull ImageView searchImage, @NonNull TextView searchText,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.cursorView = cursorView;
    this.searchImage = searchImage;
    this.searchText = searchText;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewaySearchTopInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_gateway_search_top_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGatewaySearchTopInputViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets every failed lookup jump to one error path. For example, if
    // cursor_view is found but search_image is not, id holds search_image when the block is left.
    missingId: {
      id = R.id.cursor_view;
      View cursorView = ViewBindings.findChildViewById(rootView, id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The root cast follows the child lookups. A non-RelativeLayout root that lacks a child
      // reports the missing id first; one that has all children fails here with
      // ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new TravelGatewaySearchTopInputViewBinding((RelativeLayout) rootView, cursorView,
          searchImage, searchText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
