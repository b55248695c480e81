/*
 * Binds one coupon row in the coupon bar. bind writes the discount price, the condition text and
 * the divider height from a CouponDisplayItemEntity. It then sets the download button either to a
 * downloaded look or to a clickable download state. Taps go to the click listener inherited from
 * SimpleCouponVH, together with the holder's adapter position. Drawables come from the application
 * context that ModuleManager holds.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.vo.CouponDisplayItemEntity;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class CouponItemVH extends SimpleCouponVH {
    public TextView priceView;
    public TextView titleView;
    public DrawableCenterTextView downloadButton;
    public View priceLabel;
    public View btnLabel;
    public View divider;
    public View cuttingLine;

    public CouponItemVH(final View view, final CouponBarAdapter.OnCouponClickListener couponClickListener) {
        super(view, couponClickListener);
        priceView = view.findViewById(R.id.price);
        titleView = view.findViewById(R.id.coupon_title);
        downloadButton = view.findViewById(R.id.download_btn);
        priceLabel = view.findViewById(R.id.price_label);
        btnLabel = view.findViewById(R.id.btn_label);
        cuttingLine = view.findViewById(R.id.cutting_line);
        divider = view.findViewById(R.id.divider);
    }

    @Override
    public void bind(final CouponDisplayItemEntity item, final SimpleCouponVH holder) {
        // With an empty discount price, the price view keeps its previous text and drawable.
        if (CollectionUtil.isNotEmpty(item.discountPrice)) {
            SpannableString discountPriceString = SpannedUtil.toSpannable(item.discountPrice);
            // If the price's measured width exceeds 104dp, it is rebuilt with shrinkTextSize. For
            // example, text measuring 120dp is shrunk, while 90dp text is used as is.
            if (Layout.getDesiredWidth(discountPriceString, priceView.getPaint()) > WidgetUtil.dpToPx(104)) {
                discountPriceString = SpannedUtil.toSpannable(SpannedUtil.shrinkTextSize(item.discountPrice));
            }
            priceView.setText(discountPriceString);
            if (item.needWonIcon) {
                Drawable drawable = ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getResources().getDrawable(R.drawable.won);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // 20dp square first.
                drawable.setBounds(0, 0, WidgetUtil.dpToPx(20), WidgetUtil.dpToPx(20));
                priceView.setCompoundDrawables(drawable, null, null, null);
            } else {
                priceView.setCompoundDrawables(null, null, null, null);
            }
        }

        if (CollectionUtil.isNotEmpty(item.condition)) {
            titleView.setText(SpannedUtil.toSpannable(item.condition));
        }
        // Height changes only when the divider sits in a RelativeLayout: 88dp for the first coupon
        // and 96dp for every other one.
        if (divider.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) divider.getLayoutParams();
            if (item.firstCoupon) {
                layoutParams.height = WidgetUtil.dpToPx(88);
            } else {
                layoutParams.height = WidgetUtil.dpToPx(96);
            }
            divider.setLayoutParams(layoutParams);
        }

        if (item.downloaded) {
            showDownloaded();
            // A downloaded coupon has its button listener removed, so a reused holder does not
            // keep the previous item's click handler.
            downloadButton.setOnClickListener(null);
        } else {
            setDownloadIcon(com.telvilia.mobile.design.R.drawable.dc_iconbtn_download_white);
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-checks downloaded and reads the position at tap time, so changes to the
                    // item or its position after binding are respected.
                    if (CouponItemVH.this.clickListener != null && !item.downloaded) {
                        CouponItemVH.this.clickListener.onDownloadClick(item, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Sets the downloaded look on the button, both labels and the cutting line, and drops the
     * price to 40% opacity.
     */
    private void showDownloaded() {
        Drawable back = ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getResources().getDrawable(R.drawable.sdp_coupon_item_button_downloaded);
        downloadButton.setBackgroundDrawable(back);
        downloadButton.setText(R.string.coupon_button_text_downloaded);
        setDownloadIcon(com.telvilia.mobile.design.R.drawable.dc_iconbtn_done_white);
        priceLabel.setBackgroundResource(R.drawable.background_coupon_item_left_click);
        btnLabel.setBackgroundResource(R.drawable.background_coupon_item_right_click);
        cuttingLine.setBackgroundColor(Color.parseColor("#f5f5f5"));
        priceView.setAlpha(0.4f);
    }

    /**
     * Bounds of 16dp square are set first, because setCompoundDrawables uses them as given.
     */
    private void setDownloadIcon(final int resId) {
        Drawable drawable = ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getResources().getDrawable(resId);
        drawable.setBounds(0, 0, WidgetUtil.dpToPx(16), WidgetUtil.dpToPx(16));
        downloadButton.setCompoundDrawables(drawable, null, null, null);
    }
}
