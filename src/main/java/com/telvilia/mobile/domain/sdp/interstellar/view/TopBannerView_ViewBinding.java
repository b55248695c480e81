/*
 * Finds TopBannerView's child views by id in the inflated source view and stores them in the
 * view's fields, then clears those fields on unbind. Every lookup is optional, so an id that is
 * absent from the chosen layout leaves its field null instead of throwing. A view that exists but
 * has a different type still fails the cast. One instance serves one binding; unbind can run only
 * once.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.advertising.adfeedback.widget.AdMarkView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Tag;

public final class TopBannerView_ViewBinding implements Unbinder {
  private TopBannerView target;

  @UiThread
  public TopBannerView_ViewBinding(TopBannerView target, View source) {
    this.target = target;

    // Optional lookups match the nullable fields, because each banner layout variant holds only a
    // subset of these ids.
    target.image = Utils.findOptionalViewAsType(source, R.id.ad_img, "field 'image'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.ad_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findOptionalViewAsType(source, R.id.ad_sub_title, "field 'subTitle'", TextView.class);
    target.discountRate = Utils.findOptionalViewAsType(source, R.id.ad_discount_rate, "field 'discountRate'", Tag.class);
    target.badge = Utils.findOptionalViewAsType(source, R.id.ad_badge, "field 'badge'", TextView.class);
    target.more = Utils.findOptionalViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.moreRds = Utils.findOptionalViewAsType(source, R.id.more_btn, "field 'moreRds'", ContainerButton.class);
    target.adMarkView = Utils.findOptionalViewAsType(source, R.id.ad_mark, "field 'adMarkView'", AdMarkView.class);
    target.subCreativeLayout = Utils.findOptionalViewAsType(source, R.id.sub_creative_layout, "field 'subCreativeLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TopBannerView target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the references to the inflated views, and any later use must
    // handle null.
    target.image = null;
    target.title = null;
    target.subTitle = null;
    target.discountRate = null;
    target.badge = null;
    target.more = null;
    target.moreRds = null;
    target.adMarkView = null;
    target.subCreativeLayout = null;
  }
}
