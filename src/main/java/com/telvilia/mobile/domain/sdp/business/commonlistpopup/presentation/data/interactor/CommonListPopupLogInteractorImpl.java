/*
 * Log interactor for the list popup that passes impression marks on to the registered callback. It
 * names the current view by the tracking referrer kept in the store.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.data.interactor;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;

public class CommonListPopupLogInteractorImpl extends BaseLogInteractor implements CommonListPopupLogInteractor {
    private CallBack trackerCallBack;
    private final ReferrerStore referrerStore;
    public CommonListPopupLogInteractorImpl(ReferrerStore referrerStore) {
        this.referrerStore = referrerStore;
    }

    @Override
    public void setTrackerLoggerCallBack(CallBack callBack) {
        // Replaces any earlier callback; passing null stops forwarding.
        trackerCallBack = callBack;
    }

    @Override
    protected SchemaModelBuilder createSchemaBuilder(LumberJackLogData logData, String s) {
        return null;
    }

    @Override
    protected void markForImpression(CommonListEntity commonListEntity) {
        // With no callback registered, impression marks are dropped silently.
        if (trackerCallBack != null) {
            this.trackerCallBack.markGroupWidgetForImpression(commonListEntity);
        }
    }

    @Override
    protected String getCurrentView() {
        // Read from the store on each call rather than cached here.
        return referrerStore.getTrackingReferrer();
    }
}
