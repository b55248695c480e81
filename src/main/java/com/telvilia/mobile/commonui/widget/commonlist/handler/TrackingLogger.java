/*
 * Declares the scoped logger that list items call for tracking: instant impressions, marking items
 * for later impression, clicks and prebuilt event models. Every parameter is nullable, so
 * implementations decide how to treat missing data.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface TrackingLogger extends ScopedModule.Logger {

    /**
     * The adzerk VO and the schema builder are separate log sources; position and view type
     * describe where within the list item the event came from.
     */
    public void impressionInstantAction(@Nullable CommonListEntity source, @Nullable LoggingVO adzerk,
            @Nullable SchemaModelBuilder schemaModelBuilder, int position,
            @Nullable TrackingActionHolder.InnerViewType viewType, @Nullable Map<String, String> map);

    void impressionMarkingAction(@Nullable CommonListEntity source);

    public void clickAction(@Nullable CommonListEntity source, @Nullable LoggingVO adzerk, @Nullable SchemaModelBuilder builder,
            int position, @Nullable TrackingActionHolder.InnerViewType viewType, @Nullable Map<String, String> map);

    void logWithEventModelAction(@Nullable EventModel eventModel);
}
