/*
 * Binds the list_in_season layout by inflating it into a caller-supplied parent and then treating
 * that parent as the root. inflate requires a non-null parent, attaches the layout there, and
 * passes the parent to bind. bind looks up eight child views by ID in a fixed order. It builds the
 * binding only if every one is found; otherwise it throws with the resource name of the first
 * missing ID.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ListInSeasonBinding implements ViewBinding {
  /**
   * When created by inflate, this is the parent passed in, so getRoot returns a container that may
   * also hold views outside this layout.
   */
  private final View rootView;

  public final Barrier bottomBarrier;

  public final Space bottomSpace;

  public final Barrier headerBottomBarrier;

  public final HeaderUnit headerView;

  /**
   * As a ConstraintLayout Group, its visibility applies to all the views it references, so they
   * can be shown or hidden together.
   */
  public final Group inSeasonCalendarGroup;

  public final ImageView inSeasonCalendarImageView;

  public final TextView inSeasonCalendarTextView;

  public final RecyclerView recyclerView;

  private ListInSeasonBinding(View rootView, Barrier bottomBarrier,
      Space bottomSpace, Barrier headerBottomBarrier,
      HeaderUnit headerView, Group inSeasonCalendarGroup,
      ImageView inSeasonCalendarImageView, TextView inSeasonCalendarTextView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bottomSpace = bottomSpace;
    this.headerBottomBarrier = headerBottomBarrier;
    this.headerView = headerView;
    this.inSeasonCalendarGroup = inSeasonCalendarGroup;
    this.inSeasonCalendarImageView = inSeasonCalendarImageView;
    this.inSeasonCalendarTextView = inSeasonCalendarTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected before inflating. The two-argument inflate call attaches to the
   * non-null parent, so calling this twice on one parent adds the content twice.
   */
  public static ListInSeasonBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.list_in_season, parent);
    // Binding the parent means each lookup scans all of its descendants, so a view with a matching
    // ID placed there earlier may be found instead of the inflated one.
    return bind(parent);
  }

  /**
   * With only recycler_view missing, the seven earlier lookups succeed and the exception names
   * recycler_view. If bottom_space is also missing, bottom_space is named instead.
   */
  public static ListInSeasonBinding bind(View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // id is updated before every lookup, so after a break it holds exactly the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.header_bottom_barrier;
      Barrier headerBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (headerBottomBarrier == null) {
        break missingId;
      }

      id = R.id.header_view;
      HeaderUnit headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.in_season_calendar_group;
      Group inSeasonCalendarGroup = ViewBindings.findChildViewById(rootView, id);
      if (inSeasonCalendarGroup == null) {
        break missingId;
      }

      id = R.id.in_season_calendar_image_view;
      ImageView inSeasonCalendarImageView = ViewBindings.findChildViewById(rootView, id);
      if (inSeasonCalendarImageView == null) {
        break missingId;
      }

      id = R.id.in_season_calendar_text_view;
      TextView inSeasonCalendarTextView = ViewBindings.findChildViewById(rootView, id);
      if (inSeasonCalendarTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ListInSeasonBinding(rootView, bottomBarrier, bottomSpace, headerBottomBarrier,
          headerView, inSeasonCalendarGroup, inSeasonCalendarImageView, inSeasonCalendarTextView,
          recyclerView);
    }
    // getResourceName yields the package:type/name form, giving a message that ends in id/
    // followed by the failing entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so any binding returned above has all eight fields non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
