/*
 * Lazy template node that can stand for several views: it reports how many views the data needs,
 * names an index property, and hands per-item extra layout data back through a callback.
 */
package com.telvilia.mobile.commonui.template;

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO;
import com.telvilia.mobile.common.dto.modularwidget.LegoData;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy.LazyNodeForAdapterProcessorImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OneToManyTemplateNode extends LazyTemplateNode {

    public static final class DefaultImpls {
    }

    /**
     * Results arrive through the callback, invoked with extra layout info, a dynamic component
     * item and an integer, rather than as a return value.
     */
    void extractExtraLayoutData(@Nullable LegoData legoData, @NotNull DependenciesProvider dependenciesProvider, @Nullable LazyNodeForAdapterProcessorImpl.ListScopeInfo listScopeInfo, @NotNull Function3<? super LazyTemplateNode.ExtraLayoutInfo, ? super DynamicComponentItemVO<?>, ? super Integer, Unit> callback);

    @NotNull
    String getNodeIndexProperty();

    /**
     * Count computed from the optional lego data and the provider.
     */
    int getViewCount(@Nullable LegoData legoData, @NotNull DependenciesProvider dependenciesProvider);
}
