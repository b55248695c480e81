/*
 * Holds typed, non-null references to the browser dialog's root FrameLayout and eight child views
 * that are found by ID. A caller passes an already inflated root to bind. bind looks up each child
 * in a fixed order and either returns a fully populated instance or throws, naming the first ID it
 * could not find. After that, callers read the public final fields directly and use getRoot for
 * the whole tree. No field changes after construction.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;

public final class DialogBrowserBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as FrameLayout rather
   * than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final TextView browserDialogTitle;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout dialogTitleLayout;

  @NonNull
  public final LinearLayout webBackground;

  /**
   * A custom progress bar from the common UI widgets. The view at web_load_progress must be of
   * this class, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CoupangProgressBar webLoadProgress;

  @NonNull
  public final CoupangWebView webView;

  @NonNull
  public final NestedScrollView webViewWrapper;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * argument for null.
   */
  private DialogBrowserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomSheetContainer, @NonNull TextView browserDialogTitle,
      @NonNull ImageView btnClose, @NonNull LinearLayout dialogTitleLayout,
      @NonNull LinearLayout webBackground, @NonNull CoupangProgressBar webLoadProgress,
      @NonNull CoupangWebView webView, @NonNull NestedScrollView webViewWrapper) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.browserDialogTitle = browserDialogTitle;
    this.btnClose = btnClose;
    this.dialogTitleLayout = dialogTitleLayout;
    this.webBackground = webBackground;
    this.webLoadProgress = webLoadProgress;
    this.webView = webView;
    this.webViewWrapper = webViewWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id before it searches, so when a lookup returns null and breaks out of the
   * labeled block, id still names the missing view. For example, if the layout lacks web_view, the
   * first six lookups succeed, id stays at R.id.web_view, and the exception reads "Missing
   * required view with ID: " followed by a name of the form package:id/web_view. Only the first
   * missing view is reported, even if later ones are absent too.
   */
  @NonNull
  public static DialogBrowserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_container;
      FrameLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.browser_dialog_title;
      TextView browserDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (browserDialogTitle == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialog_title_layout;
      LinearLayout dialogTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleLayout == null) {
        break missingId;
      }

      id = R.id.web_background;
      LinearLayout webBackground = ViewBindings.findChildViewById(rootView, id);
      if (webBackground == null) {
        break missingId;
      }

      id = R.id.web_load_progress;
      CoupangProgressBar webLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (webLoadProgress == null) {
        break missingId;
      }

      id = R.id.web_view;
      CoupangWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_wrapper;
      NestedScrollView webViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (webViewWrapper == null) {
        break missingId;
      }

      // The cast runs only after every child is found. A root that is not a FrameLayout therefore
      // fails here with ClassCastException instead of the missing-ID message.
      return new DialogBrowserBinding((FrameLayout) rootView, bottomSheetContainer,
          browserDialogTitle, btnClose, dialogTitleLayout, webBackground, webLoadProgress, webView,
          webViewWrapper);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
