/*
 * Fills a bundle option item from a vendor item: the title, the bundle final price, the unit
 * price, the unit discount rate, up to two delivery badge images, and a background chosen by
 * enabled and sold-out state. The root view lives in the inherited view field. createView inflates
 * and stores it, and bindData and reset both use it, so createView must run before either of them.
 * reset hides the child views and clears selection, so a reused item starts blank before its next
 * bind.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpDeliveryInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;

/**
 * 번들 옵션 상품 정보를 노출하기 위한 뷰
 */
public class BundleOptionView extends AbstractOptionItemView<LinearLayout> {

    private TextView titleView;
    private TextView finalPriceView;
    private TextView unitPriceView;
    private TextView unitDiscountRateView;
    private ImageView deliveryBadge;
    private ImageView secondDeliveryIcon;

    BundleOptionView(@NonNull Context context, @NonNull ViewGroup parent) {
        super(context, parent);
    }

    /**
     * The base binding runs first. This class then draws its own content only when both the vendor
     * item and the bundled product info are non-null; otherwise the views keep what reset or an
     * earlier bind left.
     */
    @Override
    public void bindData(@Nullable SdpVendorItemVO data,
                         @Nullable SdpAttributeDetailVO bundledProductInfo, boolean enabled,
                         boolean isToppingList, int registerId, int collectionId) {
        super.bindData(data, bundledProductInfo, enabled, isToppingList, registerId, collectionId);

        if (bundledProductInfo != null && data != null) {
            PriceExpressionDTO optionListPrice = data.getOptionListPrice();
            SdpDeliveryInfo optionListDelivery = data.getOptionListDelivery();

            titleView.setText(data.getOptionName());
            titleView.setVisibility(VISIBLE);

            SdpTextUtil.setTextAttributes(finalPriceView, optionListPrice.getBundleFinalPrice());
            SdpTextUtil.setTextAttributes(unitPriceView, optionListPrice.getBundleFinalUnitPrice());
            SdpTextUtil.setTextAttributes(unitDiscountRateView, optionListPrice.getUnitDiscountRate());
            // Sold-out items get a separate discount badge background. The same flag dims the
            // delivery badges and picks the grey title colour below.
            unitDiscountRateView.setBackgroundResource(data.isSoldOut() ? R.drawable.oos_nudging_bundle : R.drawable.nudging_bundle);
            // Only the first two badges are used: position 0 loads into deliveryBadge and position
            // 1 into secondDeliveryIcon, so in a list of three the third is not drawn.
            if (optionListDelivery != null && CollectionUtil.isNotEmpty(optionListDelivery.getDeliveryBadgeList())) {
                for (SdpResourceVO resourceVO : optionListDelivery.getDeliveryBadgeList()) {
                    if (optionListDelivery.getDeliveryBadgeList().indexOf(resourceVO) == 0) {
                        SdpImageUtil.loadImage(deliveryBadge, resourceVO.getUrl(), resourceVO.getWidth(), resourceVO.getHeight(), data.isSoldOut());
                    } else if (optionListDelivery.getDeliveryBadgeList().indexOf(resourceVO) == 1) {
                        SdpImageUtil.loadImage(secondDeliveryIcon, resourceVO.getUrl(), resourceVO.getWidth(), resourceVO.getHeight(), data.isSoldOut());
                    }
                }
            }
            if (titleView.getResources() != null) {
                titleView.setTextColor(titleView.getResources().getColor(data.isSoldOut() ? com.telvilia.mobile.design.R.color.gray_line_bg_04 : com.telvilia.mobile.design.R.color.primary_black_text_02));
            }

            // Alpha runs from 0 to 255. Enabled items use full opacity, while disabled ones use
            // 41, about 16%, on the dimmed background. Both branches set it, so the alpha matches
            // the drawable that was just applied.
            if (enabled) {
                view.setBackgroundResource(data.isSoldOut() ? R.drawable.background_sdp_bundle_oos_option : R.drawable.background_sdp_bundle_option);
                view.getBackground().setAlpha(255);
            } else {
                view.setBackgroundResource(R.drawable.fashion_option_text_bg_dimmed);
                view.getBackground().setAlpha(41);
            }
        }
    }

    /**
     * Hides the six child views and unselects the root. bindData makes the title visible again
     * itself.
     */
    @Override
    public void reset() {
        titleView.setVisibility(GONE);
        finalPriceView.setVisibility(GONE);
        unitPriceView.setVisibility(GONE);
        deliveryBadge.setVisibility(GONE);
        secondDeliveryIcon.setVisibility(GONE);
        unitDiscountRateView.setVisibility(GONE);
        view.setSelected(false);
    }

    @NonNull
    @Override
    protected LinearLayout createView(@NonNull Context context, @NonNull ViewGroup parent) {
        // With attachToRoot false the inflated item is not added to parent here; parent only
        // supplies the layout params.
        view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.sdp_bundle_option, parent, false);
        titleView = view.findViewById(R.id.title);
        finalPriceView = view.findViewById(R.id.final_price);
        unitPriceView = view.findViewById(R.id.unit_price);
        unitDiscountRateView = view.findViewById(R.id.unit_discount_rate);
        deliveryBadge = view.findViewById(R.id.delivery_badge);
        secondDeliveryIcon = view.findViewById(R.id.second_delivery_icon);

        return view;
    }
}
