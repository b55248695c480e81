/*
 * Wraps a product-summary view tree that already exists and exposes its nineteen required children
 * as final fields, so callers reach each child without repeated lookups. inflate builds the tree
 * from R.layout.view_product_detail_summary and passes it to bind. bind resolves a fixed list of
 * ids and either returns a fully populated binding or throws, naming the first id it could not
 * find. The dummy summary area is wrapped in its own ViewProductDetailSummaryDummyContentBinding,
 * so that binding's children are checked in the same pass. The binding's own fields are final and
 * are set once in the private constructor.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary.ProductDetailSummaryContentView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary.ProductDetailSummaryFeedbackView;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary.ProductDetailSummaryFooterView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Instances come only from bind, because the constructor is private; inflate also ends in bind.
 */
public final class ViewProductDetailSummaryBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts it to ConstraintLayout only after every child lookup
   * has succeeded, so a missing child is reported before a wrong root type would cause a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blurView;

  /**
   * Holds a nested binding rather than a view. It is built by
   * ViewProductDetailSummaryDummyContentBinding.bind on the view with id
   * dummy_summary_content_container, so its own children are already resolved; call getRoot on it
   * to reach that container.
   */
  @NonNull
  public final ViewProductDetailSummaryDummyContentBinding dummySummaryContent;

  @NonNull
  public final FlexboxLayout dummySummaryContentFlexboxContainer;

  @NonNull
  public final LinearLayout feedbackIconsContainer;

  @NonNull
  public final HeaderUnit headerTitle;

  @NonNull
  public final LegoContainerView sduiSummaryContentFlexboxContainer;

  @NonNull
  public final AppCompatTextView summaryContent;

  /**
   * A ConstraintLayout helper that other children can be constrained against; it draws nothing
   * itself.
   */
  @NonNull
  public final Barrier summaryContentBottomBarrier;

  @NonNull
  public final ProductDetailSummaryContentView summaryContentCard;

  @NonNull
  public final LinearLayout summaryContentContainer;

  @NonNull
  public final FlexboxLayout summaryContentFlexboxContainer;

  @NonNull
  public final ProductDetailSummaryFeedbackView summaryFeedbackContainer;

  @NonNull
  public final ProductDetailSummaryFooterView summaryFeedbackFooter;

  @NonNull
  public final LinearLayout summaryTabContainer;

  @NonNull
  public final HorizontalScrollView summaryTabScrollView;

  @NonNull
  public final ButtonComponentView summaryToggleButton;

  @NonNull
  public final AppCompatImageView thumbsDownIcon;

  @NonNull
  public final AppCompatImageView thumbsUpIcon;

  @NonNull
  public final Divider topDivider;

  /**
   * Every argument reaching here has already passed bind's null checks, so the constructor only
   * stores them.
   */
  private ViewProductDetailSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blurView, @NonNull ViewProductDetailSummaryDummyContentBinding dummySummaryContent,
      @NonNull FlexboxLayout dummySummaryContentFlexboxContainer,
      @NonNull LinearLayout feedbackIconsContainer, @NonNull HeaderUnit headerTitle,
      @NonNull LegoContainerView sduiSummaryContentFlexboxContainer,
      @NonNull AppCompatTextView summaryContent, @NonNull Barrier summaryContentBottomBarrier,
      @NonNull ProductDetailSummaryContentView summaryContentCard,
      @NonNull LinearLayout summaryContentContainer,
      @NonNull FlexboxLayout summaryContentFlexboxContainer,
      @NonNull ProductDetailSummaryFeedbackView summaryFeedbackContainer,
      @NonNull ProductDetailSummaryFooterView summaryFeedbackFooter,
      @NonNull LinearLayout summaryTabContainer, @NonNull HorizontalScrollView summaryTabScrollView,
      @NonNull ButtonComponentView summaryToggleButton, @NonNull AppCompatImageView thumbsDownIcon,
      @NonNull AppCompatImageView thumbsUpIcon, @NonNull Divider topDivider) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.dummySummaryContent = dummySummaryContent;
    this.dummySummaryContentFlexboxContainer = dummySummaryContentFlexboxContainer;
    this.feedbackIconsContainer = feedbackIconsContainer;
    this.headerTitle = headerTitle;
    this.sduiSummaryContentFlexboxContainer = sduiSummaryContentFlexboxContainer;
    this.summaryContent = summaryContent;
    this.summaryContentBottomBarrier = summaryContentBottomBarrier;
    this.summaryContentCard = summaryContentCard;
    this.summaryContentContainer = summaryContentContainer;
    this.summaryContentFlexboxContainer = summaryContentFlexboxContainer;
    this.summaryFeedbackContainer = summaryFeedbackContainer;
    this.summaryFeedbackFooter = summaryFeedbackFooter;
    this.summaryTabContainer = summaryTabContainer;
    this.summaryTabScrollView = summaryTabScrollView;
    this.summaryToggleButton = summaryToggleButton;
    this.thumbsDownIcon = thumbsDownIcon;
    this.thumbsUpIcon = thumbsUpIcon;
    this.topDivider = topDivider;
  }

  /**
   * Returns the same ConstraintLayout that bind received; this is the view a caller attaches or
   * sets as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ViewProductDetailSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from
    // parent without adding the view yet, so the root keeps the sizing rules from the layout file.
    View root = inflater.inflate(R.layout.view_product_detail_summary, parent, false);
    // Adding the root here, rather than letting the inflater attach it, keeps the inflated view
    // itself as the value passed to bind; with attach true the inflater would return parent
    // instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the layout lacks a required id, and in that case root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Ids are checked in the order below, and only the first missing one is reported. For example,
   * if both header_title and top_divider are absent, the exception names header_title because it
   * is looked up earlier.
   */
  @NonNull
  public static ViewProductDetailSummaryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The label has the same name as the local String declared after the block; Java keeps labels
    // and variables in separate namespaces, so the two do not clash.
    missingId: {
      id = R.id.blur_view;
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.dummy_summary_content_container;
      View dummySummaryContent = ViewBindings.findChildViewById(rootView, id);
      if (dummySummaryContent == null) {
        break missingId;
      }
      // Binding the nested layout at this point means a child missing inside it throws from the
      // nested bind with that child's id, before any later lookup here runs.
      ViewProductDetailSummaryDummyContentBinding binding_dummySummaryContent = ViewProductDetailSummaryDummyContentBinding.bind(dummySummaryContent);

      id = R.id.dummy_summary_content_flexbox_container;
      FlexboxLayout dummySummaryContentFlexboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (dummySummaryContentFlexboxContainer == null) {
        break missingId;
      }

      id = R.id.feedback_icons_container;
      LinearLayout feedbackIconsContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackIconsContainer == null) {
        break missingId;
      }

      id = R.id.header_title;
      HeaderUnit headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.sdui_summary_content_flexbox_container;
      LegoContainerView sduiSummaryContentFlexboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (sduiSummaryContentFlexboxContainer == null) {
        break missingId;
      }

      id = R.id.summary_content;
      AppCompatTextView summaryContent = ViewBindings.findChildViewById(rootView, id);
      if (summaryContent == null) {
        break missingId;
      }

      id = R.id.summary_content_bottom_barrier;
      Barrier summaryContentBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (summaryContentBottomBarrier == null) {
        break missingId;
      }

      id = R.id.summary_content_card;
      ProductDetailSummaryContentView summaryContentCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryContentCard == null) {
        break missingId;
      }

      id = R.id.summary_content_container;
      LinearLayout summaryContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContentContainer == null) {
        break missingId;
      }

      id = R.id.summary_content_flexbox_container;
      FlexboxLayout summaryContentFlexboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContentFlexboxContainer == null) {
        break missingId;
      }

      id = R.id.summary_feedback_container;
      ProductDetailSummaryFeedbackView summaryFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryFeedbackContainer == null) {
        break missingId;
      }

      id = R.id.summary_feedback_footer;
      ProductDetailSummaryFooterView summaryFeedbackFooter = ViewBindings.findChildViewById(rootView, id);
      if (summaryFeedbackFooter == null) {
        break missingId;
      }

      id = R.id.summary_tab_container;
      LinearLayout summaryTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryTabContainer == null) {
        break missingId;
      }

      id = R.id.summary_tab_scroll_view;
      HorizontalScrollView summaryTabScrollView = ViewBindings.findChildViewById(rootView, id);
      if (summaryTabScrollView == null) {
        break missingId;
      }

      id = R.id.summary_toggle_button;
      ButtonComponentView summaryToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (summaryToggleButton == null) {
        break missingId;
      }

      id = R.id.thumbs_down_icon;
      AppCompatImageView thumbsDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbsDownIcon == null) {
        break missingId;
      }

      id = R.id.thumbs_up_icon;
      AppCompatImageView thumbsUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (thumbsUpIcon == null) {
        break missingId;
      }

      id = R.id.top_divider;
      Divider topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null.
      return new ViewProductDetailSummaryBinding((ConstraintLayout) rootView, blurView,
          binding_dummySummaryContent, dummySummaryContentFlexboxContainer, feedbackIconsContainer,
          headerTitle, sduiSummaryContentFlexboxContainer, summaryContent,
          summaryContentBottomBarrier, summaryContentCard, summaryContentContainer,
          summaryContentFlexboxContainer, summaryFeedbackContainer, summaryFeedbackFooter,
          summaryTabContainer, summaryTabScrollView, summaryToggleButton, thumbsDownIcon,
          thumbsUpIcon, topDivider);
    }
    // id still holds the value set just before the failing lookup, so this turns exactly that id
    // into its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports a required view the layout did not provide; an id with no
    // resource name would instead fail with Resources.NotFoundException on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
