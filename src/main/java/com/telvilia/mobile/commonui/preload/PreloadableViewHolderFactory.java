package com.telvilia.mobile.commonui.preload;

import android.view.ViewGroup;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * VH 사전생성 대상 팩토리 인터페이스
 * */
public interface PreloadableViewHolderFactory<T extends CommonListEntity> {

    /**
    * pre-load 를 진행할 VH 1개 반환
    *
    * param parent : 본 viewHolder 가 mount 될 목표 부모 view
    * */
    @NotNull CommonViewHolder<T> preloadViewHolder(@NotNull ViewGroup parent);
}
