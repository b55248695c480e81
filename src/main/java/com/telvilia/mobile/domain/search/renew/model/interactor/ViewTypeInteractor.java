/*
 * Decides which view type product entities use, from a selected type and a list of toggles.
 * setViewToggles reconciles the selection with the new toggles, getEffectiveViewType picks the
 * type to use, and applyViewType stamps it onto product entities in place. A CLEAR_ALL reset drops
 * the selection so the first toggle's type wins again.
 */
package com.telvilia.mobile.domain.search.renew.model.interactor;

import com.telvilia.mobile.common.domainmodel.search.FilterResetType;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewTypeInteractor {

    private CommonViewType selectedViewType;
    private List<ViewToggleVO> viewToggles;

    /**
     * Example: a selection matching neither of toggles with types A then B is replaced by the type
     * found for A; no toggles or no selection leaves it as is.
     */
    private void resolveSelectedViewType() {
        if (selectedViewType == null || !CollectionUtil.isNotEmpty(getViewToggles())) {
            return;
        }

        boolean viewTypeNotExists = true;
        for (ViewToggleVO viewToggle : getViewToggles()) {
            if (selectedViewType.value().equals(viewToggle.getType())) {
                viewTypeNotExists = false;
                break;
            }
        }

        if (viewTypeNotExists) {
            selectedViewType = CommonViewType.findCommonViewType(getViewToggles().get(0).getType());
        }
    }

    /**
     * Null or empty input yields a new empty list; otherwise entities are changed in place and the
     * same list comes back, with other entity kinds untouched.
     */
    public List<CommonListEntity> applyViewType(List<CommonListEntity> entities) {
        if (CollectionUtil.isEmpty(entities)) {
            return new ArrayList<>();
        }

        CommonViewType effectiveViewType = getEffectiveViewType();
        for (CommonListEntity entity : entities) {
            if (entity instanceof ProductEntity) {
                ((ProductEntity) entity).setViewType(effectiveViewType);
            } else if (entity instanceof ProductVitaminEntity) {
                ((ProductVitaminEntity) entity).setViewType(effectiveViewType);
            }
        }

        return entities;
    }

    public CommonViewType getEffectiveViewType() {
        CommonViewType viewType;

        // Empty toggles force DEFAULT_V2 even when a type is selected.
        if (CollectionUtil.isEmpty(getViewToggles())) {
            viewType = CommonViewType.DEFAULT_V2;
        } else if (selectedViewType != null) {
            viewType = selectedViewType;
        } else {
            viewType = CommonViewType.findCommonViewType(getViewToggles().get(0).getType());
        }

        return viewType;
    }

    public List<ViewToggleVO> getViewToggles() {
        return viewToggles;
    }

    public void onFilterReset(FilterResetType resetType) {
        selectedViewType = FilterResetType.CLEAR_ALL == resetType ? null : selectedViewType;
    }

    public void setSelectedViewType(CommonViewType commonViewType) {
        this.selectedViewType = commonViewType;
    }

    public void setViewToggles(List<ViewToggleVO> viewToggles) {
        this.viewToggles = viewToggles;

        resolveSelectedViewType();
        // After this the selection equals the effective type, so with no toggles it becomes
        // DEFAULT_V2.
        selectedViewType = getEffectiveViewType();
    }
}
