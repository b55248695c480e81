/*
 * Decides whether to show the gold box widget. resolveVitaminEntity finds the first timer carousel
 * group and its first selectable, available product. shouldShow combines that product with an
 * active flag, home visibility and a cooldown kept in shared preferences. scheduleNextShow pushes
 * the cooldown two hours ahead.
 */
package com.telvilia.mobile.domain.home.main.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.domain.home.HomeSharedPref;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Calendar;
import java.util.List;

public class GoldBoxWidgetInteractorImpl implements GoldBoxWidgetInteractor {
    private boolean active = false;
    /**
     * Position of the timer carousel group in the last scanned list; it is set even when that
     * group has no selectable product, and stays 0 if no group is ever found.
     */
    private int selectionIndex = 0;
    @Nullable
    private ProductVitaminEntity vitaminEntity;

    @Nullable
    private ProductVitaminEntity findGoldBoxEntity(@Nullable List<CommonListEntity> entities) {
        if (CollectionUtil.isEmpty(entities)) {
            return null;
        }
        // Counts every entity, not only groups, so it matches the list position; only the first
        // matching group is examined, and a null result from it ends the search.
        int index = 0;
        for (CommonListEntity entity : entities) {
            if ((entity instanceof MixedProductGroupEntity)) {
                MixedProductGroupEntity mixedProductGroupEntity = (MixedProductGroupEntity) entity;
                if (CommonViewType.ITEM_FEED_TIMER_CAROUSEL.value().equals(mixedProductGroupEntity.getDataType())) {
                    this.selectionIndex = index;
                    ProductVitaminEntity vitaminEntity = findSelectableVitamin(mixedProductGroupEntity.getEntityList());
                    return vitaminEntity;
                }
            }
            index++;
        }
        return null;
    }

    private boolean isUnavailable(@NonNull DisplayItemData product) {
        boolean hasUnavailableText = StringUtil.isNotEmpty(product.getUnavailableText());
        boolean isExpired = product.getExpirationInfo() != null ? product.getExpirationInfo().getExpired() : false;
        return hasUnavailableText || isExpired;
    }

    @Nullable
    private ProductVitaminEntity findSelectableVitamin(@Nullable List<CommonListEntity> entities) {
        if (CollectionUtil.isEmpty(entities)) {
            return null;
        }

        for (CommonListEntity entity : entities) {
            if ((entity instanceof ProductVitaminEntity)) {
                ProductVitaminEntity productEntity = (ProductVitaminEntity)entity;
                // Picks the first product whose resource selection mask equals 2 and that has
                // neither unavailable text nor an expired flag.
                if (productEntity.getResource() != null &&
                        productEntity.getResource().getSelectionMask() == 2 &&
                        !isUnavailable(new DisplayItemData(productEntity))){
                    return productEntity;
                }
            }
        }
        return null;
    }

    @Override
    public boolean shouldShow(boolean homeVisible) {
        return isActive() && homeVisible && isCooldownOver() && vitaminEntity != null;
    }

    @Override
    public void resolveVitaminEntity(@Nullable List<CommonListEntity> entities) {
        // Once found, the entity is never replaced; while it is null, each call rescans, so a
        // later list can still supply it.
        if (vitaminEntity == null) {
            vitaminEntity = findGoldBoxEntity(entities);
        }
    }

    @Override
    public int getSelectionIndex() {
        return selectionIndex;
    }

    @Nullable
    @Override
    public ProductVitaminEntity getVitaminEntity() {
        return vitaminEntity;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isCooldownOver() {
        // True once now reaches the stored next-show time. For example, scheduleNextShow called at
        // 10:00 stores 12:00, so a check at 11:59 fails and one at 12:00 passes.
        return HomeSharedPref.getGoldBoxWidgetExposureNextTime() <= Calendar.getInstance()
                .getTimeInMillis();
    }

    @Override
    public void scheduleNextShow() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR, SHOW_AFTER_HOUR);
        HomeSharedPref.setGoldBoxWidgetExposureNextTime(calendar.getTimeInMillis());
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }
}
