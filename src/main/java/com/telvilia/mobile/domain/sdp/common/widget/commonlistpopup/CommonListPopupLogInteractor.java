/*
 * Declares the callback through which the popup log interactor reports each logged list entity.
 */
package com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.CommonListEntity;

public interface CommonListPopupLogInteractor {
    public interface CallBack {
        void onEntityLogged(@NonNull CommonListEntity entity);
    }
}
