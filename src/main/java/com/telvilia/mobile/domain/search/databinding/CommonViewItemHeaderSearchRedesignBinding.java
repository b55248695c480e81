/*
 * Binds a header layout: a LinearLayout root that holds a message box, a user-preferences layout
 * and five included sub-layouts, each wrapped in its own generated binding. Only bind is declared,
 * so the caller must inflate the layout first. bind resolves the seven IDs in a fixed order, binds
 * each included layout as soon as it is found, and throws NullPointerException naming the first ID
 * it cannot find.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.RdsMessageBoxView;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.widget.userpreferences.UserPreferencesLayout;

public final class CommonViewItemHeaderSearchRedesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of an included layout rather than a raw View; the included layout's own
   * children are reached through that binding's fields.
   */
  @NonNull
  public final ItemSearchHeaderAllResultsByAccuracyLayoutBinding allResultsByAccuracyLayout;

  @NonNull
  public final RdsMessageBoxView messageBoxView;

  @NonNull
  public final ItemSearchHeaderNoResultGeneralLayoutBinding noResultGeneralSection;

  /**
   * The Rlux variant of the no-result general section; both variants are bound and kept side by
   * side, so both must exist in the layout.
   */
  @NonNull
  public final ItemSearchHeaderNoResultGeneralLayoutRluxBinding noResultGeneralSectionRlux;

  @NonNull
  public final ItemSearchHeaderNoResultMessageLayoutBinding noResultMessageLayout;

  @NonNull
  public final ItemSearchHeaderRecommendTitleLayoutBinding recommendListTitleLayout;

  /**
   * A custom view found directly by ID, with no nested binding.
   */
  @NonNull
  public final UserPreferencesLayout userPreferencesLayout;

  private CommonViewItemHeaderSearchRedesignBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSearchHeaderAllResultsByAccuracyLayoutBinding allResultsByAccuracyLayout,
      @NonNull RdsMessageBoxView messageBoxView,
      @NonNull ItemSearchHeaderNoResultGeneralLayoutBinding noResultGeneralSection,
      @NonNull ItemSearchHeaderNoResultGeneralLayoutRluxBinding noResultGeneralSectionRlux,
      @NonNull ItemSearchHeaderNoResultMessageLayoutBinding noResultMessageLayout,
      @NonNull ItemSearchHeaderRecommendTitleLayoutBinding recommendListTitleLayout,
      @NonNull UserPreferencesLayout userPreferencesLayout) {
    this.rootView = rootView;
    this.allResultsByAccuracyLayout = allResultsByAccuracyLayout;
    this.messageBoxView = messageBoxView;
    this.noResultGeneralSection = noResultGeneralSection;
    this.noResultGeneralSectionRlux = noResultGeneralSectionRlux;
    this.noResultMessageLayout = noResultMessageLayout;
    this.recommendListTitleLayout = recommendListTitleLayout;
    this.userPreferencesLayout = userPreferencesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No inflate method is declared here, so callers inflate the matching layout themselves and pass
   * its root in.
   */
  @NonNull
  public static CommonViewItemHeaderSearchRedesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_results_by_accuracy_layout;
      View allResultsByAccuracyLayout = ViewBindings.findChildViewById(rootView, id);
      if (allResultsByAccuracyLayout == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining outer IDs are checked, so any exception
      // it raises surfaces before theirs.
      ItemSearchHeaderAllResultsByAccuracyLayoutBinding binding_allResultsByAccuracyLayout = ItemSearchHeaderAllResultsByAccuracyLayoutBinding.bind(allResultsByAccuracyLayout);

      id = R.id.messagebox_view;
      // Views that are not included layouts are used directly as their own type, with no wrapper
      // binding.
      RdsMessageBoxView messageBoxView = ViewBindings.findChildViewById(rootView, id);
      if (messageBoxView == null) {
        break missingId;
      }

      id = R.id.no_result_general_section;
      View noResultGeneralSection = ViewBindings.findChildViewById(rootView, id);
      if (noResultGeneralSection == null) {
        break missingId;
      }
      ItemSearchHeaderNoResultGeneralLayoutBinding binding_noResultGeneralSection = ItemSearchHeaderNoResultGeneralLayoutBinding.bind(noResultGeneralSection);

      id = R.id.no_result_general_section_rlux;
      View noResultGeneralSectionRlux = ViewBindings.findChildViewById(rootView, id);
      if (noResultGeneralSectionRlux == null) {
        break missingId;
      }
      ItemSearchHeaderNoResultGeneralLayoutRluxBinding binding_noResultGeneralSectionRlux = ItemSearchHeaderNoResultGeneralLayoutRluxBinding.bind(noResultGeneralSectionRlux);

      id = R.id.no_result_message_layout;
      View noResultMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResultMessageLayout == null) {
        break missingId;
      }
      ItemSearchHeaderNoResultMessageLayoutBinding binding_noResultMessageLayout = ItemSearchHeaderNoResultMessageLayoutBinding.bind(noResultMessageLayout);

      id = R.id.recommend_list_title_layout;
      View recommendListTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendListTitleLayout == null) {
        break missingId;
      }
      ItemSearchHeaderRecommendTitleLayoutBinding binding_recommendListTitleLayout = ItemSearchHeaderRecommendTitleLayoutBinding.bind(recommendListTitleLayout);

      // Last lookup; if every earlier ID resolves but this one is absent, the exception names
      // user_preferences_layout.
      id = R.id.user_preferences_layout;
      UserPreferencesLayout userPreferencesLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPreferencesLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed, so a wrong root
      // type throws ClassCastException at this point.
      return new CommonViewItemHeaderSearchRedesignBinding((LinearLayout) rootView,
          binding_allResultsByAccuracyLayout, messageBoxView, binding_noResultGeneralSection,
          binding_noResultGeneralSectionRlux, binding_noResultMessageLayout,
          binding_recommendListTitleLayout, userPreferencesLayout);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
