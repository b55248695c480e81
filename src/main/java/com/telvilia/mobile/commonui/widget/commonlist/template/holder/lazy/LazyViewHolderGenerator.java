/*
 * Contract for building a TemplateNode from a context, a view type, a lego piece of any payload
 * type and a DOM config. Every argument and the returned node are marked non-null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder.lazy;

import android.content.Context;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.commonui.template.LegoDOMConfig;
import com.telvilia.mobile.commonui.template.TemplateNode;
import com.telvilia.mobile.commonui.template.ViewType;

import org.jetbrains.annotations.NotNull;

public interface LazyViewHolderGenerator {
    @NotNull
    TemplateNode generateLazyViewHolder(
            @NotNull Context context,
            @NotNull ViewType viewType,
            @NotNull LegoPieceVO<?> pieceVO,
            @NotNull LegoDOMConfig domConfig
    );
}
