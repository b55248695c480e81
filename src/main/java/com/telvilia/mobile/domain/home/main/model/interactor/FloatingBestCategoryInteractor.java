/*
 * Finds the preference category link group in a list of home entities and records, for each
 * category link, the list position of an entity tagged with that category. When nothing is
 * selected, assignRanks searches for the group; otherwise it re-runs the indexing from the stored
 * position. Either way it then notifies the callback. selectedIndex persists across calls until
 * reset.
 */
package com.telvilia.mobile.domain.home.main.model.interactor;

import com.telvilia.mobile.common.domainmodel.category.HomeBestCategoryRepository;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;

import java.util.List;

public class FloatingBestCategoryInteractor implements FloatingCategoryInteractor {
    /**
     * Position of the preference category entity, or Integer.MIN_VALUE after reset; hasSelection
     * is true only for values of zero or more.
     */
    private int selectedIndex;
    private CallBack callBack;

    public FloatingBestCategoryInteractor() {
        initialize();
    }

    private void initialize() {
        reset();
    }

    /**
     * Scans from the given index to the end, reading each entity's preference category id
     * according to its type. It writes the position into the matching repository link only while
     * that link's index is zero or less, so the first positive position wins. For example,
     * entities at 5 and 9 sharing an id leave the link at 5. Entities without an id are skipped,
     * and any exception is logged before the scan continues.
     */
    private void assignLinkIndices(final int index, final List<CommonListEntity> entityList) {
        if (!CollectionUtil.isValidIndex(entityList, index)) {
            return;
        }

        String preferenceCategoryId = null;
        for (int linkIndex = index; linkIndex < entityList.size(); linkIndex++) {
            final CommonListEntity entity = entityList.get(linkIndex);
            try {
                preferenceCategoryId = null;
                if (entity instanceof BannerEntity) {
                    preferenceCategoryId = ((BannerEntity) entity).getExtras().getPreferenceCategoryId();
                } else if (entity instanceof LinkGroupEntity) {
                    final ResourceVO resourceVO = ((LinkGroupEntity) entity).getResourceVO();
                    if (resourceVO != null) {
                        preferenceCategoryId = resourceVO.getFloatingTitle().getPreferenceCategoryId();
                    }
                } else if (entity instanceof ProductBaseEntity) {
                    preferenceCategoryId = new ResourceAdapter(entity).getFloatingTitle().getPreferenceCategoryId();
                }
                if (preferenceCategoryId == null) {
                    continue;
                }
                final LinkVO linkVO = HomeBestCategoryRepository.getLink(preferenceCategoryId);
                if (linkVO != null && linkVO.getIndex() <= 0) {
                    linkVO.setIndex(linkIndex);
                }
            } catch (Exception e) {
                L.d(e.getMessage());
            }
        }
    }

    @Override
    public void assignRanks(final List<CommonListEntity> baseEntityList) {
        // An empty list clears the selection and reports Integer.MIN_VALUE to the callback before
        // returning.
        if (CollectionUtil.isEmpty(baseEntityList)) {
            reset();
            if (callBack != null) {
                callBack.onIndexChanged(selectedIndex);
            }
            return;
        }

        if (!hasSelection()) {
            for (int index = 0; index < baseEntityList.size(); index++) {
                final CommonListEntity entity = baseEntityList.get(index);
                try {
                    if (!((entity instanceof LinkGroupEntity))) {
                        continue;
                    }
                    // Only the first LinkGroupEntity with either preference category view type is
                    // taken; it seeds the repository links with the style's minimum count before
                    // the indexing runs.
                    if (entity.getCommonViewType() == CommonViewType.PREFERENCE_CATEGORY ||
                            entity.getCommonViewType() == CommonViewType.RDS_PREFERENCE_CATEGORY) {
                        selectedIndex = index;
                        HomeBestCategoryRepository.setLinks(((LinkGroupEntity) entity).getLinks(), ((LinkGroupEntity) entity).getStyle().getMinCount());
                        assignLinkIndices(selectedIndex, baseEntityList);
                        if (callBack != null) {
                            callBack.onPreferenceCategoryFound();
                        }
                        break;
                    }
                } catch (Exception e) {
                    L.d("Something wrong in subviewtype index " + index, e.getMessage());
                }
            }
        } else {
            // Once a selection exists, the group is not searched for again even if the list
            // changed; only the link positions are recomputed.
            assignLinkIndices(selectedIndex, baseEntityList);
            if (callBack != null) {
                callBack.onLinksReindexed();
            }
        }

        // Fires on every non-empty call, after onPreferenceCategoryFound or onLinksReindexed when
        // those fire; if no group was found, it reports Integer.MIN_VALUE.
        if (callBack != null) {
            callBack.onIndexChanged(selectedIndex);
        }
    }

    @Override
    public void setCallBack(final CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void reset() {
        selectedIndex = Integer.MIN_VALUE;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public boolean hasSelection() {
        return selectedIndex >= 0;
    }
}
