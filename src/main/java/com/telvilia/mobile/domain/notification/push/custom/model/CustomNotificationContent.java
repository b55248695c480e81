/*
 * Read-only description of one notification layout: a background string, separate component lists
 * for the collapsed and expanded views, a timer for the right of the collapsed view, and a title
 * text. Every field starts null and has no setter here, so callers must handle null for each one.
 */
package com.telvilia.mobile.domain.notification.push.custom.model;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CustomNotificationContent implements VO {
    @Nullable
    private String background;

    @Nullable
    private List<NotificationComponent<?>> collapsedBody;

    @Nullable
    private List<NotificationComponent<?>> expandedBody;

    @Nullable
    private TimerComponent rightCollapsedTimer;

    @Nullable
    private TextComponent title;

    @Nullable
    public final String getBackground() {
        return this.background;
    }

    @Nullable
    public final List<NotificationComponent<?>> getCollapsedBody() {
        return this.collapsedBody;
    }

    @Nullable
    public final List<NotificationComponent<?>> getExpandedBody() {
        return this.expandedBody;
    }

    @Nullable
    public final TimerComponent getRightCollapsedTimer() {
        return this.rightCollapsedTimer;
    }

    @Nullable
    public final TextComponent getTitle() {
        return this.title;
    }
}
