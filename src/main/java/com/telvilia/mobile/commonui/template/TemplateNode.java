/*
 * Node of a template tree that resolves per-data bindings: given lego data it yields data and
 * metadata keys plus event and logging binders, and it exposes an id, inner params, a view type
 * and state bindings by key. Nodes can be looked up by id and linked to a parent.
 */
package com.telvilia.mobile.commonui.template;

import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO;
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.front.datamodel.common.definition.protocol.UEventBinderVO;
import com.telvilia.front.datamodel.common.definition.protocol.ULoggingBinderVO;
import com.telvilia.front.datamodel.common.definition.protocol.UStateBindingVO;
import com.telvilia.mobile.common.dto.modularwidget.LegoData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TemplateNode {

    /**
     * Fallback parent handling: assigning does nothing and the parent is always null, so nodes
     * relying on these defaults keep no parent.
     */
    public static final class DefaultImpls {
        public static void assignParent(TemplateNode node, TemplateNode parent) {
        }

        public static TemplateNode getParent(TemplateNode node) {
            return null;
        }
    }

    void assignParent(@Nullable TemplateNode templateNode);

    @Nullable
    TemplateNode findTemplateNodeById(@Nullable String id);

    @Nullable
    String getDataKey(@NotNull LegoData legoData);

    @Nullable
    UEventBinderVO getEvent(@NotNull LegoData legoData);

    @Nullable
    String getId();

    @Nullable
    LegoInnerParamsVO getInnerParams();

    @Nullable
    String getMetadataKey(@NotNull LegoData legoData);

    @Nullable
    ULoggingBinderVO getOnLogging(@NotNull LegoData legoData);

    @Nullable
    TemplateNode getParent();

    @Nullable
    UStateBindingVO getState(@Nullable String key);

    @NotNull
    ViewType getViewType();

    void onBindLegoPiece(@NotNull LegoPieceVO<?> legoPieceVO);
}
