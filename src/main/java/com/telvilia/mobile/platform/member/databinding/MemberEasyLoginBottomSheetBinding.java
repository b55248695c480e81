/*
 * Binds the member_easy_login_bottom_sheet layout, whose root is a NestedScrollView. It exposes
 * the account list container, the add-account text button and the two main guidelines. Both
 * inflate overloads end in bind, which checks the four children in a fixed order and builds the
 * binding only when all exist. If any child is missing, bind throws and reports the id of the
 * first one it could not find.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.rds.parts.TextButton;

public final class MemberEasyLoginBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout accountList;

  @NonNull
  public final TextButton addAccountButton;

  @NonNull
  public final Guideline mainEndGuideline;

  @NonNull
  public final Guideline mainStartGuideline;

  private MemberEasyLoginBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout accountList, @NonNull TextButton addAccountButton,
      @NonNull Guideline mainEndGuideline, @NonNull Guideline mainStartGuideline) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.addAccountButton = addAccountButton;
    this.mainEndGuideline = mainEndGuideline;
    this.mainStartGuideline = mainStartGuideline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * This overload has no parent, so the root is left detached and without parent-derived layout
   * params.
   */
  @NonNull
  public static MemberEasyLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberEasyLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand afterwards. With attachToParent
    // true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.member_easy_login_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberEasyLoginBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a break from this block leaves the failing id in
    // place. For example, with account_list present and add_account_button absent, the second
    // check breaks and the error names add_account_button.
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

      // The root is cast to NestedScrollView. A root of another type throws ClassCastException
      // here even when all four children exist.
      return new MemberEasyLoginBottomSheetBinding((NestedScrollView) rootView, accountList,
          addAccountButton, mainEndGuideline, mainStartGuideline);
    }
    // The leftover numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
