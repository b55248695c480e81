/*
 * Turns custom ACTION events carrying a BannerEntity into a callback on the supplied
 * PreviewAction, passing the banner's underline flag; other events are refused with false.
 */
package com.telvilia.mobile.domain.brandshop.common.viewevent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;

public class CollectionPreviewEventHandler implements ViewEventHandler {

    public static final String ACTION = "collection_preview_event_action";

    /**
     * Receives the banner's isUnderLine value each time a matching event is handled.
     */
    public interface PreviewAction {
        void onUnderlineChanged(boolean isUnderLine);
    }

    @NonNull
    private final PreviewAction previewAction;

    public CollectionPreviewEventHandler(@NonNull PreviewAction previewAction) {
        this.previewAction = previewAction;
    }

    @Override
    public boolean handle(ViewEvent viewEvent) {
        // Guards in order: action, then custom action string, then entity type; the cast below
        // relies on the last check.
        if (viewEvent.action != ViewEvent.Action.CUSTOM || !viewEvent.customAction.equals(ACTION) || !(viewEvent.entity instanceof BannerEntity)) {
            return false;
        }

        BannerEntity bannerEntity = (BannerEntity) viewEvent.entity;
        previewAction.onUnderlineChanged(bannerEntity.isUnderLine());
        return true;
    }
}
