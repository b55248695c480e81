/*
 * Contract for a cart section filled asynchronously: it exposes an entity list and a request URL,
 * either of which may be null, and it accepts DealListVO or SingleUWidgetVO data.
 */
package com.telvilia.mobile.domain.cart.dto;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.SingleUWidgetVO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface CartAyncSection {
    @Nullable
    List<CommonListEntity> getEntityList();

    @Nullable
    String getRequestUrl();

    void setData(@Nullable DealListVO dealListVO);

    void setSingleUWidgetVO(@Nullable SingleUWidgetVO singleUWidgetVO);

    final class DefaultImpls {
        /**
         * Static default for setSingleUWidgetVO that does nothing with the section or the value.
         */
        public static void setSingleUWidgetVO(CartAyncSection section, SingleUWidgetVO vo) {
        }
    }
}
