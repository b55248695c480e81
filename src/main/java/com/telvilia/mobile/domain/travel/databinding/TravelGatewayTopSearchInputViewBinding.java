/*
 * Binds a top search input layout rooted at a ConstraintLayout, with a cursor view, a search icon
 * and search text, to typed fields. inflate builds the tree from the layout resource and hands it
 * to bind. bind looks up the three children by id in order and builds the binding only after all
 * are found. Otherwise it throws NullPointerException with the resource name of the first missing
 * id. The container field and the root are the same ConstraintLayout.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelGatewayTopSearchInputViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View cursorView;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ConstraintLayout container;

  private TravelGatewayTopSearchInputViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View cursorView, @NonNull ImageView searchImage, @NonNull TextView searchText,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.cursorView = cursorView;
    this.searchImage = searchImage;
    this.searchText = searchText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewayTopSearchInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, with attachToRoot false. When
    // attachToParent is true, the root is added by the code that follows, so the returned
    // binding's root is the same view either way.
    View root = inflater.inflate(R.layout.travel_gateway_top_search_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGatewayTopSearchInputViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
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

      // The root is cast to ConstraintLayout after the lookups, so a root of another type that has
      // all children present fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new TravelGatewayTopSearchInputViewBinding((ConstraintLayout) rootView, cursorView,
          searchImage, searchText, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
