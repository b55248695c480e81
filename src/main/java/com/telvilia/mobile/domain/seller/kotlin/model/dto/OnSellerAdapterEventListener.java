/*
 * Callback contract an adapter item uses to report an event together with its view, its typed
 * item, its position and optional extra data.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.dto;

import android.view.View;

import androidx.annotation.Keep;

import com.telvilia.mobile.common.dto.ListItemEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * 어댑터 아이템의 이벤트 전달 리스너.
 * </p>
 */
@Keep
public interface OnSellerAdapterEventListener<W extends ListItemEntity> {
    /**
     * extra is the only argument that may be null.
     */
    void onAdapterEvent(@NotNull ListItemEntity.ItemEvent event, @NotNull View itemView, @NotNull W item, int position, @Nullable Object extra);
}
