/*
 * Contract for a lazily bound template node that takes a LegoData with its DependenciesProvider,
 * and a possibly null list of child lego pieces with the template node they belong to.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.common.dto.modularwidget.LegoData;
import com.telvilia.mobile.commonui.template.TemplateNode;
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LazyNodeProcessor {

    void bindData(@NotNull LegoData legoData, @NotNull DependenciesProvider dependenciesProvider);

    void bindChildrenLegoPiece(@Nullable List<? extends LegoPieceVO<?>> legoPieces, @NotNull TemplateNode templateNode);
}
