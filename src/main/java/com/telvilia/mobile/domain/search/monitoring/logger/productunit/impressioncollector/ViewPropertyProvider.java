/*
 * Contract that reports the height of a given non-null view as an int.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.impressioncollector;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewPropertyProvider {

    int getViewHeight(@NotNull View view);
}
