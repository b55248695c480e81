/*
 * Carousel widget contract that joins the common widget entity with GroupBase. It exposes items,
 * list footer, group header and footer, and group style, all of which may be null.
 */
package com.telvilia.mobile.domain.mlp.entity.local;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.GroupBase;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.MlpCommonWidgetEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface MlpCarouselEntity extends MlpCommonWidgetEntity, GroupBase {

    @Override
    @Nullable
    List<CommonListEntity> getEntityList();

    @Override
    @Nullable
    HeaderVO getGroupFooter();

    @Override
    @Nullable
    HeaderVO getGroupHeader();

    @Override
    @Nullable
    StyleVO getGroupStyle();

    /**
     * @return 캐로셀에서 표시할 항목들의 리스트
     */
    @Nullable
    List<CommonListEntity> getItems();

    @Nullable
    HeaderVO getListFooter();

    /**
     * Static default bodies. The list header default always returns null; the other defaults call
     * the matching method on the given entity.
     */
    final class DefaultImpls {
        @Nullable
        public static HeaderVO getListHeader(MlpCarouselEntity $this) {
            return null; // 헤더 미표시
        }

        @Nullable
        public static StyleVO getStyle(MlpCarouselEntity $this) {
            return $this.getStyle();
        }

        @Nullable
        public static List getItems(MlpCarouselEntity $this) {
            // Returns the entity's own item list as is, which may be null.
            return $this.getItems();
        }

        @Nullable
        public static HeaderVO getListFooter(MlpCarouselEntity $this) {
            return $this.getListFooter();
        }
    }
}
