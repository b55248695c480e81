package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder;

import com.telvilia.mobile.common.dto.product.DynamicLayoutEntity;
import com.telvilia.mobile.commonui.template.ViewType;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider;

import org.jetbrains.annotations.NotNull;

/**
 * The result is declared non-null, so an unsupported view type cannot be reported by returning
 * null from getDataBinder.
 */
public interface ViewBinderFetcher<T extends DynamicLayoutEntity> {
    /**
     *
     * @param viewType template node 에서 view type으로 binder fetch할 때 사용된다.
     * @param dependenciesProvider custom view holder 등에서 특정 group, pool에서 group id에 따라 custom view hodler를 생성하거나,
     *                             component 보다 상위 template node에서 제공한 resource 로 rendering을 수행할 경우, data binder를 fetch할 때 group id key를 제공해야함
     */
    @NotNull
    DynamicViewDataBinder<T> getDataBinder(@NotNull ViewType viewType, @NotNull DependenciesProvider dependenciesProvider);

}
