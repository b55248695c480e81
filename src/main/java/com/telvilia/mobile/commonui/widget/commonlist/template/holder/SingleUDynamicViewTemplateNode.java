/*
 * Immutable LazyTemplateNode.ExtraLayoutInfo pairing a LegoPieceVO with a first and last index,
 * set once in the constructor and read through getters.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder;

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO;
import com.telvilia.mobile.commonui.template.LazyTemplateNode;

public final class SingleUDynamicViewTemplateNode implements LazyTemplateNode.ExtraLayoutInfo {
    private final LegoPieceVO legoPiece;

    private final int lastIndex;

    private final int firstIndex;

    /**
     * Values are stored as given, with no check that firstIndex is at most lastIndex.
     */
    public SingleUDynamicViewTemplateNode(LegoPieceVO legoPiece, int firstIndex, int lastIndex) {
        this.legoPiece = legoPiece;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    public final LegoPieceVO getLegoPiece() {
        return this.legoPiece;
    }

    public final int getFirstIndex() {
        return this.firstIndex;
    }

    public final int getLastIndex() {
        return this.lastIndex;
    }
}
