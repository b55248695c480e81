/*
 * Shows one line of info text inflated from review_info_view, set either from a plain string or
 * from a list of text attributes rendered as spanned text. The attribute version also controls the
 * view's own visibility, hiding it for an empty or null list.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class ReviewInfoView extends LinearLayout {

  @BindView(R.id.info_text) TextView infoText;

  public ReviewInfoView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ReviewInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    View view = inflater.inflate(R.layout.review_info_view, this, true);

    ButterKnife.bind(this, view);
  }

  /**
   * Leaves visibility alone, so a view hidden by an empty attribute list stays hidden.
   */
  public void setText(@Nullable String text) {
    infoText.setText(text);
  }

  /**
   * An empty or null list clears the text and hides the view; otherwise the view is shown with
   * text built by SpannedUtil from the attributes.
   */
  public void setText(@Nullable List<TextAttributeVO> textAttributeVOList) {
    if (CollectionUtil.isEmpty(textAttributeVOList)) {
      // The text is cleared as well as hidden, so showing the view again does not bring back the
      // previous text.
      infoText.setText("");
      setVisibility(GONE);
      return;
    }
    setVisibility(VISIBLE);
    infoText.setText(SpannedUtil.fromTextAttributes(textAttributeVOList));
  }
}
