/*
 * Static helpers that look inside a UTemplateVO only when it is a ULegoPieceTemplateVO, and return
 * null for null input or any other template type.
 */
package com.telvilia.mobile.common.dto.uwidget;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO;

import org.jetbrains.annotations.Nullable;

public final class ULegoPieceTemplateVOKt {
    @Nullable
    public static final String buildTemplateKey(@Nullable UTemplateVO templateVO) {
        if (templateVO == null) {
            return null;
        }
        if (templateVO instanceof ULegoPieceTemplateVO) {
            String it = ((ULegoPieceTemplateVO) templateVO).getContentKey();
            // A null content key yields no key, so a piece is never keyed by its id alone.
            if (it == null ? false : true) {
                // The key is the id's text followed directly by the content key, with no
                // separator; for example, id 12 and content key "ab" give "12ab".
                String str = ((ULegoPieceTemplateVO) templateVO).getId() + ((ULegoPieceTemplateVO) templateVO).getContentKey();
                return str;
            }
        }
        return null;
    }

    @Nullable
    public static final LegoPieceVO extractLegoPieceVO(@Nullable UTemplateVO templateVO) {
        if (templateVO == null) {
            return null;
        }
        if (templateVO instanceof ULegoPieceTemplateVO) {
            return ((ULegoPieceTemplateVO) templateVO).getLegoPieceVO();
        }
        return null;
    }
}
