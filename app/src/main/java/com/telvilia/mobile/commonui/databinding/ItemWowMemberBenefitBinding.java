/*
 * Binds the five child views of the item_wow_member_benefit layout to typed public fields.
 * inflate() adds the layout's contents straight into the given parent and then binds against that
 * parent, so the parent itself becomes the root that getRoot() returns. bind() looks up each
 * required child in a fixed order. If any child is missing, it throws a NullPointerException
 * naming the first id it could not find. A binding object is therefore built only after all five
 * lookups return a view.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemWowMemberBenefitBinding implements ViewBinding {
  /**
   * Holds the view given to bind(); after inflate() this is the caller's parent rather than a view
   * created from the layout, which is why it is typed as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentsLayout;

  @NonNull
  public final FlexboxLayout nonWowBenefitLayout;

  @NonNull
  public final FlexboxLayout benefitLayout;

  @NonNull
  public final FlexboxLayout multiTextBadgeLayout;

  @NonNull
  public final TextView benefitTitle;

  /**
   * Private, so instances are made only by bind() once every lookup has succeeded; arguments
   * follow the field order.
   */
  private ItemWowMemberBenefitBinding(@NonNull View rootView,
      @NonNull LinearLayout contentsLayout, @NonNull FlexboxLayout nonWowBenefitLayout,
      @NonNull FlexboxLayout benefitLayout, @NonNull FlexboxLayout multiTextBadgeLayout,
      @NonNull TextView benefitTitle) {
    this.rootView = rootView;
    this.contentsLayout = contentsLayout;
    this.nonWowBenefitLayout = nonWowBenefitLayout;
    this.benefitLayout = benefitLayout;
    this.multiTextBadgeLayout = multiTextBadgeLayout;
    this.benefitTitle = benefitTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWowMemberBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even though the parameter is marked @NonNull, because the annotation is not
    // enforced at run time and a null parent leaves nothing to inflate into or to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the inflated views to parent, so the returned view is not
    // kept; bind() then finds the children by searching parent.
    inflater.inflate(R.layout.item_wow_member_benefit, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemWowMemberBenefitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    // Example: if wow_member_benefit_for_non_wow_layout is absent, the contents layout lookup
    // succeeds, id is left holding the second id when the block is exited, and the later three ids
    // are never checked.
    missingId: {
      id = R.id.wow_member_benefit_contents_layout;
      LinearLayout contentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentsLayout == null) {
        break missingId;
      }

      id = R.id.wow_member_benefit_for_non_wow_layout;
      FlexboxLayout nonWowBenefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonWowBenefitLayout == null) {
        break missingId;
      }

      id = R.id.wow_member_benefit_layout;
      FlexboxLayout benefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitLayout == null) {
        break missingId;
      }

      id = R.id.wow_member_benefit_multi_text_badge_layout;
      FlexboxLayout multiTextBadgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiTextBadgeLayout == null) {
        break missingId;
      }

      id = R.id.wow_member_benefit_title;
      TextView benefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitle == null) {
        break missingId;
      }

      return new ItemWowMemberBenefitBinding(rootView, contentsLayout, nonWowBenefitLayout,
          benefitLayout, multiTextBadgeLayout, benefitTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
