/*
 * Lets a caller register a callback that receives each list entity marked for impression logging.
 * Null is accepted.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.data.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;

public interface CommonListPopupLogInteractor {
    void setTrackerLoggerCallBack(@Nullable CallBack callBack);

    interface CallBack {
        void markGroupWidgetForImpression(@NonNull final CommonListEntity bundle);
    }
}
