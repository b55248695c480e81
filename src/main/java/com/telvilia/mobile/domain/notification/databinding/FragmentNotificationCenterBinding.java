/*
 * View binding for the notification center fragment layout. inflate creates the view tree
 * detached, adds it to a parent only if asked, and passes the root to bind. bind looks up each
 * required child by ID in a fixed order and wraps the included title bar in its own binding type.
 * It then returns a binding holding all ten views, or throws an exception naming the first missing
 * ID. The fields are final, so the bound views cannot be replaced after construction.
 */
package com.telvilia.mobile.domain.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.databinding.TitlebarLayoutBinding;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.notification.R;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;

public final class FragmentNotificationCenterBinding implements ViewBinding {
  /**
   * bind casts the incoming root view to ConstraintLayout, so the layout's top-level element must
   * be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelLetsLogin;

  @NonNull
  public final TextView labelNoAlarm;

  /**
   * Held as a binding for the included title bar rather than as a raw view, so callers reach its
   * children through that binding.
   */
  @NonNull
  public final TitlebarLayoutBinding layoutTitleBar;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView notiIcon;

  @NonNull
  public final TextView notiTitle;

  @NonNull
  public final ConstraintLayout preLoginContainer;

  @NonNull
  public final CoupangProgressBar progressBar;

  @NonNull
  public final TabMenu tabMenu;

  @NonNull
  public final CoupangWebView webView;

  private FragmentNotificationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelLetsLogin, @NonNull TextView labelNoAlarm,
      @NonNull TitlebarLayoutBinding layoutTitleBar, @NonNull Button loginButton,
      @NonNull ImageView notiIcon, @NonNull TextView notiTitle,
      @NonNull ConstraintLayout preLoginContainer, @NonNull CoupangProgressBar progressBar,
      @NonNull TabMenu tabMenu, @NonNull CoupangWebView webView) {
    this.rootView = rootView;
    this.labelLetsLogin = labelLetsLogin;
    this.labelNoAlarm = labelNoAlarm;
    this.layoutTitleBar = layoutTitleBar;
    this.loginButton = loginButton;
    this.notiIcon = notiIcon;
    this.notiTitle = notiTitle;
    this.preLoginContainer = preLoginContainer;
    this.progressBar = progressBar;
    this.tabMenu = tabMenu;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is created detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root itself and not the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_notification_center, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and a parent is then required because it
      // is dereferenced directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming exactly the absent view, and
    // the views after it are not checked.
    missingId: {
      id = R.id.labelLetsLogin;
      TextView labelLetsLogin = ViewBindings.findChildViewById(rootView, id);
      if (labelLetsLogin == null) {
        break missingId;
      }

      id = R.id.labelNoAlarm;
      TextView labelNoAlarm = ViewBindings.findChildViewById(rootView, id);
      if (labelNoAlarm == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      // The title bar is wrapped in its own binding type only after the presence check above has
      // passed.
      TitlebarLayoutBinding binding_layoutTitleBar = TitlebarLayoutBinding.bind(layoutTitleBar);

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.notiIcon;
      ImageView notiIcon = ViewBindings.findChildViewById(rootView, id);
      if (notiIcon == null) {
        break missingId;
      }

      id = R.id.notiTitle;
      TextView notiTitle = ViewBindings.findChildViewById(rootView, id);
      if (notiTitle == null) {
        break missingId;
      }

      id = R.id.preLoginContainer;
      ConstraintLayout preLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (preLoginContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabMenu;
      TabMenu tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.webView;
      CoupangWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed. The cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new FragmentNotificationCenterBinding((ConstraintLayout) rootView, labelLetsLogin,
          labelNoAlarm, binding_layoutTitleBar, loginButton, notiIcon, notiTitle, preLoginContainer,
          progressBar, tabMenu, webView);
    }
    // getResourceName maps the numeric ID back to its package:type/name form so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
