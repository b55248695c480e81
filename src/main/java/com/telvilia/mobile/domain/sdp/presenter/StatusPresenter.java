/*
 * Drives the stock status area of a product page from bus events, using the model looked up by
 * instance hash code. A reset clears and hides the area. View initialisation shows the model's
 * invalid message with the default icon when the model is marked invalid. Each price update sets
 * visibility, messages and icon from the stock status.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.view.v3.StatusInterface;

public class StatusPresenter extends SdpPresenter<StatusInterface, SdpModel> {

    public StatusPresenter(final int instanceHashCode) {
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
                view().hideStatus();
                view().setVisible(false);
            }
        });
        subscribe(Action.INIT_VIEW, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                // A valid model leaves the area untouched here, and a later price update decides
                // its visibility.
                if (model().invalid) {
                    view().bindStatusMessages(model().getMiscellaneous().invalidMessage, null);
                    view().showDefaultIcon();
                    view().setVisible(true);
                }
            }
        });
        subscribe(Action.PRICE_UPDATED, new ActionCallback<BrandPriceInfoEntity>() {
            @Override
            public void onAction(final BrandPriceInfoEntity priceInfo) {
                // Shown for every stock status other than "ENOUGH_STOCK", a null status included,
                // because equals is called on the constant.
                view().setVisible(!"ENOUGH_STOCK".equals(priceInfo.getStockStatus()));
                view().bindStatusMessages(priceInfo.getStockStatusExp(), priceInfo.getRemainStockExp());
                // The stock badge is passed only when the benefit flag is set, otherwise null,
                // matching isBadgeShown.
                view().bindStatusIcon(priceInfo.getStockStatus(), model().isBenefitDefault() ? priceInfo.getStockBadge(): null, priceInfo.isOos());
            }
        });
    }

    public boolean isBadgeShown() {
        return model().isBenefitDefault();
    }

}
