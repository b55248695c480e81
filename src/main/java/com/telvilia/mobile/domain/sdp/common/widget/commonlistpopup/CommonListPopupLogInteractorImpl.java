/*
 * Popup log interactor that takes the current URL from the ReferrerStore and passes each entity
 * log the base class handles to an optional CallBack. The presenter sets itself as that CallBack.
 */
package com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;

public class CommonListPopupLogInteractorImpl extends BaseLogInteractor implements CommonListPopupLogInteractor {

    /**
     * Stays null until setCallBack is called. While it is null, entity logs go nowhere.
     */
    @Nullable
    private CommonListPopupLogInteractor.CallBack callback;
    private final ReferrerStore referrerStore;

    public CommonListPopupLogInteractorImpl(ReferrerStore referrerStore) {
        this.referrerStore = referrerStore;
    }

    @NonNull
    @Override
    protected String getCurrentUrl() {
        return referrerStore.getCurrentUrl();
    }

    @Override
    @Nullable
    protected SchemaModelBuilder createSchemaModelBuilder(@Nullable final LumberJackLogData data, @Nullable final String landingUrl) {
        // Returns null, so no schema model builder is supplied for any log data or landing URL.
        return null;
    }

    @Override
    protected void handleEntityLog(@NonNull final CommonListEntity entity) {
        // Forwards the entity only when a callback is set. Otherwise the entity log is dropped
        // silently.
        if (callback != null) {
            callback.onEntityLogged(entity);
        }
    }

    public void setCallBack(@Nullable CommonListPopupLogInteractor.CallBack callback) {
        this.callback = callback;
    }
}
