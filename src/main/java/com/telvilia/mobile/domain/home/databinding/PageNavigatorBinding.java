/*
 * Binds the page navigator, whose views are inflated into the caller's parent. The binding gives
 * direct access to the current and total page number TextViews and to the previous and next
 * buttons, which are FlexboxLayouts. inflate attaches the layout to parent and then binds against
 * parent, so getRoot returns that parent. An instance is built only through bind, which throws
 * when a child is absent.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.home.R;
import com.google.android.flexbox.FlexboxLayout;

public final class PageNavigatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView currentPageNumber;

  @NonNull
  public final FlexboxLayout nextButton;

  @NonNull
  public final FlexboxLayout previousButton;

  @NonNull
  public final TextView totalPageNumber;

  private PageNavigatorBinding(@NonNull View rootView, @NonNull TextView currentPageNumber,
      @NonNull FlexboxLayout nextButton, @NonNull FlexboxLayout previousButton,
      @NonNull TextView totalPageNumber) {
    this.rootView = rootView;
    this.currentPageNumber = currentPageNumber;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.totalPageNumber = totalPageNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is not enforced at runtime; a null parent fails here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent makes parent the search root for bind on the next line.
    inflater.inflate(R.layout.page_navigator, parent);
    return bind(parent);
  }

  @NonNull
  public static PageNavigatorBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // Children are checked in the order current_page_number, next_button, previous_button,
    // total_page_number; if next_button and total_page_number are both absent, only next_button is
    // reported.
    missingId: {
      id = R.id.current_page_number;
      TextView currentPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (currentPageNumber == null) {
        break missingId;
      }

      id = R.id.next_button;
      FlexboxLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      FlexboxLayout previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.total_page_number;
      TextView totalPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (totalPageNumber == null) {
        break missingId;
      }

      return new PageNavigatorBinding(rootView, currentPageNumber, nextButton, previousButton,
          totalPageNumber);
    }
    // id holds the lookup that failed, and getResourceName renders it as a readable
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
