/*
 * Handles a custom event named by ACTION that carries a LinkEntity. When logging is enabled, it
 * first records the link's logging data as the contribution on the current context. It then opens
 * the link's request URI through the scheme handler. An event with another action, name or entity
 * type returns false, as does one that arrives with no context or no link, so other handlers may
 * take it.
 */
package com.telvilia.mobile.commonui.widget.commonlist.eventhandler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.dto.widget.LinkEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;

public class AdzerkTrackingLinkLandingEventHandler extends ContributionEventHandler {

    public static final String ACTION = "adzerk_tracking_link_landing_event_action";

    @NonNull
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * When false, the link still opens, but no contribution is recorded.
     */
    private final boolean loggingEnabled;

    public AdzerkTrackingLinkLandingEventHandler(@NonNull Fragment fragment, boolean loggingEnabled) {
        super(fragment);
        this.loggingEnabled = loggingEnabled;
    }

    @Override
    public boolean handle(ViewEvent viewEvent) {
        if (viewEvent.action != ViewEvent.Action.CUSTOM) {
            return false;
        }
        // eventName is dereferenced directly, so every CUSTOM event must carry a non-null name.
        if (!viewEvent.eventName.equals(ACTION)) {
            return false;
        }
        if (!(viewEvent.entity instanceof LinkEntity)) {
            return false;
        }
        final Context context = getContext();
        final LinkVO link = ((LinkEntity) viewEvent.entity).getLink();
        if (context == null || link == null) {
            return false;
        }

        if (loggingEnabled) {
            // Recorded before the scheme is opened, so the contribution is already on the context
            // when landing starts.
            logContribution(context, link.getLoggingVO());
        }

        schemeHandler.get().openScheme(context, link.getRequestUri());
        return true;
    }
}
