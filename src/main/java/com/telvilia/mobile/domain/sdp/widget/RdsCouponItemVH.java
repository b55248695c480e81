/*
 * Binds one coupon row of a RecyclerView: the discount price with an optional currency icon, the
 * condition title, the divider height, a download button in either a downloadable or a downloaded
 * state, and an optional wow badge. The constructor looks up all the views once. bindCoupon then
 * sets every part from a CouponDisplayItemVO, and picks the button state from its downloaded flag.
 * Each state method sets the same backgrounds, alpha and icon, so a recycled holder drops the look
 * of its previous item. A tap on the button reaches the listener only for a coupon that is not yet
 * downloaded.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.vo.CouponDisplayItemVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.ContainerButton;

public class RdsCouponItemVH extends SimpleCouponVH {

    /**
     * Its alpha drops to 0.4 in the downloaded state and returns to 1.0 in the downloadable state.
     */
    @NonNull
    public TextView priceText;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final ContainerButton downloadButton;

    @NonNull
    private final View priceLabelView;

    @NonNull
    private final View btnLabelView;

    @NonNull
    private final View cuttingLineView;

    @NonNull
    public View dividerView;

    /**
     * May be null when the layout has no such id. The wow section is bound only when both wow
     * views are present.
     */
    @Nullable
    private final ImageView wowImage;

    @Nullable
    private final TextView wowTitleText;

    RdsCouponItemVH(@NonNull View itemView, @Nullable CouponBarAdapter.OnCouponClickListener listener) {
        super(itemView, listener);
        priceText = itemView.findViewById(R.id.price);
        titleText = itemView.findViewById(R.id.coupon_title);
        downloadButton = itemView.findViewById(R.id.download_btn);
        priceLabelView = itemView.findViewById(R.id.price_label);
        btnLabelView = itemView.findViewById(R.id.btn_label);
        cuttingLineView = itemView.findViewById(R.id.cutting_line);
        dividerView = itemView.findViewById(R.id.divider);
        wowImage = itemView.findViewById(R.id.coupon_rocket_wow_img);
        wowTitleText = itemView.findViewById(R.id.coupon_rocket_wow_title);
    }

    /**
     * The downloaded flag stops taps on an already downloaded coupon from reaching the listener.
     * The position is read at tap time, so it follows later moves of the row. After a removal it
     * can be RecyclerView.NO_POSITION (-1).
     */
    private void onItemClick(CouponDisplayItemVO couponDisplayItemVO, SimpleCouponVH holder, View v) {
        if (listener != null && !couponDisplayItemVO.downloaded) {
            listener.onCouponClick(couponDisplayItemVO, holder.getAdapterPosition());
        }
    }

    /**
     * Marks the button completed and shows the after-action title, or the default downloaded text
     * when that title is null or empty. The price is drawn at 40% opacity.
     */
    private void showDownloadedState(@Nullable String btnActionTitle) {
        downloadButton.setCompleted(true);
        if (StringUtil.isNotEmpty(btnActionTitle)) {
            downloadButton.setText(btnActionTitle);
        } else {
            downloadButton.setText(R.string.coupon_button_text_downloaded);
        }
        downloadButton.setStartIconResource(com.telvilia.mobile.rds.elements.R.drawable.rds_selector_download);
        priceText.setAlpha(0.4f);
        priceLabelView.setBackgroundResource(R.drawable.background_coupon_item_left);
        btnLabelView.setBackgroundResource(R.drawable.background_coupon_item_right);
        cuttingLineView.setBackgroundColor(WidgetUtil.parseColor("#ffffff"));
    }

    /**
     * Resets every property that showDownloadedState changes, including the price alpha, because a
     * holder can be reused after showing a downloaded coupon.
     */
    private void showDownloadableState(@NonNull CouponDisplayItemVO couponDisplayItemVO) {
        int res;
        downloadButton.setCompleted(false);
        // An empty before-action title becomes null, so the default button text is used.
        String btnActionTitle = StringUtil.isEmpty(couponDisplayItemVO.getBeforeActionTitle()) ? null : couponDisplayItemVO.getBeforeActionTitle();
        if (StringUtil.isNotEmpty(btnActionTitle)) {
            downloadButton.setText(btnActionTitle);
        } else {
            downloadButton.setText(R.string.coupon_button_text);
        }
        // The icon resource becomes 0 only when the wow-member value is exactly the string "false"
        // and the coupon is wow-only. A null or any other value keeps the download icon.
        if ("false".equals(couponDisplayItemVO.getWowMember()) && couponDisplayItemVO.isWowOnlyCoupon()) {
            res = 0;
        } else {
            res = com.telvilia.mobile.rds.elements.R.drawable.rds_selector_download;
        }
        downloadButton.setStartIconResource(res);
        priceLabelView.setBackgroundResource(R.drawable.background_coupon_item_left);
        btnLabelView.setBackgroundResource(R.drawable.background_coupon_item_right);
        cuttingLineView.setBackgroundColor(WidgetUtil.parseColor("#ffffff"));

        priceText.setAlpha(1.0f);
    }

    @Override
    public void bindCoupon(@NonNull CouponDisplayItemVO couponDisplayItemVO, @NonNull SimpleCouponVH holder) {
        // When discountPrice is empty, the whole price block is skipped and the price text and its
        // icon are left as they are.
        if (CollectionUtil.isNotEmpty(couponDisplayItemVO.discountPrice)) {
            SpannableString discountPrice = SpannedUtil.toSpannable(couponDisplayItemVO.discountPrice);
            // The price is measured with the TextView's paint before it is drawn. If the 104 dp
            // limit comes to 208 px, a price 230 px wide is rebuilt with shrinkTextSize, and one
            // 180 px wide is kept.
            float v = Layout.getDesiredWidth(discountPrice, priceText.getPaint());
            if (v > Dp.toPx(104, priceText.getContext())) {
                discountPrice = SpannedUtil.toSpannable(SpannedUtil.shrinkTextSize(couponDisplayItemVO.discountPrice));
            }
            priceText.setText(discountPrice);

            if (couponDisplayItemVO.needWonIcon) {
                // setCompoundDrawables draws only within explicit bounds, so the icon is sized to
                // a 20 dp square before it is attached.
                Drawable drawable = ModuleManager.get(CommonModule.APPLICATION_CONTEXT).getResources().getDrawable(R.drawable.won_hc);
                int size = Dp.toPx(20, priceText.getContext());
                drawable.setBounds(0, 0, size, size);
                priceText.setCompoundDrawables(drawable, null, null, null);
            } else {
                // Clears an icon left over from a previous binding that needed it.
                priceText.setCompoundDrawables(null, null, null, null);
            }
        }

        if (CollectionUtil.isNotEmpty(couponDisplayItemVO.condition)) {
            titleText.setText(SpannedUtil.toSpannable(couponDisplayItemVO.condition));
        }

        // Only RelativeLayout params are changed. For the first coupon, 8 dp is subtracted from
        // the divider's current height. setLayoutParams applies the new params.
        if(dividerView.getLayoutParams() instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dividerView.getLayoutParams();
            if(couponDisplayItemVO.firstCoupon){
                params.height = params.height - Dp.toPixels(holder.itemView,8);
            }
            dividerView.setLayoutParams(params);
        }

        // A downloaded coupon gets no click listener. Otherwise the lambda keeps this item and
        // holder, so a tap reports the coupon bound at that moment.
        if (couponDisplayItemVO.downloaded) {
            final String afterActionTitle = StringUtil.isEmpty(couponDisplayItemVO.getAfterActionTitle()) ? null : couponDisplayItemVO.getAfterActionTitle();
            showDownloadedState(afterActionTitle);
            downloadButton.setOnClickListener(null);
        } else {
            showDownloadableState(couponDisplayItemVO);
            downloadButton.setOnClickListener(v -> onItemClick(couponDisplayItemVO, holder, v));
        }

        // The icon is loaded only for a non-empty URL, and hidden otherwise. The wow title text is
        // set in both cases.
        if (wowImage != null && wowTitleText != null) {
            if (StringUtil.isNotEmpty(couponDisplayItemVO.getWowIconUrl())) {
                ImageLoader.getInstance().load(couponDisplayItemVO.getWowIconUrl())
                        .into(wowImage, null);
                wowImage.setVisibility(View.VISIBLE);
            } else {
                wowImage.setVisibility(View.GONE);
            }
            wowTitleText.setText(SpannedUtil.toSpannable(couponDisplayItemVO.getWowText()));
        }
    }

}
