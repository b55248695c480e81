/*
 * Mutable holder that pairs a nullable bottom button item with a flag recording whether its
 * message box was closed.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.bottombutton;

import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class BottomButtonModel implements VO {

    @Nullable
    private BottomButtonItemDTO bottomButton;

    /**
     * Starts as false rather than null, but the setter accepts null, so readers must handle true,
     * false and null.
     */
    @Nullable
    private Boolean messageBoxClosed = Boolean.FALSE;

    @Nullable
    public final BottomButtonItemDTO getBottomButton() {
        return bottomButton;
    }

    @Nullable
    public final Boolean getMessageBoxClosed() {
        return messageBoxClosed;
    }

    public final void setBottomButton(@Nullable BottomButtonItemDTO bottomButton) {
        this.bottomButton = bottomButton;
    }

    public final void setMessageBoxClosed(@Nullable Boolean messageBoxClosed) {
        this.messageBoxClosed = messageBoxClosed;
    }


}
