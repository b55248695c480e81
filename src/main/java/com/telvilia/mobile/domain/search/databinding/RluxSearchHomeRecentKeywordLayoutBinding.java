/*
 * Binds a recent-keyword section whose views are inflated directly into the caller's parent: two
 * Buttons, a Barrier, two TextViews and a RecyclerView. inflate attaches the layout to parent and
 * passes parent to bind. bind resolves the six children by ID in a fixed order and throws on the
 * first missing one. The fields are final, so pointing at different views requires a new binding.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class RluxSearchHomeRecentKeywordLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnDoneWithEditing;

  @NonNull
  public final Button btnMenu;

  @NonNull
  public final Barrier headerButtonBarrier;

  @NonNull
  public final TextView headerTitleText;

  @NonNull
  public final RecyclerView recentKeywordRecycler;

  @NonNull
  public final TextView statusView;

  private RluxSearchHomeRecentKeywordLayoutBinding(@NonNull View rootView,
      @NonNull Button btnDoneWithEditing, @NonNull Button btnMenu,
      @NonNull Barrier headerButtonBarrier, @NonNull TextView headerTitleText,
      @NonNull RecyclerView recentKeywordRecycler, @NonNull TextView statusView) {
    this.rootView = rootView;
    this.btnDoneWithEditing = btnDoneWithEditing;
    this.btnMenu = btnMenu;
    this.headerButtonBarrier = headerButtonBarrier;
    this.headerTitleText = headerTitleText;
    this.recentKeywordRecycler = recentKeywordRecycler;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RluxSearchHomeRecentKeywordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly, because with a null root the two-argument inflate below would
    // attach nothing and bind would then run on null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.rlux_search_home_recent_keyword_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RluxSearchHomeRecentKeywordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the next ID, so the break leaves the first absent one. For
    // example, with both buttons and the barrier present but header_title_text missing, the error
    // names header_title_text and recent_keyword_recycler and status_view are skipped.
    missingId: {
      id = R.id.btn_done_with_editing;
      Button btnDoneWithEditing = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneWithEditing == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      Button btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.header_button_barrier;
      // The Barrier is a ConstraintLayout helper, so it is found by ID like any other view even
      // though it draws nothing.
      Barrier headerButtonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerButtonBarrier == null) {
        break missingId;
      }

      id = R.id.header_title_text;
      TextView headerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleText == null) {
        break missingId;
      }

      id = R.id.recent_keyword_recycler;
      RecyclerView recentKeywordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recentKeywordRecycler == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new RluxSearchHomeRecentKeywordLayoutBinding(rootView, btnDoneWithEditing, btnMenu,
          headerButtonBarrier, headerTitleText, recentKeywordRecycler, statusView);
    }
    // getResourceName yields the package-qualified name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
