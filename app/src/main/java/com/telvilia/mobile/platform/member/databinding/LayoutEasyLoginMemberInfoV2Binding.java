/*
 * Binds the member-info section, a ConstraintLayout holding an account name, account details, a
 * title and an image used as the login button. bind checks five child ids in a fixed order, casts
 * the root, and returns an instance only when all are found. The B, C and D banner bindings each
 * call this bind on their included member-info view, so a failure here surfaces from their bind
 * calls.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;

public final class LayoutEasyLoginMemberInfoV2Binding implements ViewBinding {
  /**
   * The same object as rootAlias, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountInformation;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final ConstraintLayout cltMemberInfo;

  /**
   * Holds the root view itself, filled by casting rootView in bind.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  /**
   * Typed as ImageView. Any click handling a caller adds goes on this view.
   */
  @NonNull
  public final ImageView loginButton;

  @NonNull
  public final TextView txtTitle;

  private LayoutEasyLoginMemberInfoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountInformation, @NonNull TextView accountName,
      @NonNull ConstraintLayout cltMemberInfo, @NonNull ConstraintLayout rootAlias,
      @NonNull ImageView loginButton, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.accountInformation = accountInformation;
    this.accountName = accountName;
    this.cltMemberInfo = cltMemberInfo;
    this.rootAlias = rootAlias;
    this.loginButton = loginButton;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a ConstraintLayout root. A different root type throws ClassCastException after the
   * first three lookups pass.
   */
  @NonNull
  public static LayoutEasyLoginMemberInfoV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // A break out of this block skips the return and goes straight to the error path.
    missingId: {
      id = R.id.account_information;
      TextView accountInformation = ViewBindings.findChildViewById(rootView, id);
      if (accountInformation == null) {
        break missingId;
      }

      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.clt_member_info;
      ConstraintLayout cltMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (cltMemberInfo == null) {
        break missingId;
      }

      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

      id = R.id.login_button;
      ImageView loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // The title is looked up last. Its id is also used in the V1 coupon card, but only this
      // root's descendants are searched.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayoutEasyLoginMemberInfoV2Binding((ConstraintLayout) rootView,
          accountInformation, accountName, cltMemberInfo, rootAlias, loginButton, txtTitle);
    }
    // Runs only when a lookup returned null. It names that id in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
