/*
 * Action value object whose type is always "OPEN_OPTION_HANDLE_BAR"; the constructor takes only
 * the OpenOptionHandleBar payload, which may be null.
 */
package com.telvilia.mobile.common.dto.sdp;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class OpenOptionHandleBarActionVO extends ActionVO<OpenOptionHandleBar> implements VO {
    public OpenOptionHandleBarActionVO(@Nullable OpenOptionHandleBar data) {
        super("OPEN_OPTION_HANDLE_BAR", data);
    }
}
