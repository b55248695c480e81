/*
 * Lists what the store-list presenter may ask of its screen: show or add list entities, toggle the
 * refresh spinner, and follow landing links. It can also read scroll position and update the
 * section header and the bottom button.
 */
package com.telvilia.mobile.domain.eats.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.domain.eats.dto.entity.EatsSimplyEntity;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

public interface EatsStoreListMvpView extends MvpView {

    /**
     * The fragment passes isClear unchanged to the adapter's setItems.
     */
    void setEntityData(@Nullable List<CommonListEntity> eats, boolean isClear);

    void showLoading(boolean isLoading);

    void handleScheme(@NonNull final EatsSimplyEntity store);

    int getUnScrolledVisibleViewCount();

    void updatePageSectionHeader(@Nullable SectionVO section);

    void bindBottomButton(@Nullable LinkVO linkVO);

    void updateBottomButtonVisibility(boolean isVisible);

    void requestVisiblePosition();

    void handleScheme(@NonNull final String landingUrl);
}
