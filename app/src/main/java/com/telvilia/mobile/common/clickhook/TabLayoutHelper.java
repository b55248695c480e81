/*
 * Static helpers that add or remove a tab selection listener on a TabLayout, passing the listener,
 * which may be null, straight through to the TabLayout's own methods.
 */
package com.telvilia.mobile.common.clickhook;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;

class TabLayoutHelper {

    static void addOnTabSelectedListener(@NonNull TabLayout tabLayout,
                                         @Nullable TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    static void removeOnTabSelectedListener(@NonNull TabLayout tabLayout,
                                            @Nullable TabLayout.OnTabSelectedListener listener) {
        tabLayout.removeOnTabSelectedListener(listener);
    }
}
