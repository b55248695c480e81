/*
 * Declares a scoped proxy that swaps product data in a list. One call replaces an entity as
 * described by the replace VO, and the other updates a lego product's data map and reports back
 * through a coroutine Flow.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.front.datamodel.common.definition.action.ReplaceProductEntityVO;
import com.telvilia.front.datamodel.common.definition.action.UpdateProductEntityDataMapVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ReplaceProductUnitProxy extends ScopedModule.Proxy {
    void replace(@NotNull CommonListEntity entity, @NotNull ReplaceProductEntityVO replaceProductEntityVO);

    /**
     * Unlike replace, this returns a Flow of Integer values that the caller must collect to
     * receive them.
     */
    @NotNull
    Flow<Integer> replaceFlow(@NotNull LegoProductEntity legoProductEntity,
                     @NotNull UpdateProductEntityDataMapVO actionVO);
}
