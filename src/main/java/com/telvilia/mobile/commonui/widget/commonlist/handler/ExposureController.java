/*
 * Scoped controller given each view, its position and a possibly null entity so exposure can be
 * processed. The view must be non-null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import android.view.View;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExposureController extends ScopedModule.ExposureController {
    void processExposure(@NotNull View view, int position, @Nullable CommonListEntity commonListEntity);
}
