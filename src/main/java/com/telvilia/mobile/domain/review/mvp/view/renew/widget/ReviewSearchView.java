/*
 * Shows a search bar with a settable hint, inflated from review_search_view. Click listeners are
 * routed to the inner container rather than to this frame.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.domain.review.R;

public class ReviewSearchView extends FrameLayout {

  @BindView(R.id.review_search_layout) ViewGroup container;
  @BindView(R.id.review_search_hint) TextView hintText;

  public ReviewSearchView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ReviewSearchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.review_search_view, this, true);

    ButterKnife.bind(this, view);
  }

  /**
   * The listener goes to the inner container, so taps on it fire the listener and this frame's own
   * click listener is left unset.
   */
  @Override
  public void setOnClickListener(OnClickListener listener) {
    container.setOnClickListener(listener);
  }

  /**
   * A null value clears the hint text.
   */
  public void setHintText(@Nullable String text) {
    hintText.setText(text);
  }
}
