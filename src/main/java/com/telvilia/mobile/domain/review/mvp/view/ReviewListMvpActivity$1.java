/*
 * Click handler that hides the RelativeLayout held in its layout field by setting it to GONE; the
 * field must be assigned before a click arrives.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.view.View;
import android.widget.RelativeLayout;

class ReviewListMvpActivity$1 implements View.OnClickListener {
    RelativeLayout layout;

    @Override public void onClick(View view) {
      layout.setVisibility(View.GONE);
    }
  }
