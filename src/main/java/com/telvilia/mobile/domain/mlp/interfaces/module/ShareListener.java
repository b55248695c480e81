/*
 * Callbacks that either open a popup for a URL or show a dialog for a ShareVO.
 */
package com.telvilia.mobile.domain.mlp.interfaces.module;

import com.telvilia.mobile.commonui.share.ShareVO;

import org.jetbrains.annotations.NotNull;

public interface ShareListener {
    void onOpenPopup(@NotNull String url);

    void onShowDialog(@NotNull ShareVO shareVO);
}
