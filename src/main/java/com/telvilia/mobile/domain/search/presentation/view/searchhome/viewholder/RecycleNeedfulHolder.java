/*
 * Declares a single recycle hook for holders that need cleanup.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder;

public interface RecycleNeedfulHolder {
    void recycle();
}
