/*
 * Describes a header entry: action type, component ID, redirection type, request and scheme URIs,
 * left and right images with padding, a left tag, styled title text, style and logging. Getters
 * return the stored fields unchanged. isPopUp is the only derived value and is true when the
 * redirection type equals POP_UP. leftTag, imageTrailingSpace and hasButtonInLastLine have getters
 * but no setters in this class.
 */
package com.telvilia.mobile.common.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class HeaderEntryVO implements Serializable, VO {

    /**
     * Used only inside isPopUp; code outside the class cannot compare against it directly.
     */
    private static final String REDIRECTION_TYPE_POP_UP = "POP_UP";

    /**
     * Public values that callers can compare with getActionType(); this class never compares
     * against them itself.
     */
    public static final String ACTION_TYPE_CLOSE = "CLOSE";
    public static final String ACTION_TYPE_POPUP_COUPON_LIST = "POPUP_COUPON_LIST";

    private String actionType;
    private String componentId;
    private String redirectionType;
    private String requestUri;
    private String schemeUri;
    private ImageVO image;
    /**
     * These padding and spacing ints are 0 when never assigned.
     */
    private int imageLeftPadding;
    private int imageTrailingSpace;
    @Nullable
    private BadgeVO leftTag;
    @Nullable
    private List<TextAttributeVO> title;
    @Nullable
    private ImageVO rightImage;
    private int rightImageRightPadding;
    @Nullable
    private StyleVO style;
    private LoggingVO logging;
    /**
     * Starts false, and no method in this class assigns it.
     */
    private boolean hasButtonInLastLine = false;

    @Nullable
    public String getActionType() {
        return actionType;
    }

    public void setActionType(@Nullable String actionType) {
        this.actionType = actionType;
    }

    @Nullable
    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(@Nullable String componentId) {
        this.componentId = componentId;
    }

    public boolean isPopUp() {
        // Calls equals on the constant, so a null redirection type gives false. The match is exact
        // and case-sensitive, so "pop_up" also gives false.
        return REDIRECTION_TYPE_POP_UP.equals(this.redirectionType);
    }

    @Nullable
    public String getRedirectionType() {
        return redirectionType;
    }

    public void setRedirectionType(@Nullable String redirectionType) {
        this.redirectionType = redirectionType;
    }

    @Nullable
    public String getRequestUri() {
        return requestUri;
    }

    public void setRequestUri(@Nullable String requestUri) {
        this.requestUri = requestUri;
    }

    @Nullable
    public String getSchemeUri() {
        return schemeUri;
    }

    public void setSchemeUri(@Nullable String schemeUri) {
        this.schemeUri = schemeUri;
    }

    @Nullable
    public ImageVO getImage() {
        return image;
    }

    public void setImage(@Nullable ImageVO image) {
        this.image = image;
    }

    @Nullable
    public BadgeVO getLeftTag() {
        return leftTag;
    }

    @Nullable
    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setTitle(@Nullable List<TextAttributeVO> title) {
        this.title = title;
    }


    @Nullable
    public ImageVO getRightImage() {
        return rightImage;
    }

    public void setRightImage(@Nullable ImageVO rightImage) {
        this.rightImage = rightImage;
    }

    @Nullable
    public StyleVO getStyle() {
        return style;
    }

    public void setStyle(@Nullable StyleVO style) {
        this.style = style;
    }

    /**
     * Unlike imageTrailingSpace, the right image padding has both a getter and a setter.
     */
    public int getRightImageRightPadding() {
        return rightImageRightPadding;
    }

    public void setRightImageRightPadding(int rightImageRightPadding) {
        this.rightImageRightPadding = rightImageRightPadding;
    }

    public int getImageTrailingSpace() {
        return imageTrailingSpace;
    }

    public int getImageLeftPadding() {
        return imageLeftPadding;
    }

    public void setImageLeftPadding(int imageLeftPadding) {
        this.imageLeftPadding = imageLeftPadding;
    }

    @Nullable
    public LoggingVO getLogging() {
        return logging;
    }

    public void setLogging(@Nullable LoggingVO logging) {
        this.logging = logging;
    }

    public boolean hasButtonInLastLine() {
        return hasButtonInLastLine;
    }
}
