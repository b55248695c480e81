/*
 * Binds the recent keyword section by inflating its layout into a required parent and using that
 * parent as the root. bind fetches two buttons, a constraint Barrier, a title text, the keyword
 * RecyclerView and a status text by id, in that order. It creates the binding only when all six
 * are present. The root is kept as a plain View with no cast, and the fields never change after
 * construction.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;

public final class SearchHomeRecentKeywordLayoutBinding implements ViewBinding {
  private final View rootView;

  public final Button doneWithEditingButton;

  public final Button menuButton;

  public final Barrier headerButtonBarrier;

  public final TextView headerTitleText;

  public final RecyclerView recentKeywordRecycler;

  public final TextView statusView;

  private SearchHomeRecentKeywordLayoutBinding(View rootView, Button doneWithEditingButton,
      Button menuButton, Barrier headerButtonBarrier, TextView headerTitleText,
      RecyclerView recentKeywordRecycler, TextView statusView) {
    this.rootView = rootView;
    this.doneWithEditingButton = doneWithEditingButton;
    this.menuButton = menuButton;
    this.headerButtonBarrier = headerButtonBarrier;
    this.headerTitleText = headerTitleText;
    this.recentKeywordRecycler = recentKeywordRecycler;
    this.statusView = statusView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SearchHomeRecentKeywordLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected before inflating, with "parent" as the exception message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attach flag, the views are attached to parent and parent is returned, so bind
    // runs on parent and getRoot later returns it.
    inflater.inflate(R.layout.search_home_recent_keyword_layout, parent);
    return bind(parent);
  }

  public static SearchHomeRecentKeywordLayoutBinding bind(View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    missingId: {
      // Example: if btn_done_with_editing and btn_menu exist but header_button_barrier is absent,
      // the break leaves id at R.id.header_button_barrier and the message names it.
      id = R.id.btn_done_with_editing;
      Button doneWithEditingButton = ViewBindings.findChildViewById(rootView, id);
      if (doneWithEditingButton == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      Button menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.header_button_barrier;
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

      return new SearchHomeRecentKeywordLayoutBinding(rootView, doneWithEditingButton, menuButton,
          headerButtonBarrier, headerTitleText, recentKeywordRecycler, statusView);
    }
    // getResourceName yields the full package:type/entry name, which reads better in a crash
    // report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
