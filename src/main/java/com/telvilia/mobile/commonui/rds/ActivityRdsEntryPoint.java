/*
 * Hilt entry point installed in the activity component. It lets code outside constructor injection
 * fetch the activity's page widget impression tracker, typed for CommonListEntity items.
 */
package com.telvilia.mobile.commonui.rds;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.rds.metrics.PageWidgetImpressionTracker;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn({ActivityComponent.class})
public interface ActivityRdsEntryPoint {
    @NotNull
    PageWidgetImpressionTracker<CommonListEntity> getPageWidgetImpressionTracker();
}
