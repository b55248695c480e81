/*
 * Binds the views of an easy-login screen layout to typed fields, with a relative layout as the
 * root. Callers either let inflate build the layout from its resource and pass it to bind, or call
 * bind on a view they already hold. bind looks up fourteen required children in a fixed order and
 * stops at the first one absent, reporting its resource name. Four of the found views are handed
 * on to the binding classes of included layouts, for the three banners and the error area. The
 * fields are final, so after construction they never change.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.telvilia.mobile.platform.webview.view.progressbar.CoupangProgressBar;

public final class FragmentMemberEasyLoginV2MergeBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind fills it by casting the view it was
   * given, so that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addAccountLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeButton;

  /**
   * Holds the binding of an included banner layout rather than a raw view, so the banner's own
   * children are reached through it.
   */
  @NonNull
  public final LayoutEasyLoginCrmBannerBBinding crmBannerB;

  @NonNull
  public final LayoutEasyLoginCrmBannerCBinding crmBannerC;

  @NonNull
  public final LayoutEasyLoginCrmBannerDBinding crmBannerD;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout errorContainer;

  /**
   * Holds the member-info binding built from the layout_error view; the separate rly_error view
   * sits in errorContainer instead.
   */
  @NonNull
  public final LayoutEasyLoginMemberInfoV2Binding errorLayout;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView topLogo;

  @NonNull
  public final TextView topTitle;

  /**
   * Parameter order differs from field order, and several parameters share a type, so a swapped
   * argument in bind would still compile; bind must pass them in exactly this sequence.
   */
  private FragmentMemberEasyLoginV2MergeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeButton, @NonNull LinearLayout bottomLayout,
      @NonNull LayoutEasyLoginCrmBannerBBinding crmBannerB,
      @NonNull LayoutEasyLoginCrmBannerCBinding crmBannerC,
      @NonNull LayoutEasyLoginCrmBannerDBinding crmBannerD,
      @NonNull LayoutEasyLoginMemberInfoV2Binding errorLayout,
      @NonNull LinearLayout addAccountLayout, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout titleLayout, @NonNull ImageButton menuButton,
      @NonNull CoupangProgressBar progressBar, @NonNull RelativeLayout errorContainer,
      @NonNull ImageView topLogo, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.bottomLayout = bottomLayout;
    this.crmBannerB = crmBannerB;
    this.crmBannerC = crmBannerC;
    this.crmBannerD = crmBannerD;
    this.errorLayout = errorLayout;
    this.addAccountLayout = addAccountLayout;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
    this.menuButton = menuButton;
    this.progressBar = progressBar;
    this.errorContainer = errorContainer;
    this.topLogo = topLogo;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberEasyLoginV2MergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the inflated view itself rather than the
    // parent, while the parent still supplies layout parameters; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_member_easy_login_v2_merge, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout without a required view throws with its root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMemberEasyLoginV2MergeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // Checks run in alphabetical order of id names, so when several views are absent the error
      // names the first in that order, for example close before top_title.
      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.layout_crm_banner_b;
      View crmBannerB = ViewBindings.findChildViewById(rootView, id);
      if (crmBannerB == null) {
        break missingId;
      }
      // Reached only once the banner view has been found, so the nested bind never receives null.
      LayoutEasyLoginCrmBannerBBinding binding_crmBannerB = LayoutEasyLoginCrmBannerBBinding.bind(crmBannerB);

      id = R.id.layout_crm_banner_c;
      View crmBannerC = ViewBindings.findChildViewById(rootView, id);
      if (crmBannerC == null) {
        break missingId;
      }
      LayoutEasyLoginCrmBannerCBinding binding_crmBannerC = LayoutEasyLoginCrmBannerCBinding.bind(crmBannerC);

      id = R.id.layout_crm_banner_d;
      View crmBannerD = ViewBindings.findChildViewById(rootView, id);
      if (crmBannerD == null) {
        break missingId;
      }
      LayoutEasyLoginCrmBannerDBinding binding_crmBannerD = LayoutEasyLoginCrmBannerDBinding.bind(crmBannerD);

      id = R.id.layout_error;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      LayoutEasyLoginMemberInfoV2Binding binding_errorLayout = LayoutEasyLoginMemberInfoV2Binding.bind(errorLayout);

      id = R.id.lyt_add_account;
      LinearLayout addAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (addAccountLayout == null) {
        break missingId;
      }

      id = R.id.lyt_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lyt_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rly_error;
      RelativeLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.top_logo;
      ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
      if (topLogo == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new FragmentMemberEasyLoginV2MergeBinding((RelativeLayout) rootView, closeButton,
          bottomLayout, binding_crmBannerB, binding_crmBannerC, binding_crmBannerD,
          binding_errorLayout, addAccountLayout, contentLayout, titleLayout, menuButton,
          progressBar, errorContainer, topLogo, topTitle);
    }
    // Example: if only layout_bottom is absent, id still equals R.id.layout_bottom, and
    // getResourceName gives its full package:id/layout_bottom form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout without a required view fails at bind time instead of leaving
    // null in a field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
