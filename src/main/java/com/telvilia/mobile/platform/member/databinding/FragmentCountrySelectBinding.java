/*
 * Gives typed access to the views of the fragment_country_select layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind looks the views up
 * in alphabetical order of id name and throws, naming the first id it cannot find, so a binding
 * exists only when every field holds a view.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.platform.member.R;
import com.telvilia.mobile.platform.member.widget.titlebar.MemberTitleBar;

/**
 * Fields are declared in the alphabetical order of their ids, not of their own names. The
 * constructor and bind use that same order.
 */
public final class FragmentCountrySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.edit_text_search_country. Several fields here have names that differ from
   * their ids.
   */
  @NonNull
  public final EditText searchCountryEditText;

  @NonNull
  public final LinearLayout emptyResultView;

  @NonNull
  public final ImageView emptySearchImage;

  /**
   * Filled from R.id.member_titlebar_layout. MemberTitleBar must be the view's actual class in the
   * layout.
   */
  @NonNull
  public final MemberTitleBar titleBar;

  /**
   * Filled from R.id.recycler_view_country_flag_list.
   */
  @NonNull
  public final RecyclerView countryFlagList;

  @NonNull
  public final ImageButton searchTextClearButton;

  @NonNull
  public final TextView emptyResultMessage;

  private FragmentCountrySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchCountryEditText, @NonNull LinearLayout emptyResultView,
      @NonNull ImageView emptySearchImage, @NonNull MemberTitleBar titleBar,
      @NonNull RecyclerView countryFlagList, @NonNull ImageButton searchTextClearButton,
      @NonNull TextView emptyResultMessage) {
    this.rootView = rootView;
    this.searchCountryEditText = searchCountryEditText;
    this.emptyResultView = emptyResultView;
    this.emptySearchImage = emptySearchImage;
    this.titleBar = titleBar;
    this.countryFlagList = countryFlagList;
    this.searchTextClearButton = searchTextClearButton;
    this.emptyResultMessage = emptyResultMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root. Attaching to a non-null
    // parent happens only on request, below.
    View root = inflater.inflate(R.layout.fragment_country_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountrySelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the id whose lookup failed. A full pass returns inside the block.
    missingId: {
      id = R.id.edit_text_search_country;
      EditText searchCountryEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchCountryEditText == null) {
        break missingId;
      }

      id = R.id.empty_result_view;
      LinearLayout emptyResultView = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultView == null) {
        break missingId;
      }

      id = R.id.img_empty_search;
      ImageView emptySearchImage = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchImage == null) {
        break missingId;
      }

      // If a view with this id exists but is not a MemberTitleBar, the typed assignment throws
      // ClassCastException instead of reaching the null check.
      id = R.id.member_titlebar_layout;
      MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_country_flag_list;
      RecyclerView countryFlagList = ViewBindings.findChildViewById(rootView, id);
      if (countryFlagList == null) {
        break missingId;
      }

      id = R.id.search_text_clear_btn;
      ImageButton searchTextClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchTextClearButton == null) {
        break missingId;
      }

      id = R.id.tv_empty_result_message;
      TextView emptyResultMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultMessage == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after every lookup has succeeded.
      return new FragmentCountrySelectBinding((ConstraintLayout) rootView, searchCountryEditText,
          emptyResultView, emptySearchImage, titleBar, countryFlagList, searchTextClearButton,
          emptyResultMessage);
    }
    // Example: without tv_empty_result_message in the layout, the first six lookups pass, id stays
    // at R.id.tv_empty_result_message, and the message ends in id/tv_empty_result_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
