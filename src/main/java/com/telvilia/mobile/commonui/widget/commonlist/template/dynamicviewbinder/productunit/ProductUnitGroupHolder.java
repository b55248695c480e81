/*
 * Declares per-item state that a product unit holder carries: an optional error reporter, a
 * required style, an optional widget entity and an optional extension service provider, each as a
 * getter/setter pair so binding code can read back what was set.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit;

import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity;
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle;
import com.telvilia.mobile.commonui.widget.commonlist.template.view.DynamicTemplateProductUnitErrorReporter;
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * extendable custom view holder를 사용할 경우 product unit 에서, ProductUnitGroupView의 bindData등을 사용하기 위한 methods 들이다.
 * AbstractProductUnitViewHolder 를 참조하면 bindData 등의 implementation을 확인할 수 있다.
 */
public interface ProductUnitGroupHolder {
    void setErrorReporter(@Nullable DynamicTemplateProductUnitErrorReporter errorReporter);
    @Nullable
    DynamicTemplateProductUnitErrorReporter getErrorReporter();
    /**
     * Style is the only value marked non-null on both getter and setter, so implementations must
     * hold a style before it is first read.
     */
    @NotNull
    ProductUnitStyle getProductUnitStyle();
    void setProductUnitStyle(@NotNull ProductUnitStyle style);
    /**
     * The wildcard lets one holder accept entities with any payload type.
     */
    @Nullable
    DynamicProductUnitWidgetEntity<?> getProductUnitEntity();
    void setProductUnitEntity(@Nullable DynamicProductUnitWidgetEntity<?> entity);
    @Nullable
    RdsExtensionServiceProvider getRdsExtensionServiceProvider();
    void setRdsExtensionServiceProvider(@Nullable RdsExtensionServiceProvider serviceProvider);
}
