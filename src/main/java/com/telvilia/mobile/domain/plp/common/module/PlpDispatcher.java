/*
 * Contract for moving from a Context to the deal list for a PLP type and category.
 */
package com.telvilia.mobile.domain.plp.common.module;

import android.content.Context;

import com.telvilia.mobile.commonui.widget.PlpType;

public interface PlpDispatcher {
    void moveToDealList(Context context, PlpType plpType, String categoryId, boolean enabled);
}
