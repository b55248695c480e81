/*
 * Wraps the sign-in screen's layout and holds a typed reference to each of its views, so callers
 * read fields instead of repeating lookups. Both inflate overloads end in bind, which looks up
 * every required view by id under the given root and passes them all to the private constructor.
 * All fields are final and set once. If any required id is not found, bind stops at that id and
 * throws, so a binding that is returned never holds a null view.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;

/**
 * Implementing ViewBinding lets code that accepts any binding reach this screen's top-level view
 * through getRoot.
 */
public final class ActivitySuperMemberSignInBinding implements ViewBinding {
  /**
   * The top-level view handed to bind. bind casts it to RelativeLayout, so a layout whose top
   * element has another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton clearEmailButton;

  @NonNull
  public final ImageButton clearPwdButton;

  @NonNull
  public final LinearLayout emailErrorContainer;

  @NonNull
  public final RelativeLayout emailLayout;

  @NonNull
  public final CoordinatorLayout errorMessageLayout;

  @NonNull
  public final RelativeLayout forgotContainer;

  @NonNull
  public final TextView forgotEmailText;

  @NonNull
  public final TextView forgotPwdText;

  /**
   * Bound from the id line_sign_in_btn, so the field name and the layout id differ; search the
   * layout for that id, not the field name.
   */
  @NonNull
  public final LinearLayout lineSignInButton;

  @NonNull
  public final TextView lineSignInText;

  @NonNull
  public final FrameLayout loginLoadingModal;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final TextView loginWelcome;

  /**
   * Bound from member_close_btn and typed as ImageView, not ImageButton, so changing the layout
   * element's class must keep it an ImageView or a subclass of one.
   */
  @NonNull
  public final ImageView memberCloseButton;

  @NonNull
  public final EditText memberEmailEdit;

  @NonNull
  public final ImageView memberIconEmail;

  @NonNull
  public final ImageView memberIconPwd;

  @NonNull
  public final EditText memberPwdEdit;

  @NonNull
  public final TextView memberSignUp;

  /**
   * Bound from the id member_titlebar_button_back; the layout has no back_button id to find.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout memberToolbar;

  @NonNull
  public final ConstraintLayout orContainer;

  @NonNull
  public final View orHorizontalEnd;

  @NonNull
  public final View orHorizontalLineStart;

  @NonNull
  public final TextView orText;

  @NonNull
  public final LinearLayout passwordErrorContainer;

  @NonNull
  public final RelativeLayout pwdLayout;

  /**
   * A TextView bound from sign_in_btn, not a Button, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView signInButton;

  @NonNull
  public final LinearLayout signUpLayout;

  /**
   * Not looked up by id: bind passes the root itself, so this is the same object as rootView and
   * as the value of getRoot.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View splitLineOne;

  @NonNull
  public final View splitLineTwo;

  @NonNull
  public final ImageButton visiblePwdButton;

  /**
   * Only bind calls this, after each argument has been checked for null. The parameters are
   * positional and several share a type (the TextViews, the plain Views, the RelativeLayouts), so
   * swapping two in the call still compiles but binds the wrong views.
   */
  private ActivitySuperMemberSignInBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton clearEmailButton, @NonNull ImageButton clearPwdButton,
      @NonNull LinearLayout emailErrorContainer, @NonNull RelativeLayout emailLayout,
      @NonNull CoordinatorLayout errorMessageLayout, @NonNull RelativeLayout forgotContainer,
      @NonNull TextView forgotEmailText, @NonNull TextView forgotPwdText,
      @NonNull LinearLayout lineSignInButton, @NonNull TextView lineSignInText,
      @NonNull FrameLayout loginLoadingModal, @NonNull ImageView loginLogo,
      @NonNull TextView loginWelcome, @NonNull ImageView memberCloseButton,
      @NonNull EditText memberEmailEdit, @NonNull ImageView memberIconEmail,
      @NonNull ImageView memberIconPwd, @NonNull EditText memberPwdEdit,
      @NonNull TextView memberSignUp, @NonNull ImageButton backButton,
      @NonNull RelativeLayout memberToolbar, @NonNull ConstraintLayout orContainer,
      @NonNull View orHorizontalEnd, @NonNull View orHorizontalLineStart, @NonNull TextView orText,
      @NonNull LinearLayout passwordErrorContainer, @NonNull RelativeLayout pwdLayout,
      @NonNull TextView signInButton, @NonNull LinearLayout signUpLayout,
      @NonNull RelativeLayout contentLayout,
      @NonNull View splitLineOne, @NonNull View splitLineTwo,
      @NonNull ImageButton visiblePwdButton) {
    this.rootView = rootView;
    this.clearEmailButton = clearEmailButton;
    this.clearPwdButton = clearPwdButton;
    this.emailErrorContainer = emailErrorContainer;
    this.emailLayout = emailLayout;
    this.errorMessageLayout = errorMessageLayout;
    this.forgotContainer = forgotContainer;
    this.forgotEmailText = forgotEmailText;
    this.forgotPwdText = forgotPwdText;
    this.lineSignInButton = lineSignInButton;
    this.lineSignInText = lineSignInText;
    this.loginLoadingModal = loginLoadingModal;
    this.loginLogo = loginLogo;
    this.loginWelcome = loginWelcome;
    this.memberCloseButton = memberCloseButton;
    this.memberEmailEdit = memberEmailEdit;
    this.memberIconEmail = memberIconEmail;
    this.memberIconPwd = memberIconPwd;
    this.memberPwdEdit = memberPwdEdit;
    this.memberSignUp = memberSignUp;
    this.backButton = backButton;
    this.memberToolbar = memberToolbar;
    this.orContainer = orContainer;
    this.orHorizontalEnd = orHorizontalEnd;
    this.orHorizontalLineStart = orHorizontalLineStart;
    this.orText = orText;
    this.passwordErrorContainer = passwordErrorContainer;
    this.pwdLayout = pwdLayout;
    this.signInButton = signInButton;
    this.signUpLayout = signUpLayout;
    this.contentLayout = contentLayout;
    this.splitLineOne = splitLineOne;
    this.splitLineTwo = splitLineTwo;
    this.visiblePwdButton = visiblePwdButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same root object that bind received, not a copy or a fresh lookup.
    return rootView;
  }

  /**
   * Inflates with no parent; LayoutInflater then has no parent to build layout params from, so the
   * root element's layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static ActivitySuperMemberSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ActivitySuperMemberSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with attach set it would return the parent rather
    // than the new root. A non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_super_member_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperMemberSignInBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labeled block so that
    // after a break it still names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw
    // below. The lookups run in a fixed order, so only the first missing view is reported: if both
    // clear_pwd_button and or_text are absent, the message names clear_pwd_button.
    missingId: {
      id = R.id.clear_email_button;
      // findChildViewById returns null when no view under rootView has the id. The result type is
      // inferred from the variable, so a view of the wrong class at that id fails with a
      // ClassCastException at this assignment rather than taking the missing-id path.
      ImageButton clearEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (clearEmailButton == null) {
        break missingId;
      }

      id = R.id.clear_pwd_button;
      ImageButton clearPwdButton = ViewBindings.findChildViewById(rootView, id);
      if (clearPwdButton == null) {
        break missingId;
      }

      id = R.id.email_error_container;
      LinearLayout emailErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorContainer == null) {
        break missingId;
      }

      id = R.id.email_layout;
      RelativeLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.error_message_layout;
      CoordinatorLayout errorMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageLayout == null) {
        break missingId;
      }

      id = R.id.forgot_container;
      RelativeLayout forgotContainer = ViewBindings.findChildViewById(rootView, id);
      if (forgotContainer == null) {
        break missingId;
      }

      id = R.id.forgot_email_text;
      TextView forgotEmailText = ViewBindings.findChildViewById(rootView, id);
      if (forgotEmailText == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_text;
      TextView forgotPwdText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdText == null) {
        break missingId;
      }

      id = R.id.line_sign_in_btn;
      LinearLayout lineSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (lineSignInButton == null) {
        break missingId;
      }

      id = R.id.line_sign_in_text;
      TextView lineSignInText = ViewBindings.findChildViewById(rootView, id);
      if (lineSignInText == null) {
        break missingId;
      }

      id = R.id.login_loading_modal;
      FrameLayout loginLoadingModal = ViewBindings.findChildViewById(rootView, id);
      if (loginLoadingModal == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.login_welcome;
      TextView loginWelcome = ViewBindings.findChildViewById(rootView, id);
      if (loginWelcome == null) {
        break missingId;
      }

      id = R.id.member_close_btn;
      ImageView memberCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (memberCloseButton == null) {
        break missingId;
      }

      id = R.id.member_email_edit;
      EditText memberEmailEdit = ViewBindings.findChildViewById(rootView, id);
      if (memberEmailEdit == null) {
        break missingId;
      }

      id = R.id.member_icon_email;
      ImageView memberIconEmail = ViewBindings.findChildViewById(rootView, id);
      if (memberIconEmail == null) {
        break missingId;
      }

      id = R.id.member_icon_pwd;
      ImageView memberIconPwd = ViewBindings.findChildViewById(rootView, id);
      if (memberIconPwd == null) {
        break missingId;
      }

      id = R.id.member_pwd_edit;
      EditText memberPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (memberPwdEdit == null) {
        break missingId;
      }

      id = R.id.member_sign_up;
      TextView memberSignUp = ViewBindings.findChildViewById(rootView, id);
      if (memberSignUp == null) {
        break missingId;
      }

      id = R.id.member_titlebar_button_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.member_toolbar;
      RelativeLayout memberToolbar = ViewBindings.findChildViewById(rootView, id);
      if (memberToolbar == null) {
        break missingId;
      }

      id = R.id.or_container;
      ConstraintLayout orContainer = ViewBindings.findChildViewById(rootView, id);
      if (orContainer == null) {
        break missingId;
      }

      id = R.id.or_horizontal_end;
      View orHorizontalEnd = ViewBindings.findChildViewById(rootView, id);
      if (orHorizontalEnd == null) {
        break missingId;
      }

      id = R.id.or_horizontal_line_start;
      View orHorizontalLineStart = ViewBindings.findChildViewById(rootView, id);
      if (orHorizontalLineStart == null) {
        break missingId;
      }

      id = R.id.or_text;
      TextView orText = ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      id = R.id.password_error_container;
      LinearLayout passwordErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordErrorContainer == null) {
        break missingId;
      }

      id = R.id.pwd_layout;
      RelativeLayout pwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (pwdLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_btn;
      TextView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so id is left unchanged here and this step
      // can never lead to the throw.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.split_line_one;
      View splitLineOne = ViewBindings.findChildViewById(rootView, id);
      if (splitLineOne == null) {
        break missingId;
      }

      id = R.id.split_line_two;
      View splitLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (splitLineTwo == null) {
        break missingId;
      }

      // Looked up after the split lines, unlike the constructor's parameter order. Lookup order
      // only decides which missing id is reported first; the constructor call below fixes where
      // each view goes.
      id = R.id.sign_up_layout;
      LinearLayout signUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpLayout == null) {
        break missingId;
      }

      id = R.id.visible_pwd_button;
      ImageButton visiblePwdButton = ViewBindings.findChildViewById(rootView, id);
      if (visiblePwdButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the rootView field,
      // so it and contentLayout receive the same object.
      return new ActivitySuperMemberSignInBinding((RelativeLayout) rootView, clearEmailButton,
          clearPwdButton, emailErrorContainer, emailLayout, errorMessageLayout, forgotContainer,
          forgotEmailText, forgotPwdText, lineSignInButton, lineSignInText, loginLoadingModal,
          loginLogo, loginWelcome, memberCloseButton, memberEmailEdit, memberIconEmail,
          memberIconPwd, memberPwdEdit, memberSignUp, backButton, memberToolbar, orContainer,
          orHorizontalEnd, orHorizontalLineStart, orText, passwordErrorContainer, pwdLayout,
          signInButton, signUpLayout, contentLayout, splitLineOne, splitLineTwo, visiblePwdButton);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name such as one ending in id/or_text instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers never receive a binding
    // with only some of its views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
