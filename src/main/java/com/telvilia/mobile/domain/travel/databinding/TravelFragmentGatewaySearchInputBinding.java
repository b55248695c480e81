/*
 * Gives typed access to the views of the travel_fragment_gateway_search_input layout. The root is
 * a LinearLayout with back and close buttons, a cancelable text input, an expandable list, an
 * empty-state view, and two keyword pages, one for recent keywords and one for recommended ones.
 * inflate builds the tree and passes it to bind, which resolves seven children by id in a fixed
 * order. bind fails with a NullPointerException naming the first child that is absent. The private
 * constructor stores each view in a final field, so the binding cannot point at other views after
 * bind.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.input.view.TravelGatewayRecentKeywordView;
import com.telvilia.mobile.domain.travel.input.view.TravelGatewayRecommendationKeywordView;
import com.telvilia.mobile.domain.travel.legacy.widget.TravelCancelableEditTextView;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;

public final class TravelFragmentGatewaySearchInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * The view under input_text_field must be this cancelable edit text class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TravelCancelableEditTextView inputTextField;

  @NonNull
  public final TravelEmptyView layoutTravelEmpty;

  @NonNull
  public final TravelGatewayRecentKeywordView recentKeywordPage;

  @NonNull
  public final TravelGatewayRecommendationKeywordView recommendationKeywordPage;

  private TravelFragmentGatewaySearchInputBinding(@NonNull LinearLayout rootView,
      @NonNull Button backButton, @NonNull Button closeButton,
      @NonNull ExpandableListView expandableListView,
      @NonNull TravelCancelableEditTextView inputTextField,
      @NonNull TravelEmptyView layoutTravelEmpty,
      @NonNull TravelGatewayRecentKeywordView recentKeywordPage,
      @NonNull TravelGatewayRecommendationKeywordView recommendationKeywordPage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.expandableListView = expandableListView;
    this.inputTextField = inputTextField;
    this.layoutTravelEmpty = layoutTravelEmpty;
    this.recentKeywordPage = recentKeywordPage;
    this.recommendationKeywordPage = recommendationKeywordPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached so that parent only supplies layout params, then adds the root by hand
   * when attachToParent is true. That case needs a non-null parent, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static TravelFragmentGatewaySearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_fragment_gateway_search_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first null lookup ends the search. With back_button and close_button both missing, only
   * back_button is reported, since it is checked first. A child of the wrong class fails at its
   * assignment with ClassCastException instead.
   */
  @NonNull
  public static TravelFragmentGatewaySearchInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.expandable_list_view;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.input_text_field;
      TravelCancelableEditTextView inputTextField = ViewBindings.findChildViewById(rootView, id);
      if (inputTextField == null) {
        break missingId;
      }

      id = R.id.layout_travel_empty;
      TravelEmptyView layoutTravelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutTravelEmpty == null) {
        break missingId;
      }

      id = R.id.recent_keyword_page;
      TravelGatewayRecentKeywordView recentKeywordPage = ViewBindings.findChildViewById(rootView, id);
      if (recentKeywordPage == null) {
        break missingId;
      }

      id = R.id.recommendation_keyword_page;
      TravelGatewayRecommendationKeywordView recommendationKeywordPage = ViewBindings.findChildViewById(rootView, id);
      if (recommendationKeywordPage == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root. It runs only after all seven children are found,
      // so a missing child is reported before a wrong root type.
      return new TravelFragmentGatewaySearchInputBinding((LinearLayout) rootView, backButton,
          closeButton, expandableListView, inputTextField, layoutTravelEmpty, recentKeywordPage,
          recommendationKeywordPage);
    }
    // getResourceName turns the stored id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
