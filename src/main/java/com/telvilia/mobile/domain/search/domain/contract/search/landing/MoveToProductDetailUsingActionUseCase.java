/*
 * Declares a use case that converts a MoveToProductDetailVO action, together with a product, a
 * view type and an optional size, into a non-null search router event.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.landing;

import com.telvilia.front.datamodel.common.definition.action.MoveToProductDetailVO;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.SizeVO;
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * MoveToProductDetailVO action으로부터 SDP 라우팅 이벤트를 생성한다.
 */
public interface MoveToProductDetailUsingActionUseCase extends UseCase {
    /**
     * Only sizeVO may be null; action, product and viewType are required.
     */
    @NotNull
    SearchRouterEvent invoke(
            @NotNull MoveToProductDetailVO action,
            @NotNull LegoProductEntity product,
            @NotNull CommonViewType viewType,
            @Nullable SizeVO sizeVO
    );

    /**
     * Nested abstract class that declares no members, so it can be instantiated only through a
     * subclass.
     */
    abstract class Result {
    }
}
