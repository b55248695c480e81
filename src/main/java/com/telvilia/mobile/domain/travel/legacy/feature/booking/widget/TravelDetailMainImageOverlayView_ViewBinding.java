/*
 * Binds the grade star, grade text and place name views of a TravelDetailMainImageOverlayView by
 * id and clears them on unbind; the constructor is marked for the UI thread because it reads the
 * view tree.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelGradeRatingStar;

public class TravelDetailMainImageOverlayView_ViewBinding implements Unbinder {
  private TravelDetailMainImageOverlayView target;

  @UiThread
  public TravelDetailMainImageOverlayView_ViewBinding(TravelDetailMainImageOverlayView target,
      View source) {
    this.target = target;

    // TravelGradeRatingStar is a custom type, so the view under grade_star must be that class or a
    // subclass, or the type check throws.
    target.gradeStar = Utils.findRequiredViewAsType(source, R.id.grade_star, "field 'gradeStar'", TravelGradeRatingStar.class);
    target.gradeDesc = Utils.findRequiredViewAsType(source, R.id.grade_desc, "field 'gradeDesc'", TextView.class);
    target.placeName = Utils.findRequiredViewAsType(source, R.id.place_name, "field 'placeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelDetailMainImageOverlayView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeStar = null;
    target.gradeDesc = null;
    target.placeName = null;
  }
}
