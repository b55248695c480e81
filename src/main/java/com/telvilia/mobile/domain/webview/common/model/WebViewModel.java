/*
 * Mutable state for a web view page: title, visibility, loading and finished flags, an event id, a
 * popup dialog and two header maps. The header maps are created once and their getters return the
 * same instances, so every caller that edits them edits shared maps.
 */
package com.telvilia.mobile.domain.webview.common.model;

import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;
import com.telvilia.mobile.common.event.webevent.IWebEventId;

import org.jetbrains.annotations.Nullable;

import java.util.concurrent.ConcurrentHashMap;

public class WebViewModel {

    private String pageTitle;
    /**
     * This is a raw ConcurrentHashMap, so key and value types are unchecked, and it rejects null
     * keys and null values with NullPointerException.
     */
    private final ConcurrentHashMap headers=new ConcurrentHashMap();
    private final ConcurrentHashMap extraHeaders=new ConcurrentHashMap();

    private IWebEventId webEventId;
    /**
     * All three flags start false and are set independently; nothing here ties loading and
     * finished together.
     */
    private boolean loading;
    private boolean finished;
    private boolean visible;

    private RdsPopupDialogVO popupDialog;

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public String getPageTitle() {
        return this.pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public final ConcurrentHashMap getHeaders() {
        return this.headers;
    }

    public final ConcurrentHashMap getExtraHeaders() {
        return this.extraHeaders;
    }

    public final IWebEventId getWebEventId() {
        return this.webEventId;
    }

    public final void setWebEventId(@Nullable IWebEventId webEventId) {
        this.webEventId = webEventId;
    }

    public final RdsPopupDialogVO getPopupDialog() {
        return this.popupDialog;
    }

    public final void setPopupDialog(@Nullable RdsPopupDialogVO popupDialog) {
        this.popupDialog = popupDialog;
    }
}
