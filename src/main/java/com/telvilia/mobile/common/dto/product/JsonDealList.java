/*
 * Response wrapper for a deal list that post-processes its payload when it is set. setRData stores
 * the DealListVO and then walks its deal list. Inside each MixedProductGroupEntity, it takes every
 * child that implements ModelStatus. Where the ResourceAdapter reports no group inner view type,
 * it copies the adapter's view type into that child's resource. A null payload or a null deal list
 * is stored with no further work.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class JsonDealList extends JsonResponse implements VO {
    @Nullable
    private DealListVO rData;

    /**
     * Returns early when the payload or its deal list is null. Otherwise only top-level
     * MixedProductGroupEntity entries are processed, and groups nested inside them are not
     * searched.
     */
    private void initMixedProductEntity() {
        if (rData == null) {
            return;
        }

        final List<CommonListEntity> dealList = rData.getDealList();
        if (dealList == null) {
            return;
        }

        for (CommonListEntity entity : dealList) {
            if (entity instanceof MixedProductGroupEntity) {
                setMixedItemLayoutInfo(((MixedProductGroupEntity) entity).getEntityList());
            }
        }
    }

    /**
     * Writes the view type only when the adapter reports no group inner view type, so an existing
     * value is kept. Entities other than ProductEntity and ProductVitaminEntity are left
     * unchanged.
     */
    private void setGroupInnerViewType(CommonListEntity item, ResourceAdapter adapter, String groupInnerViewType) {
        if (adapter.getGroupInnerViewType() == null) {
            if (item instanceof ProductEntity) {
                ((ProductEntity) item).getResource().setGroupInnerViewType(groupInnerViewType);
            } else if (item instanceof ProductVitaminEntity) {
                ((ProductVitaminEntity) item).getResource().setGroupInnerViewType(groupInnerViewType);
            }
        }
    }

    private void setMixedItemLayoutInfo(@Nullable List<CommonListEntity> entityList) {
        if (entityList == null) {
            return;
        }

        for (CommonListEntity item : entityList) {
            // Only ModelStatus entries are wrapped in a ResourceAdapter; all other entries are
            // skipped.
            if (!(item instanceof ModelStatus)) {
                continue;
            }

            final ResourceAdapter adapter = new ResourceAdapter(item);

            // GroupInnerViewType 설정
            setGroupInnerViewType(item, adapter, adapter.getViewType());
        }
    }

    /**
     * The field must be assigned before initMixedProductEntity runs, because that method reads
     * rData and not the parameter.
     */
    public void setRData(@Nullable final DealListVO rData) {
        this.rData = rData;

        // 혼합 상품 그룹 내 상품의 GroupInnerViewType 설정
        initMixedProductEntity();
    }

    @Nullable
    @Override
    public DealListVO getRdata() {
        return rData;
    }
}
