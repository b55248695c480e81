/*
 * Inflates the summary card layout and binds five children beneath a ConstraintLayout root: a
 * scrim view, a non-scrollable nested scroll view, a FlexboxLayout, a MaterialCardView container
 * and a toggle button component. inflate produces the tree and hands it to bind, which resolves
 * each child by ID in a fixed order and either builds the binding or throws naming the first
 * absent view. The fields are final and hold these references for the binding's lifetime.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.NonScrollableNestedScrollView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public final class ViewAiSummaryCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View scrimView;

  @NonNull
  public final NonScrollableNestedScrollView scrollContentView;

  @NonNull
  public final FlexboxLayout summaryContentFlexbox;

  @NonNull
  public final MaterialCardView summaryContentScrollContainer;

  @NonNull
  public final ButtonComponentView toggleButton;

  private ViewAiSummaryCardBinding(@NonNull ConstraintLayout rootView, @NonNull View scrimView,
      @NonNull NonScrollableNestedScrollView scrollContentView,
      @NonNull FlexboxLayout summaryContentFlexbox,
      @NonNull MaterialCardView summaryContentScrollContainer,
      @NonNull ButtonComponentView toggleButton) {
    this.rootView = rootView;
    this.scrimView = scrimView;
    this.scrollContentView = scrollContentView;
    this.summaryContentFlexbox = summaryContentFlexbox;
    this.summaryContentScrollContainer = summaryContentScrollContainer;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the card's own root; attachToParent true adds it to parent
    // afterwards and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_ai_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAiSummaryCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Checks run scrim, scroll_content_flexbox, summary_content_flexbox,
    // summary_content_scroll_container, then toggle; if only toggle is absent, all four earlier
    // lookups succeed and the message names toggle.
    missingId: {
      id = R.id.scrim;
      View scrimView = ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      // The scroll view field is looked up under scroll_content_flexbox, while
      // summaryContentFlexbox below uses summary_content_flexbox; renaming either ID in the layout
      // means changing the matching line here.
      id = R.id.scroll_content_flexbox;
      NonScrollableNestedScrollView scrollContentView = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentView == null) {
        break missingId;
      }

      id = R.id.summary_content_flexbox;
      FlexboxLayout summaryContentFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (summaryContentFlexbox == null) {
        break missingId;
      }

      id = R.id.summary_content_scroll_container;
      MaterialCardView summaryContentScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContentScrollContainer == null) {
        break missingId;
      }

      id = R.id.toggle;
      ButtonComponentView toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // only after every child has been found.
      return new ViewAiSummaryCardBinding((ConstraintLayout) rootView, scrimView,
          scrollContentView, summaryContentFlexbox, summaryContentScrollContainer, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
