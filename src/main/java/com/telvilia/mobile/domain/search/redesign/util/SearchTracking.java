/*
 * Declares a marker interface whose nested Callback receives one list entity at a time.
 */
package com.telvilia.mobile.domain.search.redesign.util;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.CommonListEntity;

public interface SearchTracking {

    interface Callback {
        void onListEntity(@NonNull CommonListEntity entity);
    }
}
