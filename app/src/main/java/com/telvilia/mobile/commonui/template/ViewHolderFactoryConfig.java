/*
 * Setter contract for passing a unified-protocol flag and a non-null lego piece into an
 * implementation.
 */
package com.telvilia.mobile.commonui.template;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;

import org.jetbrains.annotations.NotNull;

public interface ViewHolderFactoryConfig {
    void setIsUnifiedProtocol(boolean isUnifiedProtocol);

    void setLegoPiece(@NotNull LegoPieceVO<?> legoPieceVO);
}
