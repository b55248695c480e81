/*
 * Models one bottom button: its label, help link, logging data, an ActionType with an optional
 * scheme, and disabled, favorite and visibility flags. All values arrive through setters, and most
 * getters return them unchanged. The class is Serializable as well as a DTO.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;

public class BottomButtonVO implements Serializable, DTO {

    private LoggingVO logging;
    @Nullable private String label;
    @Nullable private String helpLink;
    private ActionType actionType;
    @Nullable private String actionScheme;
    /**
     * The three flags default to false, so a freshly built button is enabled and hidden, with
     * favoriteVisible off, until the setters run.
     */
    private boolean disabled;
    private boolean favoriteVisible;
    private boolean visible;

    @Nullable
    public String getActionScheme() {
        return actionScheme;
    }

    public ActionType getActionType() {
        return actionType;
    }

    @Nullable
    public String getHelpLink() {
        return helpLink;
    }

    /**
     * Unlike the other nullable text fields, this getter is marked non-null and returns
     * StringUtil.a applied to the stored label rather than the field itself.
     */
    @NonNull
    public String getLabel() {
        return StringUtil.a(label);
    }

    public LoggingVO getLogging() {
        return logging;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isFavoriteVisible() {
        return favoriteVisible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setActionScheme(@Nullable final String actionScheme) {
        this.actionScheme = actionScheme;
    }

    public void setActionType(final ActionType actionType) {
        this.actionType = actionType;
    }

    public void setDisabled(final boolean disabled) {
        this.disabled = disabled;
    }

    public void setFavoriteVisible(final boolean favoriteVisible) {
        this.favoriteVisible = favoriteVisible;
    }

    public void setHelpLink(@Nullable final String helpLink) {
        this.helpLink = helpLink;
    }

    public void setLabel(@Nullable final String label) {
        this.label = label;
    }

    public void setLogging(final LoggingVO logging) {
        this.logging = logging;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    /**
     * Five kinds of action a button can carry; actionScheme is stored separately, and this class
     * does not tie it to SCHEME.
     */
    public enum ActionType {
        HANDLEBAR, CHECKOUT, REDIRECT, ADD_TO_CART, SCHEME;
    }
}
