/*
 * Opens the single link of a banner when a custom event named by ACTION arrives for a
 * BannerEntity. A banner with no link list, or with anything other than exactly one link, is left
 * unhandled. Before the link opens, the optional listener is notified and the link's logging data
 * is recorded as the contribution on the current context. A URL that SchemeUtil recognises as an
 * app scheme then goes to the scheme handler, and any other URL goes to the global dispatcher.
 */
package com.telvilia.mobile.commonui.widget.commonlist.eventhandler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;

import java.util.List;

public class MultiLinkBannerLandingEventHandler extends ContributionEventHandler {
    public static final String ACTION = "multilink_banner_landing_event_action";

    /**
     * Called on the handling path before the link opens, even when openLink later returns early
     * because the context is null.
     */
    @FunctionalInterface
    public interface MultiLinkBannerLandingEventListener {
        void onLinkClicked();
    }

    @NonNull
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    @NonNull
    private final ModuleLazy<GlobalDispatcher> globalDispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);
    @Nullable
    private MultiLinkBannerLandingEventListener listener = null;

    public MultiLinkBannerLandingEventHandler(@NonNull ContributionEventHandler.ContextProvider contextProvider) {
        super(contextProvider);
    }

    public MultiLinkBannerLandingEventHandler(@NonNull ContributionEventHandler.ContextProvider contextProvider, @Nullable MultiLinkBannerLandingEventListener listener) {
        super(contextProvider);
        this.listener = listener;
    }

    /**
     * Does nothing when linkInfo or the context is null, so in that case no contribution is
     * recorded and nothing opens.
     */
    private void openLink(@Nullable BannerEntity.LinkInfo linkInfo, final String carouselId) {
        final Context context = getContext();
        if (linkInfo == null || context == null) {
            return;
        }

        logContribution(context, linkInfo.getLogging());
        String linkUrl = linkInfo.getUrl();
        if (SchemeUtil.isAppScheme(linkUrl)) {
            schemeHandler.get().openScheme(context, linkUrl);
        } else {
            // A URL that is not an app scheme is dispatched with the fixed argument "0".
            globalDispatcher.get().dispatch(context, linkUrl, "0");
        }
    }

    @Override
    public boolean handle(ViewEvent viewEvent) {
        if (viewEvent.action != ViewEvent.Action.CUSTOM) {
            return false;
        }
        if (!viewEvent.eventName.equals(ACTION)) {
            return false;
        }
        if (!(viewEvent.entity instanceof BannerEntity)) {
            return false;
        }
        final BannerEntity entity = (BannerEntity) viewEvent.entity;

        // LinkList 가 null 일 수 있어서 위에서부터 Guard 해둠
        final List<?> links = entity.getLinkList();
        // Example: a list of two links returns false here, so a multi-link banner is not opened by
        // this handler; only a one-element list passes.
        if (links == null || links.size() != 1) {
            return false;
        }
        if (listener != null) {
            listener.onLinkClicked();
        }
        // The element is cast to LinkInfo, so the list must hold LinkInfo items. True is returned
        // even when openLink returns early.
        openLink((BannerEntity.LinkInfo) links.get(0), entity.getId());
        return true;
    }
}
