/*
 * Callback contract a list popup view uses to report back: a click, a replaced non-null entity
 * list, and the popup's dismissal, which may carry a navigation model or null.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.util;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.model.CommonListPopupNavigationModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ICommonListPopupEventHandler {
    void click();

    void onEntityListUpdated(@NotNull List<? extends CommonListEntity> entityList);

    void onPopupDismiss(@Nullable CommonListPopupNavigationModel commonListPopupNavigationModel);
}
