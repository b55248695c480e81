/*
 * A vertical stack of up to three text badges: a brand text, a pre-order badge and a purchase-info
 * badge. The constructor inflates the badge layout into this view and binds the three `TextView`s.
 * It also sets orientation, a 6 dp bottom padding and a spacer divider drawn only between
 * children. Callers fill each badge through its setter. The pre-order and purchase setters hide
 * their badge when given no data, and the pre-order background is applied later through a callback
 * from the image loader.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.R2;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPreOrderInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPurchaseInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class BaseInfoBadgeView extends LinearLayout {
    @BindView(R2.id.brand_shop_badge)
    TextView brandText;
    @BindView(R2.id.pre_order_badge)
    TextView preOrder;
    @BindView(R2.id.purchase_info_badge)
    TextView purchaseText;

    public BaseInfoBadgeView(Context context) {
        super(context);
        // Binding has to happen right after inflate, since every setter uses the bound fields.
        ButterKnife.bind(this, inflate(getContext(), R.layout.inc_sdp_base_info_badge, this));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        setPadding(0, 0, 0, WidgetUtil.dpToPx(6));
        // With `SHOW_DIVIDER_MIDDLE`, the spacer is drawn only between children, not above the
        // first or below the last.
        setDividerDrawable(ResourcesCompat.getDrawable(getResources(), com.telvilia.mobile.commonui.R.drawable.common_shape_spacer_6, null));
        setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
    }

    public void setBrandText(List<TextAttributeVO> list) {
        SdpTextUtil.setText(brandText, list);
    }

    public void setBrandTextVisible(boolean visible) {
        brandText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setPreOrder(SdpPreOrderInfoVO vo) {
        // A null `vo` or an empty badge list hides the pre-order badge and skips the image load.
        if (vo == null || CollectionUtil.isEmpty(vo.getBadge())) {
            preOrder.setVisibility(View.GONE);
            return;
        }
        // Only the first resource in the list is used, as the background image. The text comes
        // separately from `getBadgeText`.
        SdpResourceVO resourceVO = vo.getBadge().get(0);
        SdpTextUtil.setText(preOrder, vo.getBadgeText());

        // Without a URL, the text is still set and the background stays as the layout defines it.
        if (StringUtil.isNotEmpty(resourceVO.getUrl())) {
            ImageLoader.getInstance()
                    .load(resourceVO.getUrl())
                    .useDiskCache(true)
                    .noPlaceholder()
                    .noAnimation()
                    .originalSize()
                    .fetchBitmap(this::setPreOrderBackground);
        }
    }

    /**
     * Callback for the bitmap fetch. A null bitmap leaves the current background in place.
     */
    private void setPreOrderBackground(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        preOrder.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    public void setPurchaseInfo(SdpPurchaseInfoVO vo) {
        if(vo == null) {
            purchaseText.setVisibility(View.GONE);
            return;
        }

        SdpTextUtil.setText(purchaseText, vo.getDescription());
        // `parseColor` is given the gray line color from the design resources as its fallback
        // value.
        int color = WidgetUtil.parseColor(vo.getBackgroundColor(), ContextCompat.getColor(getContext(), com.telvilia.mobile.design.R.color.gray_line_bg_03));
        // Tints the shared `bg_badge` drawable with that color, so one drawable resource serves
        // every badge color.
        Drawable icon = WidgetUtil.getColoredDrawable(getContext(), com.telvilia.mobile.commonui.R.drawable.bg_badge, color);
        purchaseText.setBackgroundDrawable(icon);
        // Padding is set after the background because setting a drawable background can replace
        // the view's padding with the drawable's own.
        purchaseText.setPadding(WidgetUtil.dpToPx(8), WidgetUtil.dpToPx(3), WidgetUtil.dpToPx(15), WidgetUtil.dpToPx(3));
    }
}
