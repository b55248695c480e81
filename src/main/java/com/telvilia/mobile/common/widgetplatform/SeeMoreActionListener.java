/*
 * Declares a callback that redirects to the link target held in a LinkUrlVO.
 */
package com.telvilia.mobile.common.widgetplatform;

import com.telvilia.mobile.common.dto.search.LinkUrlVO;

import org.jetbrains.annotations.NotNull;

public interface SeeMoreActionListener {
    void redirectTo(@NotNull LinkUrlVO linkItem);
}
