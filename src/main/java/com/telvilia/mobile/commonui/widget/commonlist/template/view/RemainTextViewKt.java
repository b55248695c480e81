/*
 * Turns a text style and a string into a one-entry rich-text list. remainText only delegates to
 * buildRemainText, which copies the style fields onto a new TextVO and wraps it as an RDS_TEXT
 * item.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.view;

import com.telvilia.front.datamodel.common.definition.lego.TextStyleParamsVO;
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO;
import com.telvilia.mobile.rds.extension.richtext.RichTextItemType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RemainTextViewKt {
    public static final List<RdsTextRichTextItemVO> remainText(
            TextStyleParamsVO params,
            String text
    ) {
        return buildRemainText(params, text);
    }

    private static final List<RdsTextRichTextItemVO> buildRemainText(
            TextStyleParamsVO params,
            String text
    ) {
        // params must be non-null, since each getter is called on it unchecked; the seven style
        // fields are copied one to one, then the text is set last.
        TextVO textVO = new TextVO();
        textVO.setSize(params.getSize());
        textVO.setTextColor(params.getTextColor());
        textVO.setFontWeight(params.getFontWeight());
        textVO.setStrikethrough(params.getStrikethrough());
        textVO.setUnderline(params.getUnderline());
        textVO.setUseDp(params.getUseDp());
        textVO.setItalic(params.getItalic());
        textVO.setText(text);

        // The item type string comes from RichTextItemType.RDS_TEXT, so the returned entry is
        // always tagged with that type.
        return CollectionsKt.e(new RdsTextRichTextItemVO(RichTextItemType.RDS_TEXT.getTypeString(), textVO, null, 4, null));
    }
}
