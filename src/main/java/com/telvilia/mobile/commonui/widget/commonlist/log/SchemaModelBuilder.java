/*
 * Contract for turning LumberJackLogData into a SchemaModel that may be null; CommonUIWidgetLogKey
 * constants implement it.
 */
package com.telvilia.mobile.commonui.widget.commonlist.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.logger.SchemaModel;

public interface SchemaModelBuilder {
    @Nullable SchemaModel buildModel(@NonNull LumberJackLogData logData);
}
