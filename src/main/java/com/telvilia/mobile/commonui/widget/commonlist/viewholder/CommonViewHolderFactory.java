/*
 * Contract for creating a non-null CommonViewHolder for entity type T inside a given parent view.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.CommonListEntity;

public interface CommonViewHolderFactory<T extends CommonListEntity> {
    @NonNull
    CommonViewHolder<T> createViewHolder(@NonNull ViewGroup parent);
}
