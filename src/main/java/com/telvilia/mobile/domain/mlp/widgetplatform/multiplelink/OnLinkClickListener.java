/*
 * Callback given the tapped text link area, which may be null, and returning a boolean.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.multiplelink;

import com.telvilia.mobile.common.dto.widget.MlpTextLinkArea;

import org.jetbrains.annotations.Nullable;

public interface OnLinkClickListener {
    boolean onLinkClicked(@Nullable MlpTextLinkArea item);
}
