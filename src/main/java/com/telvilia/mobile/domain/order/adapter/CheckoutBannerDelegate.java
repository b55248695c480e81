/*
 * Shows a CheckoutBanner row as one image that can be tapped. isForItem claims positions holding
 * that type; bindViewHolder sends the banner's data logs, loads the image through CheckoutUIUtils
 * and, when click info exists, makes the whole row open the link by posting it on the
 * CheckoutBizEvent bannerClick channel of the stored activity.
 */
package com.telvilia.mobile.domain.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.dto.CheckoutBanner;
import com.telvilia.mobile.domain.order.dto.Data;
import com.telvilia.mobile.domain.order.event.CheckoutBizEvent;
import com.telvilia.mobile.domain.order.model.interactor.CheckoutLogInteractor;
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;

import java.util.List;

public class CheckoutBannerDelegate extends AdapterDelegate<List<Data>> {
    private LayoutInflater inflater;
    /**
     * Holds only the most recently bound holder; each bind overwrites it.
     */
    private CheckoutBannerViewHolder viewHolder;
    @NonNull
    private Activity activity;

    public CheckoutBannerDelegate(Activity activity) {
        if(activity != null) {
            this.inflater = activity.getLayoutInflater();
            // Both fields stay null when a null activity is passed, and createViewHolder then
            // returns null.
            this.activity = activity;
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        if(inflater != null) {
            return new CheckoutBannerViewHolder(inflater.inflate(R.layout.item_checkout_banner, parent,false));
        }
        return null;
    }

    @Override
    protected boolean isForItem(@NonNull List<Data> items, int position) {
        // Claims a position only when its element is a CheckoutBanner; null elements fail
        // instanceof.
        return items != null && items.size() >= position && (items.get(position) instanceof CheckoutBanner);
    }

    @Override
    protected void bindViewHolder(@NonNull List<Data> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        if(items == null || items.size() < position || !(holder instanceof CheckoutBannerViewHolder)) {
            return;
        }
        final CheckoutBanner banner = (CheckoutBanner) items.get(position);
        if(banner == null) {
            return;
        }
        //로깅
        CheckoutLogInteractor.sendDataLogs(banner);

        viewHolder = (CheckoutBannerViewHolder)holder;
        // With no image data the row is left without a load call.
        if (banner.image != null) {
            // Scaled banners crop to fill and take the row's current laid-out width in place of
            // the image width; e.g. a 300 by 100 image in a 1080-pixel-wide row is requested with
            // 1080 and 100 under CENTER_CROP.
            if (banner.scale) {
                viewHolder.bannerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                CheckoutUIUtils.loadImage(viewHolder.bannerImage, banner.image.url, viewHolder.rootView.getWidth(), banner.image.height, null);

            }else {
                // Unscaled banners pass the image's own width and height unchanged.
                CheckoutUIUtils.loadImage(viewHolder.bannerImage, banner.image.url, banner.image.width, banner.image.height, null);
            }
        }
        // Only banners with click info get a clickable root and listener.
        if(banner.clickableInfo != null) {
            viewHolder.rootView.setClickable(true);
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at tap time; an empty link posts nothing and logs nothing.
                    if (banner.clickableInfo != null &&
                            !TextUtils.isEmpty(banner.clickableInfo.link)) {
                        LiveDataBus.getInstance()
                                .with(CheckoutBizEvent.class, ActivityUtil.getActivity(activity))
                                .bannerClick().postValue(banner.clickableInfo.link);

                        // Logs the click event after posting the link.
                        CheckoutUtils.logEvent(banner.clickableInfo.logging);
                    }
                }
            });
        }

    }

    static class CheckoutBannerViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView bannerImage;

        public CheckoutBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            if(itemView != null) {
                rootView = itemView;
                bannerImage = itemView.findViewById(R.id.banner_img);
            }
        }
    }
}
