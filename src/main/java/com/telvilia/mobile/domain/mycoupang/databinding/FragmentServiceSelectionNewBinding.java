/*
 * Binds the fragment_service_selection_new layout: a LinearLayout root holding a save button,
 * language and market RadioGroups with their shadow layouts, titles and descriptions, a TabMenu
 * and two translation descriptions. inflate creates the tree and always hands it to bind. bind
 * looks up all twelve children in a fixed order and only builds the binding once every one is
 * found. The first missing child stops the lookup and raises a NullPointerException carrying that
 * view's resource name.
 */
package com.telvilia.mobile.domain.mycoupang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.mycoupang.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class FragmentServiceSelectionNewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ContainerButton btnSaveSettings;

  public final RadioGroup languageSelection;

  public final LinearLayout languageShadowLayout;

  public final RadioGroup marketSelection;

  public final LinearLayout marketShadowLayout;

  public final TextView selectServiceLanguageDesc;

  public final TextView selectServiceLanguageTitle;

  public final TextView selectServiceMarketDesc;

  public final TextView selectServiceMarketTitle;

  public final TabMenu tabMenu;

  public final TextView translationMainDesc;

  public final TextView translationSubDesc;

  /**
   * Private, so instances only come from bind, after every view has been checked non-null.
   */
  private FragmentServiceSelectionNewBinding(LinearLayout rootView,
      ContainerButton btnSaveSettings, RadioGroup languageSelection,
      LinearLayout languageShadowLayout, RadioGroup marketSelection,
      LinearLayout marketShadowLayout, TextView selectServiceLanguageDesc,
      TextView selectServiceLanguageTitle, TextView selectServiceMarketDesc,
      TextView selectServiceMarketTitle, TabMenu tabMenu,
      TextView translationMainDesc, TextView translationSubDesc) {
    this.rootView = rootView;
    this.btnSaveSettings = btnSaveSettings;
    this.languageSelection = languageSelection;
    this.languageShadowLayout = languageShadowLayout;
    this.marketSelection = marketSelection;
    this.marketShadowLayout = marketShadowLayout;
    this.selectServiceLanguageDesc = selectServiceLanguageDesc;
    this.selectServiceLanguageTitle = selectServiceLanguageTitle;
    this.selectServiceMarketDesc = selectServiceMarketDesc;
    this.selectServiceMarketTitle = selectServiceMarketTitle;
    this.tabMenu = tabMenu;
    this.translationMainDesc = translationMainDesc;
    this.translationSubDesc = translationSubDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root is inflated standalone and its layout params are not
   * resolved against any container.
   */
  public static FragmentServiceSelectionNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentServiceSelectionNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and, if asked, adds the view to parent afterwards, so root stays
    // the layout's own LinearLayout; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_service_selection_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentServiceSelectionNewBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that failed. For
    // example, if market_selection is missing, the eight lookups after it never run and
    // market_selection is reported.
    missingId: {
      id = R.id.btn_save_settings;
      ContainerButton btnSaveSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSettings == null) {
        break missingId;
      }

      id = R.id.language_selection;
      RadioGroup languageSelection = ViewBindings.findChildViewById(rootView, id);
      if (languageSelection == null) {
        break missingId;
      }

      id = R.id.language_shadow_layout;
      LinearLayout languageShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageShadowLayout == null) {
        break missingId;
      }

      id = R.id.market_selection;
      RadioGroup marketSelection = ViewBindings.findChildViewById(rootView, id);
      if (marketSelection == null) {
        break missingId;
      }

      id = R.id.market_shadow_layout;
      LinearLayout marketShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketShadowLayout == null) {
        break missingId;
      }

      id = R.id.select_service_language_desc;
      TextView selectServiceLanguageDesc = ViewBindings.findChildViewById(rootView, id);
      if (selectServiceLanguageDesc == null) {
        break missingId;
      }

      id = R.id.select_service_language_title;
      TextView selectServiceLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectServiceLanguageTitle == null) {
        break missingId;
      }

      id = R.id.select_service_market_desc;
      TextView selectServiceMarketDesc = ViewBindings.findChildViewById(rootView, id);
      if (selectServiceMarketDesc == null) {
        break missingId;
      }

      id = R.id.select_service_market_title;
      TextView selectServiceMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectServiceMarketTitle == null) {
        break missingId;
      }

      // tab_menu, translation_main_desc and translation_sub_desc are the same R constants that
      // FragmentServiceSelectionBinding looks up, so both layouts use these IDs.
      id = R.id.tab_menu;
      TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.translation_main_desc;
      TextView translationMainDesc = ViewBindings.findChildViewById(rootView, id);
      if (translationMainDesc == null) {
        break missingId;
      }

      id = R.id.translation_sub_desc;
      TextView translationSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (translationSubDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here,
      // after all child checks pass.
      return new FragmentServiceSelectionNewBinding((LinearLayout) rootView, btnSaveSettings,
          languageSelection, languageShadowLayout, marketSelection, marketShadowLayout,
          selectServiceLanguageDesc, selectServiceLanguageTitle, selectServiceMarketDesc,
          selectServiceMarketTitle, tabMenu, translationMainDesc, translationSubDesc);
    }
    // Turns the numeric id into a readable resource name so the message points at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
