/*
 * Shows or hides the seller information block of a product page as the event bus delivers delivery
 * updates, and opens the seller store help page on request. The presenter looks up its model from
 * InstanceManager by the hash code given at construction. The handlers registered in initViews
 * read price info and the benefit flag from that model. A reset event empties and hides the block,
 * while a delivery update decides visibility and binds the labels. openHelpUrl reads the delivery
 * info stored on the model rather than the last event payload.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import android.net.Uri;

import com.telvilia.mobile.common.dto.product.ProductDeliveryDateType;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.view.v3.SellerInfoViewInterface;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SellerInfoViewPresenter extends SdpPresenter<SellerInfoViewInterface, SdpModel> {

    public SellerInfoViewPresenter(final int instanceHashCode) {
        super(instanceHashCode);
    }

    @Override
    protected SdpModel provideModel(final int instanceHashCode) {
        return InstanceManager.getModel(instanceHashCode);
    }

    @Override
    protected void initViews() {
        subscribe(Action.RESET_STATUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                view().hideContent();
                view().setVisible(false);
            }
        });
        subscribe(Action.DELIVERY_UPDATED, new ActionCallback<DeliveryDateInfo>() {
            @Override
            public void onAction(final DeliveryDateInfo deliveryDateInfo) {
                final BrandPriceInfoEntity brandPriceInfoEntity = model().getPriceInfo();
                /**
                 * OOS 상태일 때 판매업체 배송이면 업체정보 미노출
                 */
                if (brandPriceInfoEntity == null || !CollectionUtil.isNotEmpty(deliveryDateInfo.getSellerName())) {
                    view().setVisible(false);
                } else if (brandPriceInfoEntity.isOos() && deliveryDateInfo.getVendorItemDeliveryType() == ProductDeliveryDateType.VENDOR_DELIVERY) {
                    view().setVisible(false);
                } else {
                    view().setVisible(true);
                    // Labels are ordered prefix first: a one-entry seller name label list and a
                    // one-entry name list give a two-entry list, label then name.
                    List<TextAttributeVO> label = new ArrayList<>();
                    if (CollectionUtil.isNotEmpty(deliveryDateInfo.getSellerNameLabel())) {
                        label.addAll(deliveryDateInfo.getSellerNameLabel());
                    }
                    label.addAll(deliveryDateInfo.getSellerName());

                    // The badge is passed only when the model's benefit flag is set, otherwise
                    // null, which matches what isBadgeShown reports.
                    view().bindSellerInfo(label, deliveryDateInfo.getSellerStoreLabel(),
                            model().isBenefitDefault() ? deliveryDateInfo.getSellerBadge(): null,
                            brandPriceInfoEntity.isOos());

                    // An impression log is sent on every update that ends with the block shown, so
                    // repeated delivery updates send repeated impressions.
                    rxBus.publish(getLogTag(), Action.SEND_VIEW_LOG, LogKey.SELLER_LINK_IMPRESSION);
                }
            }
        });
    }

    public void openHelpUrl() {
        // Reads the delivery info held on the model, and a null value ends the call without
        // opening anything.
        DeliveryDateInfo deliveryDateInfo = model().getDeliveryDateInfo2();

        if (deliveryDateInfo == null) {
            return;
        }

        // Only the first store label is consulted for the help link.
        final List<TextAttributeVO> canteen = deliveryDateInfo.getSellerStoreLabel();

        if (canteen == null) {
            return;
        }

        TextAttributeVO canteenTag = canteen.get(0);

        if (canteenTag == null) {
            return;
        }

        String url = canteenTag.getHelpUrl();

        if (StringUtil.isEmpty(url)) {
            return;
        }

        // When a recommendation URL is present, it travels as the recommendationUrl query
        // parameter appended to the help URL, with Uri.Builder encoding its value; otherwise the
        // help URL opens unchanged.
        String recommendationUrl = model().getApiUrlInfo2().getVendorRecommendationUrl();
        if (StringUtil.isNotEmpty(recommendationUrl)) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("recommendationUrl", recommendationUrl);
            url = builder.toString();
        }

        view().openScheme(url);
        // The click log follows the open and is skipped whenever any early return above fires.
        rxBus.publish(getLogTag(), Action.SEND_EVENT_LOG, LogKey.SELLER_LINK_CLICK);
    }

    public boolean isBadgeShown() {
        return model().isBenefitDefault();
    }

}
