/*
 * Gives typed access to the views of the fragment_core_member_login_v4 layout, whose root is a
 * LinearLayout. Either inflate overload builds the layout and passes the root to bind. bind looks
 * the views up one by one, in alphabetical order of id name. If all are present it passes them to
 * the private constructor in that same order, and the constructor stores each in a public final
 * field. The first lookup that finds nothing ends the search and throws with that id's resource
 * name, so a binding never holds a null view.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.platform.member.positionedbanner.view.PositionedBannerFrameLayout;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.parts.TextButton;
import com.telvilia.mobile.rds.units.MessageBox;
import com.telvilia.mobile.rds.units.TextTab;

public final class FragmentCoreMemberLoginV4Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adultText;

  /**
   * Filled from R.id.auto_login_btn, so searching the layout for the field name will not find it.
   * The same holds for several other fields whose ids end in btn or differ in wording.
   */
  @NonNull
  public final CheckBox autoLoginButton;

  @NonNull
  public final RelativeLayout autoLoginButtonLayout;

  @NonNull
  public final TextView autoLoginText;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View backgroundOutLineView;

  /**
   * Both banner fields share the PositionedBannerFrameLayout type. Only the constructor argument
   * order keeps the two from being swapped.
   */
  @NonNull
  public final PositionedBannerFrameLayout bannerAboveBizSignUp;

  @NonNull
  public final PositionedBannerFrameLayout bannerBelowLogo;

  @NonNull
  public final TextButton bizAccountSignUp;

  @NonNull
  public final LinearLayout bizAccountSignUpLayout;

  @NonNull
  public final ImageButton coreEmailClearButton;

  /**
   * The email, phone and password areas each have a message, box and icon trio of error views.
   * Each trio is found under ids with the same suffixes.
   */
  @NonNull
  public final TextView coreEmailErrorMessage;

  @NonNull
  public final RelativeLayout coreEmailErrorMessageBox;

  @NonNull
  public final ImageView coreEmailErrorMessageIcon;

  @NonNull
  public final ImageView coreEmailIcon;

  @NonNull
  public final LinearLayout coreEmailLoginContent;

  @NonNull
  public final RelativeLayout coreEmailPwBox;

  @NonNull
  public final Divider coreFindDivider;

  @NonNull
  public final RelativeLayout coreLoginBox;

  @NonNull
  public final TextButton coreLoginFindId;

  @NonNull
  public final TextButton coreLoginFindPw;

  @NonNull
  public final TextView coreLoginOr;

  @NonNull
  public final TextTab coreLoginTab;

  @NonNull
  public final ImageButton corePhoneClearButton;

  @NonNull
  public final LinearLayout corePhoneCountriesContainer;

  @NonNull
  public final ImageView corePhoneIcon;

  @NonNull
  public final ImageView corePhoneIconTriangle;

  @NonNull
  public final RelativeLayout corePhoneLoginBox;

  @NonNull
  public final LinearLayout corePhoneLoginContent;

  @NonNull
  public final TextView corePhoneLoginErrorMessage;

  @NonNull
  public final RelativeLayout corePhoneLoginErrorMessageBox;

  @NonNull
  public final ImageView corePhoneLoginErrorMessageIcon;

  @NonNull
  public final TextView corePhoneLoginSubtitle;

  @NonNull
  public final TextView corePhoneText;

  @NonNull
  public final TextView corePwErrorMessage;

  @NonNull
  public final RelativeLayout corePwErrorMessageBox;

  @NonNull
  public final ImageView corePwErrorMessageIcon;

  @NonNull
  public final ImageView corePwIcon;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final ContainerButton loginButton;

  @NonNull
  public final ContainerButton loginJoin;

  /**
   * The email input is an AutoCompleteTextView, unlike the password and phone inputs, which are
   * plain EditText. A layout that declares it as a plain EditText would fail the typed lookup.
   */
  @NonNull
  public final AutoCompleteTextView memberCoreEditEmail;

  @NonNull
  public final ContainerButton otpLoginButton;

  /**
   * Filled from R.id.sign_out_rds_messagebox. The id and the field name differ, so edits to the
   * layout must keep that id.
   */
  @NonNull
  public final MessageBox signOutMessageBox;

  @NonNull
  public final TextView subTitle;

  /**
   * Filled from R.id.toggle_show_pw_btn.
   */
  @NonNull
  public final ImageButton togglePwButton;

  @NonNull
  public final ImageView topLogo;

  /**
   * Parameters follow the same order as bind's lookups. Many share a type (TextView, ImageView,
   * RelativeLayout, LinearLayout, ContainerButton, TextButton), so swapping two of them still
   * compiles but wires the wrong view into a field.
   */
  private FragmentCoreMemberLoginV4Binding(@NonNull LinearLayout rootView,
      @NonNull TextView adultText, @NonNull CheckBox autoLoginButton,
      @NonNull RelativeLayout autoLoginButtonLayout, @NonNull TextView autoLoginText,
      @NonNull View backgroundOutLineView,
      @NonNull PositionedBannerFrameLayout bannerAboveBizSignUp,
      @NonNull PositionedBannerFrameLayout bannerBelowLogo, @NonNull TextButton bizAccountSignUp,
      @NonNull LinearLayout bizAccountSignUpLayout, @NonNull ImageButton coreEmailClearButton,
      @NonNull TextView coreEmailErrorMessage, @NonNull RelativeLayout coreEmailErrorMessageBox,
      @NonNull ImageView coreEmailErrorMessageIcon, @NonNull ImageView coreEmailIcon,
      @NonNull LinearLayout coreEmailLoginContent, @NonNull RelativeLayout coreEmailPwBox,
      @NonNull Divider coreFindDivider, @NonNull RelativeLayout coreLoginBox,
      @NonNull TextButton coreLoginFindId, @NonNull TextButton coreLoginFindPw,
      @NonNull TextView coreLoginOr, @NonNull TextTab coreLoginTab,
      @NonNull ImageButton corePhoneClearButton,
      @NonNull LinearLayout corePhoneCountriesContainer, @NonNull ImageView corePhoneIcon,
      @NonNull ImageView corePhoneIconTriangle, @NonNull RelativeLayout corePhoneLoginBox,
      @NonNull LinearLayout corePhoneLoginContent, @NonNull TextView corePhoneLoginErrorMessage,
      @NonNull RelativeLayout corePhoneLoginErrorMessageBox,
      @NonNull ImageView corePhoneLoginErrorMessageIcon, @NonNull TextView corePhoneLoginSubtitle,
      @NonNull TextView corePhoneText, @NonNull TextView corePwErrorMessage,
      @NonNull RelativeLayout corePwErrorMessageBox, @NonNull ImageView corePwErrorMessageIcon,
      @NonNull ImageView corePwIcon, @NonNull EditText editPassword,
      @NonNull EditText editPhoneNumber, @NonNull ContainerButton loginButton,
      @NonNull ContainerButton loginJoin, @NonNull AutoCompleteTextView memberCoreEditEmail,
      @NonNull ContainerButton otpLoginButton, @NonNull MessageBox signOutMessageBox,
      @NonNull TextView subTitle, @NonNull ImageButton togglePwButton,
      @NonNull ImageView topLogo) {
    this.rootView = rootView;
    this.adultText = adultText;
    this.autoLoginButton = autoLoginButton;
    this.autoLoginButtonLayout = autoLoginButtonLayout;
    this.autoLoginText = autoLoginText;
    this.backgroundOutLineView = backgroundOutLineView;
    this.bannerAboveBizSignUp = bannerAboveBizSignUp;
    this.bannerBelowLogo = bannerBelowLogo;
    this.bizAccountSignUp = bizAccountSignUp;
    this.bizAccountSignUpLayout = bizAccountSignUpLayout;
    this.coreEmailClearButton = coreEmailClearButton;
    this.coreEmailErrorMessage = coreEmailErrorMessage;
    this.coreEmailErrorMessageBox = coreEmailErrorMessageBox;
    this.coreEmailErrorMessageIcon = coreEmailErrorMessageIcon;
    this.coreEmailIcon = coreEmailIcon;
    this.coreEmailLoginContent = coreEmailLoginContent;
    this.coreEmailPwBox = coreEmailPwBox;
    this.coreFindDivider = coreFindDivider;
    this.coreLoginBox = coreLoginBox;
    this.coreLoginFindId = coreLoginFindId;
    this.coreLoginFindPw = coreLoginFindPw;
    this.coreLoginOr = coreLoginOr;
    this.coreLoginTab = coreLoginTab;
    this.corePhoneClearButton = corePhoneClearButton;
    this.corePhoneCountriesContainer = corePhoneCountriesContainer;
    this.corePhoneIcon = corePhoneIcon;
    this.corePhoneIconTriangle = corePhoneIconTriangle;
    this.corePhoneLoginBox = corePhoneLoginBox;
    this.corePhoneLoginContent = corePhoneLoginContent;
    this.corePhoneLoginErrorMessage = corePhoneLoginErrorMessage;
    this.corePhoneLoginErrorMessageBox = corePhoneLoginErrorMessageBox;
    this.corePhoneLoginErrorMessageIcon = corePhoneLoginErrorMessageIcon;
    this.corePhoneLoginSubtitle = corePhoneLoginSubtitle;
    this.corePhoneText = corePhoneText;
    this.corePwErrorMessage = corePwErrorMessage;
    this.corePwErrorMessageBox = corePwErrorMessageBox;
    this.corePwErrorMessageIcon = corePwErrorMessageIcon;
    this.corePwIcon = corePwIcon;
    this.editPassword = editPassword;
    this.editPhoneNumber = editPhoneNumber;
    this.loginButton = loginButton;
    this.loginJoin = loginJoin;
    this.memberCoreEditEmail = memberCoreEditEmail;
    this.otpLoginButton = otpLoginButton;
    this.signOutMessageBox = signOutMessageBox;
    this.subTitle = subTitle;
    this.togglePwButton = togglePwButton;
    this.topLogo = topLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoreMemberLoginV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params generated from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoreMemberLoginV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's LinearLayout root and not
    // the parent. The parent, if given, is used only to build layout params.
    View root = inflater.inflate(R.layout.fragment_core_member_login_v4, parent, false);
    // A true attachToParent with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoreMemberLoginV4Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id left at the failing id. Only a full
    // pass reaches the return inside.
    missingId: {
      id = R.id.adult_text;
      // findChildViewById returns null when no view below rootView carries the id. If a view with
      // the id exists but is of another class, the assignment to the typed local throws
      // ClassCastException before the null check is reached.
      TextView adultText = ViewBindings.findChildViewById(rootView, id);
      if (adultText == null) {
        break missingId;
      }

      // Lookup order decides what is reported. If both auto_login_btn and top_logo were missing,
      // only auto_login_btn would appear in the exception.
      id = R.id.auto_login_btn;
      CheckBox autoLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginButton == null) {
        break missingId;
      }

      id = R.id.auto_login_btn_layout;
      RelativeLayout autoLoginButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginButtonLayout == null) {
        break missingId;
      }

      id = R.id.auto_login_text;
      TextView autoLoginText = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginText == null) {
        break missingId;
      }

      // No type constraint beyond View applies here, so only a missing id can fail this step.
      id = R.id.background_out_line_view;
      View backgroundOutLineView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOutLineView == null) {
        break missingId;
      }

      // PositionedBannerFrameLayout must be the actual class of this view in the layout, or the
      // typed assignment fails.
      id = R.id.banner_above_biz_sign_up;
      PositionedBannerFrameLayout bannerAboveBizSignUp = ViewBindings.findChildViewById(rootView, id);
      if (bannerAboveBizSignUp == null) {
        break missingId;
      }

      id = R.id.banner_below_logo;
      PositionedBannerFrameLayout bannerBelowLogo = ViewBindings.findChildViewById(rootView, id);
      if (bannerBelowLogo == null) {
        break missingId;
      }

      // TextButton, like coreLoginFindId and coreLoginFindPw below, comes from the rds parts
      // package.
      id = R.id.biz_account_sign_up;
      TextButton bizAccountSignUp = ViewBindings.findChildViewById(rootView, id);
      if (bizAccountSignUp == null) {
        break missingId;
      }

      id = R.id.biz_account_sign_up_layout;
      LinearLayout bizAccountSignUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (bizAccountSignUpLayout == null) {
        break missingId;
      }

      // Filled into coreEmailClearButton. The id ends in btn while the field ends in Button.
      id = R.id.core_email_clear_btn;
      ImageButton coreEmailClearButton = ViewBindings.findChildViewById(rootView, id);
      if (coreEmailClearButton == null) {
        break missingId;
      }

      id = R.id.core_email_error_message;
      TextView coreEmailErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (coreEmailErrorMessage == null) {
        break missingId;
      }

      id = R.id.core_email_error_message_box;
      RelativeLayout coreEmailErrorMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (coreEmailErrorMessageBox == null) {
        break missingId;
      }

      id = R.id.core_email_error_message_icon;
      ImageView coreEmailErrorMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (coreEmailErrorMessageIcon == null) {
        break missingId;
      }

      id = R.id.core_email_icon;
      ImageView coreEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (coreEmailIcon == null) {
        break missingId;
      }

      id = R.id.core_email_login_content;
      LinearLayout coreEmailLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (coreEmailLoginContent == null) {
        break missingId;
      }

      // This box and coreLoginBox are both RelativeLayout, as are the three error message boxes.
      id = R.id.core_email_pw_box;
      RelativeLayout coreEmailPwBox = ViewBindings.findChildViewById(rootView, id);
      if (coreEmailPwBox == null) {
        break missingId;
      }

      // Divider is a view class from the rds parts package, looked up like any other view.
      id = R.id.core_find_divider;
      Divider coreFindDivider = ViewBindings.findChildViewById(rootView, id);
      if (coreFindDivider == null) {
        break missingId;
      }

      id = R.id.core_login_box;
      RelativeLayout coreLoginBox = ViewBindings.findChildViewById(rootView, id);
      if (coreLoginBox == null) {
        break missingId;
      }

      id = R.id.core_login_find_id;
      TextButton coreLoginFindId = ViewBindings.findChildViewById(rootView, id);
      if (coreLoginFindId == null) {
        break missingId;
      }

      id = R.id.core_login_find_pw;
      TextButton coreLoginFindPw = ViewBindings.findChildViewById(rootView, id);
      if (coreLoginFindPw == null) {
        break missingId;
      }

      id = R.id.core_login_or;
      TextView coreLoginOr = ViewBindings.findChildViewById(rootView, id);
      if (coreLoginOr == null) {
        break missingId;
      }

      // TextTab comes from the rds units package, and MessageBox further down comes from the same
      // package.
      id = R.id.core_login_tab;
      TextTab coreLoginTab = ViewBindings.findChildViewById(rootView, id);
      if (coreLoginTab == null) {
        break missingId;
      }

      // Mirrors core_email_clear_btn for the phone area. It is also an ImageButton, so the two
      // could be swapped in the constructor call without a compile error.
      id = R.id.core_phone_clear_btn;
      ImageButton corePhoneClearButton = ViewBindings.findChildViewById(rootView, id);
      if (corePhoneClearButton == null) {
        break missingId;
      }

      id = R.id.core_phone_countries_container;
      LinearLayout corePhoneCountriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (corePhoneCountriesContainer == null) {
        break missingId;
      }

      id = R.id.core_phone_icon;
      ImageView corePhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (corePhoneIcon == null) {
        break missingId;
      }

      // A second ImageView next to core_phone_icon. The constructor order is what keeps them in
      // their own fields.
      id = R.id.core_phone_icon_triangle;
      ImageView corePhoneIconTriangle = ViewBindings.findChildViewById(rootView, id);
      if (corePhoneIconTriangle == null) {
        break missingId;
      }

      id = R.id.core_phone_login_box;
      RelativeLayout corePhoneLoginBox = ViewBindings.findChildViewById(rootView, id);
      if (corePhoneLoginBox == null) {
        break missingId;
      }

      id = R.id.core_phone_login_content;
      LinearLayout corePhoneLoginContent = ViewBindings.findChildViewById(rootView, id);
      if (corePhoneLoginContent == null) {
        break missingId;
      }

      id = R.id.core_phone_login_error_message;
      TextView corePhoneLoginErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (corePhoneLoginErrorMessage == null) {
        break missingId;
      }

      id = R.id.core_phone_login_error_message_box;
      RelativeLayout corePhoneLoginErrorMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (corePhoneLoginErrorMessageBox == null) {
        break missingId;
      }

      // Last of the phone error trio. The password trio follows with the same suffixes.
      id = R.id.core_phone_login_error_message_icon;
      ImageView corePhoneLoginErrorMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (corePhoneLoginErrorMessageIcon == null) {
        break missingId;
      }

      id = R.id.core_phone_login_subtitle;
      TextView corePhoneLoginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (corePhoneLoginSubtitle == null) {
        break missingId;
      }

      id = R.id.core_phone_text;
      TextView corePhoneText = ViewBindings.findChildViewById(rootView, id);
      if (corePhoneText == null) {
        break missingId;
      }

      id = R.id.core_pw_error_message;
      TextView corePwErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (corePwErrorMessage == null) {
        break missingId;
      }

      id = R.id.core_pw_error_message_box;
      RelativeLayout corePwErrorMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (corePwErrorMessageBox == null) {
        break missingId;
      }

      id = R.id.core_pw_error_message_icon;
      ImageView corePwErrorMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (corePwErrorMessageIcon == null) {
        break missingId;
      }

      id = R.id.core_pw_icon;
      ImageView corePwIcon = ViewBindings.findChildViewById(rootView, id);
      if (corePwIcon == null) {
        break missingId;
      }

      // Plain EditText. A subclass in the layout would also pass, since the typed assignment
      // accepts subclasses.
      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      // Filled from R.id.login_btn. login_join and otp_login_button are also ContainerButton, so
      // all three depend on argument order.
      id = R.id.login_btn;
      ContainerButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_join;
      ContainerButton loginJoin = ViewBindings.findChildViewById(rootView, id);
      if (loginJoin == null) {
        break missingId;
      }

      id = R.id.member_core_edit_email;
      AutoCompleteTextView memberCoreEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (memberCoreEditEmail == null) {
        break missingId;
      }

      id = R.id.otp_login_button;
      ContainerButton otpLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (otpLoginButton == null) {
        break missingId;
      }

      id = R.id.sign_out_rds_messagebox;
      MessageBox signOutMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (signOutMessageBox == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Filled into togglePwButton, whose name does not match the id.
      id = R.id.toggle_show_pw_btn;
      ImageButton togglePwButton = ViewBindings.findChildViewById(rootView, id);
      if (togglePwButton == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below means every view above was found with a
      // compatible type.
      id = R.id.top_logo;
      ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
      if (topLogo == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed. A layout whose root is
      // another class would throw ClassCastException here rather than the missing-view exception.
      return new FragmentCoreMemberLoginV4Binding((LinearLayout) rootView, adultText, autoLoginButton,
          autoLoginButtonLayout, autoLoginText, backgroundOutLineView, bannerAboveBizSignUp,
          bannerBelowLogo, bizAccountSignUp, bizAccountSignUpLayout, coreEmailClearButton,
          coreEmailErrorMessage, coreEmailErrorMessageBox, coreEmailErrorMessageIcon,
          coreEmailIcon, coreEmailLoginContent, coreEmailPwBox, coreFindDivider, coreLoginBox,
          coreLoginFindId, coreLoginFindPw, coreLoginOr, coreLoginTab, corePhoneClearButton,
          corePhoneCountriesContainer, corePhoneIcon, corePhoneIconTriangle, corePhoneLoginBox,
          corePhoneLoginContent, corePhoneLoginErrorMessage, corePhoneLoginErrorMessageBox,
          corePhoneLoginErrorMessageIcon, corePhoneLoginSubtitle, corePhoneText, corePwErrorMessage,
          corePwErrorMessageBox, corePwErrorMessageIcon, corePwIcon, editPassword, editPhoneNumber,
          loginButton, loginJoin, memberCoreEditEmail, otpLoginButton, signOutMessageBox, subTitle,
          togglePwButton, topLogo);
    }
    // Example: a layout without core_login_tab passes every lookup up to core_login_or, breaks
    // with id set to R.id.core_login_tab, and the message ends in id/core_login_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
