/*
 * Binds a linear-layout screen made of a title bar, a close image, a web view and a progress bar.
 * Both inflate overloads end in bind, which looks up the four children in order and throws, naming
 * the first absent id. The title bar and web view are custom view classes, found by id and typed
 * like the rest.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBar;
import com.telvilia.mobile.platform.webview.view.CoupangWebview;

public final class FragmentMemberTwofactorBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the view it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MemberTitleBar titleBar;

  @NonNull
  public final CoupangWebview webview;

  /**
   * Parameters follow bind's lookup order rather than the order in which the fields are declared.
   */
  private FragmentMemberTwofactorBinding(@NonNull LinearLayout rootView,
      @NonNull MemberTitleBar titleBar, @NonNull ImageView closeButton,
      @NonNull CoupangWebview webview, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.closeButton = closeButton;
    this.webview = webview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberTwofactorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberTwofactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the linear layout itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_member_twofactor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberTwofactorBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first required view that is missing.
    missingId: {
      // The title bar is checked first because ids go in alphabetical order; a layout without
      // several of these views reports member_titlebar_layout.
      id = R.id.member_titlebar_layout;
      MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.member_twofactor_close_btn;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.member_twofactor_webview;
      CoupangWebview webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Typed as a plain ProgressBar here, although the easy-login screen binding uses the same
      // progress_bar id name for a custom progress bar class.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentMemberTwofactorBinding((LinearLayout) rootView, titleBar, closeButton,
          webview, progressBar);
    }
    // Example: if the web view is absent, id equals R.id.member_twofactor_webview at the break,
    // and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
