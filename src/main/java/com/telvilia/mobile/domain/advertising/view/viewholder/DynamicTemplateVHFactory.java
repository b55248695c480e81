/*
 * Contract for building a CommonViewHolder typed to DynamicTemplateEntity inside a given parent,
 * with a boolean flag passed through as isVertical.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder;

import android.view.ViewGroup;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;

import org.jetbrains.annotations.NotNull;

public interface DynamicTemplateVHFactory {

    /**
     * [ViewHolder] 생성 팩토리 메서드!
     */
    @NotNull
    CommonViewHolder<DynamicTemplateEntity> createViewHolder(@NotNull ViewGroup parent, boolean isVertical);
}
