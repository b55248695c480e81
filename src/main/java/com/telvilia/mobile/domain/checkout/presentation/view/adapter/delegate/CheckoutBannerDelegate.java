/*
 * Renders a CHECKOUT_BANNER item as a single image that can act as a link. Binding reads the
 * CheckoutBanner at the position, sends its data log and loads the image when one is given. When
 * clickable info exists it also makes the whole row clickable. A tap posts the link to the
 * button-template click event obtained for the current activity.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.annotation.checkout.CheckoutDelegate;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.dto.CheckoutBanner;
import com.telvilia.mobile.domain.checkout.dto.CheckoutImageInfo;
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo;
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor;
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate;
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils;
import com.telvilia.mobile.domain.checkout.util.LiveDataBus;

import java.util.List;

@CheckoutDelegate(dataClass = CheckoutBanner.class, type = "CHECKOUT_BANNER")
public class CheckoutBannerDelegate extends BaseCheckoutDelegate {

    @Override
    protected boolean isForPosition(List data, int pos) {
        return data.size() >= pos && data.get(pos) instanceof CheckoutBanner;
    }

    public CheckoutBannerDelegate(Context context) {
        super(context);
    }

    @Override
    protected void bindViewHolder(List data, int pos, RecyclerView.ViewHolder holder, List payloads) {
        if (data.size() < pos) {
            return;
        }
        // Holders of another class are skipped, as is a null element, so neither the log nor the
        // image load happens for them.
        if (holder instanceof CheckoutBannerViewHolder) {
            CheckoutBanner checkoutBanner = (CheckoutBanner) data.get(pos);
            if (checkoutBanner == null) {
                return;
            }
            CheckoutLogInteractor.sendDataLog(checkoutBanner);
            CheckoutBannerViewHolder viewHolder = (CheckoutBannerViewHolder) holder;
            CheckoutImageInfo image = checkoutBanner.image;
            if (image != null) {
                // With scale set, the image is center-cropped and requested at the row's current
                // width and the banner's height. Otherwise the image's own size is used. For
                // example, a 600 by 200 banner in a 1080-pixel-wide row is requested at 1080 by
                // 200 when scaled, and at 600 by 200 when not.
                if (checkoutBanner.scale) {
                    viewHolder.bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    CheckoutUIUtils.loadImage(viewHolder.bannerImage, checkoutBanner.image.url, viewHolder.rootView.getWidth(), checkoutBanner.image.height, null);
                } else {
                    CheckoutUIUtils.loadImage(viewHolder.bannerImage, image.url, image.width, image.height, null);
                }
            }

            // The listener goes on the root view, so the entire row responds to taps, not just the
            // image.
            if (checkoutBanner.clickableInfo != null) {
                viewHolder.rootView.setClickable(true);
                ClickHookDispatcher.setOnClickListener(viewHolder.rootView, v -> onBannerClick(checkoutBanner, v));
            }
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new CheckoutBannerViewHolder(getLayoutInflater().inflate(R.layout.item_checkout_banner, parent, false));
    }

    /**
     * With a non-empty link, posts it to checkoutBtnTemplateClick of the CheckoutBizEvent obtained
     * for this activity's hash code, then logs the click's logging model. A missing or empty link
     * does neither.
     */
    private void onBannerClick(CheckoutBanner checkoutBanner, View v) {
        ClickableInfo clickableInfo = checkoutBanner.clickableInfo;
        if (clickableInfo != null && !TextUtils.isEmpty(clickableInfo.link)) {
            ((CheckoutBizEvent) LiveDataBus.getInstance().getEvent(CheckoutBizEvent.class, ActivityUtil.getActivityHashCode(getContext())))
                    .checkoutBtnTemplateClick().postValue(checkoutBanner.clickableInfo.link);
            CheckoutUtils.logEventModel(checkoutBanner.clickableInfo.logging);
        }
    }

    /**
     * rootView refers to the same view as itemView and is used for the width and the click
     * listener during binding.
     */
    static class CheckoutBannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView bannerImage;
        public View rootView;

        public CheckoutBannerViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            bannerImage = (ImageView) itemView.findViewById(R.id.banner_img);
        }
    }
}
