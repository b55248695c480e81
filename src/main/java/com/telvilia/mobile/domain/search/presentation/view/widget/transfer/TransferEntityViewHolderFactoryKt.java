/*
 * Gives RecyclerView adapters a null-tolerant item count: getSafeItemCount delegates to
 * getItemCountOrZero, which returns 0 for a null adapter and getItemCount otherwise.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.transfer;

import androidx.recyclerview.widget.RecyclerView;

public final class TransferEntityViewHolderFactoryKt {
    public static final int getSafeItemCount(RecyclerView.Adapter $this$safeItemCount) {
        return getItemCountOrZero($this$safeItemCount);
    }

    private static final int getItemCountOrZero(RecyclerView.Adapter $this$itemCountOrZero) {
        return $this$itemCountOrZero != null ? $this$itemCountOrZero.getItemCount() : 0;
    }
}
