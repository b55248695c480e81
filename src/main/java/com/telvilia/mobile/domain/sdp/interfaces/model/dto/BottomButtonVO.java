/*
 * Describes a bottom action button: visible, disabled and favorite flags, a label, an ActionType
 * with an optional scheme and help link, and logging data. Every member is a plain accessor except
 * getLabel, which never returns null. Because the class is Serializable, it can be written out
 * with all its field values.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;

public class BottomButtonVO implements Serializable, DTO {

    private boolean visible;

    private boolean disabled;

    private boolean favoriteVisible;

    @Nullable
    private String label;
    /**
     * This field has no nullness annotation and stays null until set, so a switch on getActionType
     * throws a NullPointerException unless callers check for null first.
     */
    private ActionType actionType;

    @Nullable
    private String actionScheme;

    @Nullable
    private String helpLink;

    private LoggingVO logging;

    public BottomButtonVO() {
    }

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

    @NonNull
    public String getLabel() {
        // A null label comes back as empty through StringUtil.nullToEmpty, which keeps the NonNull
        // promise without storing a default in the field.
        return StringUtil.nullToEmpty(label);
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

    public void setActionScheme(@Nullable String actionScheme) {
        this.actionScheme = actionScheme;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setFavoriteVisible(boolean favoriteVisible) {
        this.favoriteVisible = favoriteVisible;
    }

    public void setHelpLink(@Nullable String helpLink) {
        this.helpLink = helpLink;
    }

    public void setLabel(@Nullable String label) {
        this.label = label;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * These are the kinds of action the button can trigger. Java serialization writes enum
     * constants by name, so renaming a constant breaks values that were serialized earlier.
     */
    public enum ActionType {HANDLEBAR, CHECKOUT, REDIRECT, ADD_TO_CART, SCHEME}
}
