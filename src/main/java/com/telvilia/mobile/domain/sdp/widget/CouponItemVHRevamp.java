/*
 * Binds one coupon row in the revamped layout. bind writes the discount price and condition text
 * from a CouponDisplayItemEntity, then puts the download button in a downloaded or a clickable
 * download state. Unlike CouponItemVH, it does no price-width shrinking and sets no divider
 * height, and its button icons are 12dp. Taps go to the inherited click listener with the holder's
 * adapter position.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.vo.CouponDisplayItemEntity;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class CouponItemVHRevamp extends SimpleCouponVH {
    public TextView priceView;
    public TextView titleView;
    public AppCompatTextView downloadButton;
    public View priceLabel;
    public View btnLabel;

    public CouponItemVHRevamp(final View view, final CouponBarAdapter.OnCouponClickListener couponClickListener) {
        super(view, couponClickListener);
        priceView = view.findViewById(R.id.price);
        titleView = view.findViewById(R.id.coupon_title);
        downloadButton = view.findViewById(R.id.download_btn);
        priceLabel = view.findViewById(R.id.price_label);
        btnLabel = view.findViewById(R.id.btn_label);
    }

    @Override
    public void bind(final CouponDisplayItemEntity item, final SimpleCouponVH holder) {
        // When the discount price is empty, the price view keeps whatever it showed before.
        if (CollectionUtil.isNotEmpty(item.discountPrice)) {
            SpannableString discountPriceString = SpannedUtil.toSpannable(item.discountPrice);
            priceView.setText(discountPriceString);
            if (item.needWonIcon) {
                Drawable drawable = ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getResources().getDrawable(R.drawable.won);
                // Bounds are set first because setCompoundDrawables draws with them; the won icon
                // is 20dp square.
                drawable.setBounds(0, 0, WidgetUtil.dpToPx(20), WidgetUtil.dpToPx(20));
                priceView.setCompoundDrawables(drawable, null, null, null);
            } else {
                priceView.setCompoundDrawables(null, null, null, null);
            }
        }

        if (CollectionUtil.isNotEmpty(item.condition)) {
            titleView.setText(SpannedUtil.toSpannable(item.condition));
        }

        if (item.downloaded) {
            showDownloaded();
            // Clearing the listener stops a downloaded coupon from reporting further download
            // taps.
            downloadButton.setOnClickListener(null);
        } else {
            setDownloadIcon(R.drawable.ic_download_blue_v2);
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the downloaded flag and the adapter position are read when the button
                    // is tapped, not when it is bound.
                    if (CouponItemVHRevamp.this.clickListener != null && !item.downloaded) {
                        CouponItemVHRevamp.this.clickListener.onDownloadClick(item, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Marks the button as done with the downloaded text, a gray text color, a gray rounded
     * background and the gray done icon.
     */
    private void showDownloaded() {
        downloadButton.setText(R.string.coupon_button_text_downloaded);
        downloadButton.setTextColor(ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getResources().getColor(com.telvilia.mobile.commonui.R.color.gray_aaaaaa));
        downloadButton.setBackgroundResource(R.drawable.background_gray_box_round_corner_4dp);
        setDownloadIcon(R.drawable.ic_icon_button_done_gray);
    }

    private void setDownloadIcon(final int resId) {
        Drawable drawable = ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getResources().getDrawable(resId);
        // 12dp square, smaller than the 16dp icon in CouponItemVH.
        drawable.setBounds(0, 0, WidgetUtil.dpToPx(12), WidgetUtil.dpToPx(12));
        downloadButton.setCompoundDrawables(drawable, null, null, null);
    }
}
