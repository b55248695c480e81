/*
 * Binds a FrameLayout-rooted bottom sheet layout containing a LinearLayout container, a platform
 * WebView and an arrow image. bind looks up the three children in a fixed order and constructs the
 * binding only once all of them are found.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;

public final class FragmentDialogBottomSheetWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetContainer;

  /**
   * Typed as the platform android.webkit.WebView, unlike the privacy dialog binding's web view
   * field, so only the platform WebView API is available through it.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final AppCompatImageView topArrow;

  private FragmentDialogBottomSheetWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomSheetContainer, @NonNull WebView webView,
      @NonNull AppCompatImageView topArrow) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.webView = webView;
    this.topArrow = topArrow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBottomSheetWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_container;
      LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      // The web view is bound from bottom_sheet_web_view, while the field is named webView.
      id = R.id.bottom_sheet_web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.top_arrow;
      AppCompatImageView topArrow = ViewBindings.findChildViewById(rootView, id);
      if (topArrow == null) {
        break missingId;
      }

      return new FragmentDialogBottomSheetWebviewBinding((FrameLayout) rootView,
          bottomSheetContainer, webView, topArrow);
    }
    // Reached only through a break; id then holds the ID that was checked last, e.g.
    // R.id.top_arrow when only the arrow is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
