/*
 * Shows one adventurer group's title and active period. The constructor inflates the layout and
 * caches both text views. bind then picks the title from the group's ongoing flag and fills the
 * period text.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.model.dto.AdventurerGroupVO;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdventurerTermView extends LinearLayout {
  private TextView titleView;
  private TextView termView;

  public AdventurerTermView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  private void initViews() {
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    View rootView = layoutInflater.inflate(R.layout.review_adventurer_term_view, this, true);

    titleView = rootView.findViewById(R.id.coupang_adventurer_term_title);
    termView = rootView.findViewById(R.id.coupang_adventurer_term);
  }

  private void setTermPeriod(AdventurerGroupVO groupVO) {
    // Both timestamps must be positive. Otherwise the period text is left untouched, so a rebound
    // view keeps whatever text it had before.
    if (groupVO.getStartedAt() > 0 && groupVO.getClosedAt() > 0) {
      // The date pattern comes from a string resource. Formatting uses the default locale and time
      // zone, and the values are treated as epoch milliseconds, as Date expects.
      SimpleDateFormat formatter = new SimpleDateFormat(getResources().getString(R.string.coupang_adventurer_term_format));
      String fromDate = formatter.format(new Date(groupVO.getStartedAt()));
      String toDate = formatter.format(new Date(groupVO.getClosedAt()));

      // Result is the start date, a tilde and the end date, each in the resource pattern.
      termView.setText(fromDate + " ~ " + toDate);
    }
  }

  private void setOngoingTitle(boolean onGoing) {
    if (onGoing) {
      titleView.setText(getResources().getString(R.string.coupang_adventurer_ongoing));
    } else {
      titleView.setText(getResources().getString(R.string.next_coupang_adventurer));
    }
  }

  public void bind(AdventurerGroupVO groupVO) {
    // The two steps set separate views, so their order does not matter.
    setOngoingTitle(groupVO.isOnGoing());
    setTermPeriod(groupVO);
  }
}
