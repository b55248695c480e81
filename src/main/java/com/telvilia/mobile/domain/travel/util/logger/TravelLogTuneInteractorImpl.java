/*
 * Sends one "ViewProduct" funnel event for a product id through the shared funnel logger. A flag
 * limits each instance to a single send, so later views handled by the same interactor are not
 * logged again.
 */
package com.telvilia.mobile.domain.travel.util.logger;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.fluent.funnel.FunnelItem;
import com.telvilia.mobile.common.logger.fluent.funnel.FunnelModel;
import com.telvilia.mobile.domain.travel.legacy.guell.model.interactor.TravelLogTuneInteractor;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelLogTuneInteractorImpl implements TravelLogTuneInteractor {
    /**
     * Becomes false after the first logged product and never becomes true again for this instance.
     */
    private boolean isNotLogged = true;

    @Override
    public void logViewProduct(final String productId) {
        // An empty id does not use up the flag, so a later call with a real id still logs.
        if (isNotLogged && !StringUtil.isEmpty(productId)) {
            isNotLogged = false;

            final List<FunnelItem> funnelItemList = new ArrayList<>();
            final FunnelItem funnelItem = new FunnelItem(productId);
            funnelItemList.add(funnelItem);

            FunnelModel funnelModel = new FunnelModel();
            funnelModel.setFunnelItems(funnelItemList);
            funnelModel.setEventName("ViewProduct");

            FluentLogger.getInstance().getFunnelLogger().sendViewProduct(funnelModel);
        }
    }
}
