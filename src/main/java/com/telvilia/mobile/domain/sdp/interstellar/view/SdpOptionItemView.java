/*
 * Renders one row of a product option list for a single attribute value. A host calls reset() and
 * then one of three binders. bindVendorItem fills the full row: price, subscription price,
 * cash-back badge, delivery date text, stock text and restock button. bindAttributeDetail shows
 * the name plus a hint line styled by selection, and showValue shows the name plus a loading line.
 * showPrice fills the applied-discount area on its own and forwards logging data to the presenter.
 * Several bind steps only switch views on, so a reused row depends on reset() having hidden them
 * first.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpDeliveryInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpHeaderEntryListVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SdpOptionPresenter;
import com.telvilia.mobile.domain.sdp.util.SdpUtil;
import com.telvilia.mobile.foundation.mvp.MvpRelativeLayout;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;

import java.util.List;

/**
 * Only a Context constructor exists, so the row is built in code; lint's warning about the
 * constructors needed for XML inflation is suppressed.
 */
@SuppressLint("ViewConstructor")
public class SdpOptionItemView extends MvpRelativeLayout<SdpOptionItemInterface, SdpOptionPresenter> implements OptionItemViewInterface, SdpOptionItemInterface {
    /**
     * darkTextColor is used for names, selected hints and the enabled restock button.
     * lightTextColor is used for the disabled restock button. grayTextColor is used for unselected
     * hints and for the name once showLoadingHint runs.
     */
    static final int darkTextColor = WidgetUtil.parseColor("#111111");
    static final int lightTextColor = WidgetUtil.parseColor("#cccccc");
    static final int grayTextColor = WidgetUtil.parseColor("#888888");
    /**
     * These fields are filled by ButterKnife.bind in initView and set back to null by the
     * binding's unbind(); none of them is usable before initView or after unbind.
     */
    @BindView(R.id.item_image) ImageView itemImageView;
    @BindView(R.id.item_name) TextView itemNameView;
    @BindView(R.id.price) TextView priceView;
    @BindView(R.id.unit_price) TextView unitPriceView;
    @BindView(R.id.price_title) TextView priceTitleView;
    @BindView(R.id.delivery_img) ImageView deliveryImgView;

    @BindView(R.id.pdd_view) TextView pddView;

    @BindView(R.id.subscribe_price) TextView snsPriceView;
    @BindView(R.id.subscribe_unit_price) TextView snsUnitPriceView;
    @BindView(R.id.subscribe_title) TextView snsTitleView;
    @BindView(R.id.subscribe_icon) ImageView snsIconView;
    @BindView(R.id.subscribe_discount) TextView snsDiscountView;
    @BindView(R.id.stock_count) TextView stockCountView;
    @BindView(R.id.loading_hint) TextView loadingHintView;
    @BindView(R.id.unavailable_hint) TextView unavailableHintView;
    @BindView(R.id.button_restock) TextView restockBtn;
    @BindView(R.id.price_layout) ViewGroup priceLayout;
    @BindView(R.id.sns_layout) ViewGroup snsLayout;
    @BindView(R.id.content) RelativeLayout content;
    @BindView(R.id.unit_discount_rate) TextView unitDiscountRate;
    @BindView(R.id.applied_discount)
    ViewGroup appliedDiscountLayout;

    @BindView(R.id.cash_back_container) LinearLayout cashBackContainer;
    @BindView(R.id.cash_iv) ImageView cashIv;
    @BindView(R.id.cash_back_tv) TextView cashBackTv;

    /**
     * Inflation and binding happen here, so every bound view exists when the constructor returns,
     * as long as the context is non-null.
     */
    public SdpOptionItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Dereferences getOptionListPrice() without a check, so callers must supply a vendor item with
     * a list price. Each text is marked with the sold-out flag. The delivery badge is loaded last,
     * and bindVendorItem can then dim it.
     */
    private void bindPriceInfo(@NonNull final SdpVendorItemVO vo) {
        final PriceExpressionDTO price = vo.getOptionListPrice();
        priceLayout.setVisibility(VISIBLE);
        SdpTextUtil.setTextAttributesWithFlag(priceView, price.getFinalPrice(), vo.isSoldOut());
        SdpTextUtil.setTextAttributesWithFlag(unitPriceView, price.getFinalUnitPrice(), vo.isSoldOut());
        SdpTextUtil.setTextAttributesWithFlag(priceTitleView, price.getFinalPriceTitle(), vo.isSoldOut());
        SdpTextUtil.setTextAttributesWithFlag(unitDiscountRate, price.getUnitDiscountRate(), vo.isSoldOut());

        bindDeliveryImage(vo);
    }

    /**
     * A null subscription price returns before anything is shown, leaving the subscription area as
     * reset() left it.
     */
    private void bindSubscribePrice(@NonNull final SdpVendorItemVO vendorItem) {
        final PriceExpressionDTO price = vendorItem.getOptionListSubscribePrice();

        if (price == null) {
            return;
        }
        snsLayout.setVisibility(VISIBLE);
        SdpTextUtil.setTextAttributesWithFlag(snsPriceView, price.getFinalPrice(), vendorItem.isSoldOut());
        SdpTextUtil.setTextAttributesWithFlag(snsUnitPriceView, price.getFinalUnitPrice(), vendorItem.isSoldOut());
        SdpTextUtil.setTextAttributesWithFlag(snsTitleView, price.getFinalPriceTitle(), vendorItem.isSoldOut());

        // The discount text is set without the sold-out flag; sold-out dimming for it comes only
        // from the alpha below, 0.3 when sold out and 1 otherwise.
        if (vendorItem.getSubscribeInfo() != null && vendorItem.getSubscribeInfo().getDiscountRateMessage() != null) {
            SdpTextUtil.setTextAttributesWithFlag(snsDiscountView, vendorItem.getSubscribeInfo().getDiscountRateMessage(), false);
        }

        final float alpha = vendorItem.isSoldOut() ? 0.3f : 1;
        snsDiscountView.setAlpha(alpha);

        if (vendorItem.getSubscribeInfo() == null) {
            // 아이콘 정보가 없는 경우, 감추기
            snsIconView.setVisibility(GONE);
            return;
        }

        final String url = vendorItem.getSubscribeInfo().getOptionListBadgeUrl();
        SdpImageUtil.loadImage(snsIconView, url, 0, 0, false);
        snsIconView.setAlpha(1.0f);
        // Alpha is restored to 1 here, and the sold-out block in bindVendorItem, which runs
        // afterwards, lowers it again. An empty badge URL hides the icon.
        if (StringUtil.isNotEmpty(url)) {
            ImageLoader.getInstance().load(url).into(snsIconView);
            snsIconView.setVisibility(VISIBLE);
        } else {
            snsIconView.setVisibility(GONE);
        }
    }

    /**
     * Returns only the first badge of the delivery list, and null when the delivery info is
     * missing or its badge list is empty.
     */
    @Nullable
    private SdpResourceVO findDeliveryBadge(final @NonNull SdpVendorItemVO vendor) {
        if (vendor.getOptionListDelivery() != null && CollectionUtil.isNotEmpty(vendor.getOptionListDelivery().getDeliveryBadgeList())) {
            return vendor.getOptionListDelivery().getDeliveryBadgeList().get(0);
        }

        return null;
    }

    /**
     * Inflates the row layout with this view as root and binds fields against it. Sets full-width,
     * wrap-height params, 16dp padding on every side and a selector background. A null context
     * returns early and leaves every bound field null.
     */
    private void initView(@Nullable final Context context) {
        if (context == null) {
            return;
        }

        final View view = RelativeLayout.inflate(context, R.layout.sdp_view_item_option, this);
        ButterKnife.bind(this, view);

        this.setLayoutParams(new ViewGroup.MarginLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));

        int padding = WidgetUtil.dpToPx(16);
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(R.drawable.brand_sdp_option_list_selector_dls);
    }

    /**
     * The image is shown at full alpha whenever a URL is present, clearing dimming from an earlier
     * bind; later steps may dim it again. The row's selected state comes from the attribute
     * itself, not from any caller flag.
     */
    private void bindItemInfo(@NonNull final SdpAttributeDetailVO attribute, @Nullable final String imageUrl) {
        if (StringUtil.isNotEmpty(imageUrl)) {
            itemImageView.setVisibility(VISIBLE);
            itemImageView.setAlpha(1.0f);
            ImageLoader.getInstance().load(imageUrl).into(itemImageView);
        } else {
            itemImageView.setVisibility(GONE);
        }

        itemNameView.setText(attribute.getName());
        itemNameView.setTextColor(darkTextColor);
        setSelected(attribute.isSelected());
    }

    /**
     * The cash-back row is hidden for sold-out items and when there is no reward badge. The left
     * icon is resized from dp only when both its width and height are non-zero and a context
     * exists; otherwise the loader's default sizing applies.
     */
    private void bindCashBack(@NonNull final SdpVendorItemVO vendorItem) {
        if (vendorItem.isSoldOut()) {
            cashBackContainer.setVisibility(GONE);
            return;
        }
        if (vendorItem.getRewardCashBadge() == null) {
            cashBackContainer.setVisibility(GONE);
            return;
        }

        cashBackContainer.setVisibility(VISIBLE);

        ImageVO leftIcon = vendorItem.getRewardCashBadge().getLeftIcon();
        if (leftIcon != null && !TextUtils.isEmpty(leftIcon.getUrl())) {
            cashIv.setVisibility(VISIBLE);
            ImageOption imageOption = ImageLoader.getInstance().load(vendorItem.getRewardCashBadge().getLeftIcon().getUrl());
            Context context = getContext();
            if (leftIcon.getWidth() != 0 && leftIcon.getHeight() != 0 && context != null) {
                imageOption.resize(Dp.toPx(leftIcon.getWidth(), context), Dp.toPx(leftIcon.getHeight(), context));
            }
            imageOption.into(cashIv);
        } else {
            cashIv.setVisibility(GONE);
        }

        SdpTextUtil.setTextAttributes(cashBackTv, vendorItem.getRewardCashBadge().getText());
    }

    /**
     * Always grays the item name, whatever hint color the caller picks. The stock message is shown
     * only when non-empty, and a visible image is dimmed to 0.3. setTextSize takes sp, so the
     * callers' 14 and 12 are scaled sizes.
     */
    private void showLoadingHint(@Nullable final String text, @Nullable final List<TextAttributeVO> stockMessage, @ColorInt final int loadingHintTextColor, final int textSize, final int typeFace) {
        itemNameView.setTextColor(grayTextColor);

        loadingHintView.setTextColor(loadingHintTextColor);
        loadingHintView.setText(text);
        loadingHintView.setTextSize(textSize);
        loadingHintView.setTypeface(null, typeFace);
        loadingHintView.setVisibility(VISIBLE);

        if (CollectionUtil.isNotEmpty(stockMessage)) {
            unavailableHintView.setVisibility(VISIBLE);
            unavailableHintView.setText(SpannedUtil.toSpanned(stockMessage));
        }

        if (itemImageView.getVisibility() == VISIBLE) {
            // 이미지가 제공되는 경우, 이미지 투명도 처리
            itemImageView.setAlpha(0.3f);
        }
    }

    /**
     * Any other value, for example 0, hides the button. The enabled flag is set in both visible
     * branches, so a reused row never keeps a stale enabled state.
     */
    private void bindRestockButton(final int restock) {
        if (restock == 1) {
            // restock request already submitted
            restockBtn.setText(R.string.submission_complete);
            restockBtn.setEnabled(false);
            restockBtn.setTextColor(lightTextColor);
            restockBtn.setVisibility(VISIBLE);
        } else if (restock == 2) {
            // restock request can be made
            restockBtn.setText(R.string.restock_message);
            restockBtn.setEnabled(true);
            restockBtn.setTextColor(darkTextColor);
            restockBtn.setVisibility(VISIBLE);
        } else {
            restockBtn.setVisibility(GONE);
        }
    }

    /**
     * Returns without touching visibility when there is no badge or its URL is empty, so the image
     * stays hidden from reset(). The resize is skipped when either dimension is 0 or there is no
     * context.
     */
    private void bindDeliveryImage(final @NonNull SdpVendorItemVO vendor) {
        final SdpResourceVO deliveryBadge = findDeliveryBadge(vendor);
        if (deliveryBadge == null) {
            return;
        }
        final String url = deliveryBadge.getUrl();
        if (StringUtil.isEmpty(url)) {
            return;
        }
        final int width = deliveryBadge.getWidth();
        final int height = deliveryBadge.getHeight();

        deliveryImgView.setVisibility(VISIBLE);
        final ImageOption option = ImageLoader.getInstance().load(url);
        Context context = getContext();
        if (width != 0 && height != 0 && context != null) {
            option.resize(Dp.toPx(width, context), Dp.toPx(height, context));
        }
        option.into(deliveryImgView);
    }

    @Override
    public void reset() {
        itemImageView.setVisibility(GONE);
        priceView.setVisibility(GONE);
        unitPriceView.setVisibility(GONE);
        priceTitleView.setVisibility(GONE);
        deliveryImgView.setVisibility(GONE);
        pddView.setVisibility(GONE);
        deliveryImgView.setAlpha(1.0f);
        priceLayout.setVisibility(GONE);

        snsPriceView.setVisibility(GONE);
        snsUnitPriceView.setVisibility(GONE);
        snsTitleView.setVisibility(GONE);
        snsDiscountView.setVisibility(GONE);
        snsIconView.setVisibility(GONE);
        snsLayout.setVisibility(GONE);

        snsDiscountView.setAlpha(1.0f);
        snsIconView.setAlpha(1.0f);
        stockCountView.setVisibility(GONE);
        loadingHintView.setVisibility(GONE);
        unavailableHintView.setVisibility(GONE);
        restockBtn.setVisibility(GONE);

        cashBackContainer.setVisibility(GONE);
        cashIv.setVisibility(GONE);
        cashBackTv.setVisibility(GONE);
    }

    @Override
    public void bindVendorItem(@NonNull final SdpAttributeDetailVO attribute, @NonNull final SdpVendorItemVO vendorItem, @Nullable final String imageUrl) {
        bindItemInfo(attribute, imageUrl);
        bindPriceInfo(vendorItem);
        bindSubscribePrice(vendorItem);
        bindCashBack(vendorItem);

        // PDD
        SdpDeliveryInfo deliveryInfo = vendorItem.getOptionListDelivery();
        // The delivery date line is set only when descriptions exist; for sold-out items it is
        // hidden again below.
        if (deliveryInfo != null) {
            List<TextAttributeVO> descriptionList = deliveryInfo.getDeliveryDateDescriptions();
            if (CollectionUtil.isNotEmpty(descriptionList)) {
                SdpTextUtil.setTextAttributesWithFlag(pddView, descriptionList, vendorItem.isSoldOut());
            }
        }

        // 재고 수량
        SdpTextUtil.setTextAttributes(stockCountView, vendorItem.getOptionStockStatus());

        // 아이템 선택 가능한 상태인지에 따라 UI 를 업데이트 한다.
        if (vendorItem.isSoldOut()) {
            // For sold-out items the name stays dark, unlike the gray set by showLoadingHint. The
            // image, delivery badge and both subscription badges drop to 0.3 alpha.
            itemNameView.setTextColor(darkTextColor);
            if (itemImageView.getVisibility() == VISIBLE) {
                itemImageView.setAlpha(0.3f);
            }

            deliveryImgView.setAlpha(0.3f);
            snsDiscountView.setAlpha(0.3f);
            snsIconView.setAlpha(0.3f);
            pddView.setVisibility(GONE);
        }

        // 재입고 버튼이 필요한 아이템인지 확인
        bindRestockButton(vendorItem.getOosRestock());
    }

    @Override
    public void showPrice(@Nullable PriceExpressionDTO price, boolean isSoldOut) {
        appliedDiscountLayout.removeAllViews();
        if (price == null) {
            appliedDiscountLayout.setVisibility(GONE);
            return;
        }

        final List<SdpHeaderEntryListVO> appliedDiscounts = price.getAppliedDiscounts();
        if (CollectionUtil.isNotEmpty(appliedDiscounts)) {
            for (final SdpHeaderEntryListVO vo : appliedDiscounts) {
                if (vo == null) {
                    continue;
                }

                if (CollectionUtil.isEmpty(vo.getContents())) {
                    continue;
                }

                final FlowLayoutV2 layout = SdpUtil.createFlowLayout(vo.getContents(), getContext(), isSoldOut, null);
                if (layout != null) {
                    appliedDiscountLayout.addView(layout);
                }
            }
            appliedDiscountLayout.setVisibility(VISIBLE);
        } else {
            appliedDiscountLayout.setVisibility(GONE);
        }

        getPresenter().sendOptionListLog(price.getOptionListLogging());
    }

    @Override
    public void showValue(@NonNull SdpAttributeDetailVO attribute, @Nullable String imageUrl) {
        bindItemInfo(attribute, imageUrl);

        loadingHintView.setText(getContext().getString(R.string.sdp_option_loading));
        loadingHintView.setTextColor(darkTextColor);
        loadingHintView.setTextSize(12);
        loadingHintView.setTypeface(null, Typeface.NORMAL);
        loadingHintView.setVisibility(VISIBLE);
    }

    @NonNull
    @Override
    public SdpOptionPresenter createPresenter() {
        return new SdpOptionPresenter(getContext().hashCode());
    }

    @Override
    public void bindAttributeDetail(@NonNull SdpAttributeDetailVO attribute, @NonNull String loadingHint, @Nullable List<TextAttributeVO> stockMessage, @Nullable String imageUrl, boolean isSelected) {
        bindItemInfo(attribute, imageUrl);

        if (isSelected) {
            showLoadingHint(loadingHint, stockMessage, darkTextColor,14, Typeface.BOLD);
        } else {
            showLoadingHint(loadingHint, stockMessage, grayTextColor,12, Typeface.NORMAL);
        }
    }
}
