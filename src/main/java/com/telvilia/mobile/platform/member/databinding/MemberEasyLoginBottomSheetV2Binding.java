/*
 * Binds the member_easy_login_bottom_sheet_v2 layout and exposes fourteen children as fields, with
 * the announce section held as a nested binding. The other children are the account list, the
 * add-account button, the auto-login checkbox with its description, icon and click area, the fixed
 * bottom consent area, the scrollable area and content, two guidelines, and top and bottom spaces.
 * Both inflate overloads pass the new tree to bind. Bind resolves each child in a fixed order and
 * builds the instance only if every lookup succeeds and the root is a ConstraintLayout.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.telvilia.mobile.rds.parts.TextButton;

public final class MemberEasyLoginBottomSheetV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountList;

  @NonNull
  public final TextButton addAccountButton;

  @NonNull
  public final RdsCheckBoxV2 autoLoginCheckBox;

  @NonNull
  public final TextView autoLoginDescription;

  @NonNull
  public final ImageView autoLoginDescriptionIcon;

  /**
   * Declared as plain View, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View autoLoginIconClickArea;

  @NonNull
  public final ConstraintLayout bottomFixedAutoLoginConsentArea;

  @NonNull
  public final Space bottomSpace;

  /**
   * Holds the binding made from the included announce view, not the view itself.
   */
  @NonNull
  public final LayoutEasyLoginAnnounceBinding easyLoginAnnounceLayout;

  @NonNull
  public final Guideline mainEndGuideline;

  @NonNull
  public final Guideline mainStartGuideline;

  @NonNull
  public final NestedScrollView scrollableArea;

  @NonNull
  public final ConstraintLayout scrollableContent;

  @NonNull
  public final Space topSpace;

  private MemberEasyLoginBottomSheetV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountList, @NonNull TextButton addAccountButton,
      @NonNull RdsCheckBoxV2 autoLoginCheckBox, @NonNull TextView autoLoginDescription,
      @NonNull ImageView autoLoginDescriptionIcon, @NonNull View autoLoginIconClickArea,
      @NonNull ConstraintLayout bottomFixedAutoLoginConsentArea, @NonNull Space bottomSpace,
      @NonNull LayoutEasyLoginAnnounceBinding easyLoginAnnounceLayout,
      @NonNull Guideline mainEndGuideline, @NonNull Guideline mainStartGuideline,
      @NonNull NestedScrollView scrollableArea, @NonNull ConstraintLayout scrollableContent,
      @NonNull Space topSpace) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.addAccountButton = addAccountButton;
    this.autoLoginCheckBox = autoLoginCheckBox;
    this.autoLoginDescription = autoLoginDescription;
    this.autoLoginDescriptionIcon = autoLoginDescriptionIcon;
    this.autoLoginIconClickArea = autoLoginIconClickArea;
    this.bottomFixedAutoLoginConsentArea = bottomFixedAutoLoginConsentArea;
    this.bottomSpace = bottomSpace;
    this.easyLoginAnnounceLayout = easyLoginAnnounceLayout;
    this.mainEndGuideline = mainEndGuideline;
    this.mainStartGuideline = mainStartGuideline;
    this.scrollableArea = scrollableArea;
    this.scrollableContent = scrollableContent;
    this.topSpace = topSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root is inflated detached and has no container-derived layout params.
   */
  @NonNull
  public static MemberEasyLoginBottomSheetV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberEasyLoginBottomSheetV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching keeps layout params correct, and adding
    // happens below only on request. attachToParent true with a null parent cannot be handled.
    View root = inflater.inflate(R.layout.member_easy_login_bottom_sheet_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberEasyLoginBottomSheetV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so the block is left with the id of the first
    // missing view. For example, if account_list and add_account_button are found but
    // auto_login_check_box is not, the third check breaks and the exception names
    // auto_login_check_box.
    missingId: {
      id = R.id.account_list;
      LinearLayout accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.add_account_button;
      TextButton addAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (addAccountButton == null) {
        break missingId;
      }

      id = R.id.auto_login_check_box;
      RdsCheckBoxV2 autoLoginCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginCheckBox == null) {
        break missingId;
      }

      id = R.id.auto_login_description;
      TextView autoLoginDescription = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginDescription == null) {
        break missingId;
      }

      id = R.id.auto_login_description_icon;
      ImageView autoLoginDescriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginDescriptionIcon == null) {
        break missingId;
      }

      // The click area is fetched as a generic View, so only its presence is checked, not its
      // type.
      id = R.id.auto_login_icon_click_area;
      View autoLoginIconClickArea = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginIconClickArea == null) {
        break missingId;
      }

      id = R.id.bottom_fixed_auto_login_consent_area;
      ConstraintLayout bottomFixedAutoLoginConsentArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomFixedAutoLoginConsentArea == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      // The include is found as a plain View first, and bind is called on it only after it is
      // known to exist.
      id = R.id.easy_login_announce_layout;
      View easyLoginAnnounceLayout = ViewBindings.findChildViewById(rootView, id);
      if (easyLoginAnnounceLayout == null) {
        break missingId;
      }
      // The nested binding is created mid-sequence, before the guideline, scroll and space
      // lookups. A later missing child still aborts the outer bind after this object has been
      // made.
      LayoutEasyLoginAnnounceBinding easyLoginAnnounceBinding = LayoutEasyLoginAnnounceBinding.bind(easyLoginAnnounceLayout);

      id = R.id.guideline_main_end;
      Guideline mainEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mainEndGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_main_start;
      Guideline mainStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mainStartGuideline == null) {
        break missingId;
      }

      id = R.id.scrollable_area;
      NestedScrollView scrollableArea = ViewBindings.findChildViewById(rootView, id);
      if (scrollableArea == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      ConstraintLayout scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      // topSpace is the last lookup, so a layout lacking only top_space gets through all thirteen
      // earlier checks before failing.
      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // Every child has been resolved by this point. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new MemberEasyLoginBottomSheetV2Binding((ConstraintLayout) rootView, accountList,
          addAccountButton, autoLoginCheckBox, autoLoginDescription, autoLoginDescriptionIcon,
          autoLoginIconClickArea, bottomFixedAutoLoginConsentArea, bottomSpace,
          easyLoginAnnounceBinding, mainEndGuideline, mainStartGuideline, scrollableArea,
          scrollableContent, topSpace);
    }
    // The numeric id from the failed lookup is converted to its resource name so the error
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
