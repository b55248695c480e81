/*
 * Binds one downloadable coupon row: the price text with an optional won icon, the condition
 * title, the divider height, the download button state, and optional wow and live badges. bind
 * picks showDownloadedState or showDownloadableState from item.downloaded. It wires the button's
 * click only in the downloadable case, where dispatchDownloadClick forwards the tap to the shared
 * listener. The badge views are used only when all of a badge's views were found, so layouts
 * without them still bind.
 */
package com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.widget.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.coupon.dto.CouponDisplayItemVO;
import com.telvilia.mobile.domain.sdp.business.coupon.presentation.view.adapter.CouponBarAdapter;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.ContainerButton;

//쿠폰 아이템 뷰홀더
public class RdsCouponItemVH extends SimpleCouponVH{
    public TextView priceText;
    public View divider;
    
    /**
     * Looked up by id in the constructor; the wow and live badge views below are null when the
     * inflated layout lacks those ids.
     */
    private final TextView titleText;
    private final ContainerButton downloadButton;
    private final View priceLabel;
    private final View buttonLabel;
    private final View cuttingLine;
    private final View wowLayout;
    private final TextView wowTitle;
    private final ImageView wowImage;
    private final View liveCouponLayout;
    private final ImageView liveImage;
    private final TextView liveTitle;


    public RdsCouponItemVH(View view, CouponBarAdapter.OnCouponClickListener listener) {
        super(view, listener);
        priceText = (TextView) view.findViewById(R.id.price);
        titleText = (TextView) view.findViewById(R.id.coupon_title);
        downloadButton = (ContainerButton) view.findViewById(R.id.download_btn);
        priceLabel = view.findViewById(R.id.price_label);
        buttonLabel = view.findViewById(R.id.btn_label);
        cuttingLine = view.findViewById(R.id.cutting_line);

        divider = view.findViewById(R.id.divider);

        wowLayout = view.findViewById(R.id.wow_layout);
        liveCouponLayout = view.findViewById(R.id.live_coupon_layout);
        liveImage = view.findViewById(R.id.coupon_live_img);
        liveTitle = view.findViewById(R.id.coupon_live_title);
        wowImage = view.findViewById(R.id.coupon_rocket_wow_img);
        wowTitle = view.findViewById(R.id.coupon_rocket_wow_title);
    }

    /**
     * Forwards a download tap as a coupon click with the current adapter position plus an implicit
     * click. The tap is ignored when there is no listener or the item is already downloaded.
     */
    private void dispatchDownloadClick(CouponDisplayItemVO item, SimpleCouponVH holder, View view) {
        if (listener != null && !item.downloaded) {
            listener.onCouponClick(item, holder.getAdapterPosition());
            listener.onCouponImplicitClick(view, item);
        }
    }

    /**
     * Marks the button completed, shows the after-action title or the default downloaded string,
     * and dims the price to 40% opacity.
     */
    private void showDownloadedState(String afterActionTitle) {
        downloadButton.setCompleted(true);
        if (StringUtil.isNotEmpty(afterActionTitle)) {
            downloadButton.setText(afterActionTitle);
        } else {
            downloadButton.setText(R.string.coupon_button_text_downloaded);
        }

        downloadButton.setStartIconResource(com.telvilia.mobile.rds.elements.R.drawable.rds_selector_download);

        priceText.setAlpha(0.4f);
        priceLabel.setBackgroundResource(R.drawable.background_coupon_item_left);
        buttonLabel.setBackgroundResource(R.drawable.background_coupon_item_right);
        cuttingLine.setBackgroundColor(WidgetUtil.parseColor("#ffffff"));
    }

    /**
     * Resets every property that showDownloadedState changes, because a reused holder may have
     * shown a downloaded coupon before.
     */
    private void showDownloadableState(CouponDisplayItemVO item) {
        downloadButton.setCompleted(false);

        // 버튼 Text 설정
        String beforeText = StringUtil.isEmpty(item.getBeforeActionTitle()) ? null : item.getBeforeActionTitle();
        if (StringUtil.isNotEmpty(beforeText)) {
            downloadButton.setText(beforeText);
        } else {
            downloadButton.setText(R.string.coupon_button_text);
        }

        // 아이콘
        int startIcon = 0;
        // The download icon is dropped only when wowMember is exactly "false" and the coupon is
        // wow-only. Example: wowMember "false" with isWowOnlyCoupon true makes both tests false,
        // so 0 is passed as the icon resource. A wowMember of null or "true" always keeps the
        // icon.
        if(!"false".equals(item.getWowMember()) || !item.isWowOnlyCoupon()) {
            startIcon = com.telvilia.mobile.rds.elements.R.drawable.rds_selector_download;
        }
        downloadButton.setStartIconResource(startIcon);

        priceLabel.setBackgroundResource(R.drawable.background_coupon_item_left);
        buttonLabel.setBackgroundResource(R.drawable.background_coupon_item_right);
        cuttingLine.setBackgroundColor(WidgetUtil.parseColor("#ffffff"));

        priceText.setAlpha(1f);
    }

    @Override
    public void bind(CouponDisplayItemVO item, SimpleCouponVH holder){
        //아이템을 바인딩한다.
        if(CollectionUtil.isNotEmpty(item.discountPrice)) {
            SpannableString displayText = SpannedUtil.toSpannableString(priceText.getContext(), item.discountPrice);
            // When the rendered price is wider than 104dp, it is rebuilt from a copy of the price
            // spans with shrunk text size; otherwise the original spans are used.
            if (Layout.getDesiredWidth(displayText, priceText.getPaint()) > Dp.dpToPx(104, priceText.getContext())) {
                displayText = SpannedUtil.toSpannableString(priceText.getContext(), SpannedUtil.shrinkTextSize(item.discountPrice));
            }
            priceText.setText(displayText);
            if (item.needWonIcon) {
                // setCompoundDrawables draws with the drawable's own bounds, so the icon is sized
                // to a 20dp square first.
                Drawable icon = ((Context) ModuleManager.get(CommonModule.APPLICATION_CONTEXT)).getResources().getDrawable(R.drawable.won_hc);
                int iconSize = Dp.dpToPx(20, priceText.getContext());
                icon.setBounds(0, 0, iconSize, iconSize);
                priceText.setCompoundDrawables(icon, null, null, null);
            } else {
                // Clears a won icon left over from a previous bind.
                priceText.setCompoundDrawables(null,null,null,null);
            }
        }

        // The title keeps its current text when the condition list is null or empty.
        if(CollectionUtil.isNotEmpty(item.condition)) {
            titleText.setText(SpannedUtil.toSpannableString(titleText.getContext(), item.condition));
        }

        if(divider.getLayoutParams() instanceof RelativeLayout.LayoutParams){
            RelativeLayout.LayoutParams dividerParams = (RelativeLayout.LayoutParams) divider.getLayoutParams();
            // For the first coupon, 8dp is subtracted from the divider's current layout height;
            // other coupons keep the height as it stands.
            if(item.firstCoupon) {
                dividerParams.height -= Dp.toViewPx(holder.itemView, 8);
            }
            divider.setLayoutParams(dividerParams);
        }

        if (item.downloaded) {
            String afterActionTitle = StringUtil.isEmpty(item.getAfterActionTitle()) ? null : item.getAfterActionTitle();
            showDownloadedState(afterActionTitle);
            // With the listener removed, the downloaded button does not respond to taps.
            ClickHookDispatcher.setOnClickListener(downloadButton, null);
        } else {
            showDownloadableState(item);
            ClickHookDispatcher.setOnClickListener(downloadButton, view -> dispatchDownloadClick(item, holder, view));
        }

        // The wow badge layout and icon show only when an icon url exists, while the badge title
        // is set either way.
        if (wowImage != null && wowTitle != null && wowLayout != null) {
            if (StringUtil.isNotEmpty(item.getWowIconUrl())) {
                wowLayout.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(item.getWowIconUrl()).into(wowImage, null);
                wowImage.setVisibility(View.VISIBLE);
            } else {
                wowLayout.setVisibility(View.GONE);
                wowImage.setVisibility(View.GONE);
            }

            wowTitle.setText(SpannedUtil.toSpannableString(wowTitle.getContext(), item.getWowText()));
        }

        // The live badge follows the same rule: it is visible only with an icon url, and its text
        // is always set.
        if (liveImage != null && liveTitle != null && liveCouponLayout != null) {
            if (StringUtil.isNotEmpty(item.getLiveCouponIconUrl())) {
                ImageLoader.getInstance().load(item.getLiveCouponIconUrl()).into(liveImage, null);
                liveImage.setVisibility(View.VISIBLE);
                liveCouponLayout.setVisibility(View.VISIBLE);
            } else {
                liveCouponLayout.setVisibility(View.GONE);
                liveImage.setVisibility(View.GONE);
            }

            liveTitle.setText(SpannedUtil.toSpannableString(liveTitle.getContext(), item.getLiveCouponText()));
        }
    }
}
