/*
 * Binds a FrameLayout-rooted result screen with a FollowListView for results, a LinearLayout for
 * the empty case, an error TextView and a progress bar. bind resolves the four children in
 * declaration order and passes them, with the cast root, to the private constructor. It returns
 * only when all four are present.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.livehome.follow.list.FollowListView;

public final class FragmentCreatorResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under creator_result_list, so the ID in the layout and the field name differ.
   */
  @NonNull
  public final FollowListView resultList;

  @NonNull
  public final LinearLayout emptyResult;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final CoupangProgressBar progressBar;

  private FragmentCreatorResultBinding(@NonNull FrameLayout rootView,
      @NonNull FollowListView resultList, @NonNull LinearLayout emptyResult,
      @NonNull TextView errorDesc, @NonNull CoupangProgressBar progressBar) {
    this.rootView = rootView;
    this.resultList = resultList;
    this.emptyResult = emptyResult;
    this.errorDesc = errorDesc;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatorResultBinding bind(@NonNull View rootView) {
    // Carries the last attempted ID out of the labeled block so the error message can name it.
    int id;
    missingId: {
      id = R.id.creator_result_list;
      FollowListView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.empty_result;
      LinearLayout emptyResult = ViewBindings.findChildViewById(rootView, id);
      if (emptyResult == null) {
        break missingId;
      }

      id = R.id.error_desc;
      TextView errorDesc = ViewBindings.findChildViewById(rootView, id);
      if (errorDesc == null) {
        break missingId;
      }

      // loading_progressbar is the same ID the follow-list binding uses for its progress bar.
      id = R.id.loading_progressbar;
      CoupangProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentCreatorResultBinding((FrameLayout) rootView, resultList, emptyResult,
          errorDesc, progressBar);
    }
    // For example, if error_desc is absent, the first two lookups succeed, id is R.id.error_desc,
    // and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
