/*
 * Vertical banner with a thumbnail plus title, description and condition texts; its layout is
 * inflated into itself and the view fields are bound right after. The banner area and the arrow
 * each pass this object as the Consumer in their chains, and accept reports the whole view to the
 * banner listener. The text setters hand attribute lists to SdpTextUtil, and setImage hides the
 * thumbnail when no URL is given.
 */
package com.telvilia.mobile.domain.sdp.interstellar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("ViewConstructor")
public class VfpBannerView extends LinearLayout implements Consumer<Object> {

  @Nullable
  private OnBannerClickListener bannerClickListener;

  @BindView(2131430057)
  View vfpBanner;

  @BindView(2131429841)
  RoundedImageView thumbnail;

  @BindView(2131429859)
  TextView title;

  @BindView(2131428008)
  TextView description;

  @BindView(2131427834)
  TextView condition;

  @BindView(2131427854)
  View content;

  @BindView(2131427456)
  View arrowView;

  @SuppressLint("CheckResult")
  public VfpBannerView(@NonNull final Context context) {
    super(context);
    // Inflated with this view as the root, so the layout's views become its children; binding has
    // to come after inflation.
    final View vfpBannerView = inflate(getContext(), R.layout.sdp_vfp_banner_with_top_divider, this);
    ButterKnife.bind(this, vfpBannerView);
    setOrientation(LinearLayout.VERTICAL);
    // Full width, with a height that wraps the content.
    setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

    // Each chain is given a 500 ms argument and this object as its Consumer, so accept serves both
    // vfpBanner and arrowView; the returned handle is not kept.
    RxView.a(vfpBanner)
        .y0(500L, TimeUnit.MILLISECONDS)
        .p0(this);
    RxView.a(arrowView)
        .y0(500L, TimeUnit.MILLISECONDS)
        .p0(this);
  }

  @Override
  public void accept(@Nullable Object obj) {
    if (bannerClickListener != null) {
      bannerClickListener.onBannerClick(this);
    }
  }

  public void setCondition(@Nullable List<TextAttributeVO> conditions) {
    SdpTextUtil.setTextAttributes(condition, conditions);
  }

  public void setDescription(@Nullable List<TextAttributeVO> descriptions) {
    SdpTextUtil.setTextAttributes(description, descriptions);
  }

  /**
   * Single-line mode is turned off first so that the line limit can take effect.
   */
  public void setDescriptionMaxLines(int maxLines) {
    description.setSingleLine(false);
    description.setMaxLines(maxLines);
  }

  public void setImage(@Nullable String url) {
    // A null or empty URL hides the thumbnail instead of loading an image.
    if (StringUtil.isEmpty(url)) {
      thumbnail.setVisibility(View.GONE);
    } else {
      thumbnail.setVisibility(View.VISIBLE);
      ImageLoader.getInstance().load(url).into(thumbnail);
    }
  }

  public void setListener(@Nullable OnBannerClickListener listener) {
    bannerClickListener = listener;
  }

  public void setTitle(@Nullable List<TextAttributeVO> titles) {
    SdpTextUtil.setTextAttributes(title, titles);
  }
}
