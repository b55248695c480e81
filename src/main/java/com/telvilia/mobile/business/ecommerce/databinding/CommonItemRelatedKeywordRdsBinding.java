/*
 * Binds a layout holding a divider, a header LinearLayout and a RecyclerView to typed fields.
 * inflate adds the layout to a required parent and then calls bind on that parent. bind looks up
 * each child by id and either builds the binding or throws, naming the first missing view.
 */
package com.telvilia.mobile.business.ecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.business.ecommerce.R;

@SuppressWarnings("all")
public final class CommonItemRelatedKeywordRdsBinding implements ViewBinding {
  private final View rootView;

  public final View bottomDivider;

  public final LinearLayout headerLayout;

  public final RecyclerView relatedKeywordRecycler;

  private CommonItemRelatedKeywordRdsBinding(View rootView, View bottomDivider,
      LinearLayout headerLayout, RecyclerView relatedKeywordRecycler) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.headerLayout = headerLayout;
    this.relatedKeywordRecycler = relatedKeywordRecycler;
  }

  public static CommonItemRelatedKeywordRdsBinding bind(View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out of this labelled block, which skips the
    // constructor. Lookups run in field order, so with both the divider and the header absent the
    // error names bottom_divider.
    missingId: {
      View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.bottom_divider);
      if (bottomDivider == null) {
        id = R.id.bottom_divider;
        break missingId;
      }
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.header_layout);
      if (headerLayout == null) {
        id = R.id.header_layout;
        break missingId;
      }
      RecyclerView relatedKeywordRecycler = ViewBindings.findChildViewById(rootView, R.id.related_keyword_recycler);
      if (relatedKeywordRecycler == null) {
        id = R.id.related_keyword_recycler;
        break missingId;
      }
      return new CommonItemRelatedKeywordRdsBinding(rootView, bottomDivider, headerLayout, relatedKeywordRecycler);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // by more than its bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static CommonItemRelatedKeywordRdsBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the views to parent, so bind searches
    // parent and parent becomes the binding's root.
    inflater.inflate(R.layout.common_item_related_keyword_rds, parent);
    return bind(parent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
