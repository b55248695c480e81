/*
 * Maps an RdsComponentVO, which holds type, color and size strings, onto the Style enums of Tag,
 * MessageBox, ContainerButton and TextButton. Most mappers join the fields with underscores into a
 * constant name and look it up with valueOf. An unknown name throws IllegalArgumentException,
 * which is sent to the error collector before a fixed default is returned. Null input or empty
 * fields skip the lookup and go straight to the default, with no report. The mappers share no
 * state and can be called in any order.
 */
package com.telvilia.mobile.commonui.rds;

import com.telvilia.mobile.common.dto.widget.RdsComponentVO;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.parts.TextButton;
import com.telvilia.mobile.rds.units.MessageBox;

import kotlin.text.StringsKt;

public final class RdsStyleUtil {
    /**
     * valueOf is case-sensitive, so the fields must match constant names exactly. For example,
     * type TEXT, color RED and size SMALL is tried as TEXT_RED_SMALL, then TEXT_SMALL, then the
     * result falls to BASE_SMALL.
     */
    public static final Tag.Style toTagStyle(RdsComponentVO style) {
        if (style == null) {
            return Tag.Style.BASE_SMALL;
        }
        // Only when this check passes is the three-part name tried. Otherwise control moves on to
        // the two-part attempt without any report.
        if (StringUtil.isAllNotEmpty(style.getType(), style.getColor(), style.getSize())) {
            try {
                return Tag.Style.valueOf(style.getType() + "_" + style.getColor() + "_" + style.getSize());
            } catch (IllegalArgumentException e) {
                // Reporting instead of rethrowing lets the method continue to the two-part
                // attempt. A style that fails both lookups is therefore reported twice.
                ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(e);
            }
        }
        // Falls back to a style name without the color part
        if (StringUtil.isAllNotEmpty(style.getType(), style.getSize())) {
            try {
                return Tag.Style.valueOf(style.getType() + "_" + style.getSize());
            } catch (IllegalArgumentException e) {
                ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(e);
            }
        }
        // Reached on null input, when neither name could be built, or when both lookups failed.
        return Tag.Style.BASE_SMALL;
    }

    /**
     * Unlike toTagStyle, there is no two-part fallback. A null style, an empty field or an unknown
     * name yields FILL_BLUEGRAY_MEDIUM directly.
     */
    public static final MessageBox.Style toMessageBoxStyle(RdsComponentVO style) {
        if (style != null && !StringUtil.isAnyEmpty(style.getType(), style.getColor(), style.getSize())) {
            try {
                return MessageBox.Style.valueOf(style.getType() + "_" + style.getColor() + "_" + style.getSize());
            } catch (IllegalArgumentException e) {
                ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(e);
                return MessageBox.Style.FILL_BLUEGRAY_MEDIUM;
            }
        }
        return MessageBox.Style.FILL_BLUEGRAY_MEDIUM;
    }

    /**
     * Follows the same pattern as toMessageBoxStyle, with BASE_MEDIUM as the default for null
     * input, an empty field or an unknown name.
     */
    public static final ContainerButton.Style toContainerButtonStyle(RdsComponentVO style) {
        if (style != null && !StringUtil.isAnyEmpty(style.getType(), style.getColor(), style.getSize())) {
            try {
                return ContainerButton.Style.valueOf(style.getType() + "_" + style.getColor() + "_" + style.getSize());
            } catch (IllegalArgumentException e) {
                ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(e);
                return ContainerButton.Style.BASE_MEDIUM;
            }
        }
        return ContainerButton.Style.BASE_MEDIUM;
    }

    /**
     * Reads only the size field; type and color are ignored. Two StringsKt.E tests against
     * "XSMALL" and "SMALL" pick XSmall or Small, and any other non-empty size gives Medium.
     */
    public static final TextButton.Style toTextButtonStyle(RdsComponentVO style) {
        if (style != null) {
            CharSequence size = style.getSize();
            if (size != null && size.length() != 0) {
                try {
                    // str is always one of three fixed names. So valueOf fails only if
                    // TextButton.Style lacks that constant, and the catch then reports it and
                    // returns Medium.
                    String str;
                    if (StringsKt.E("XSMALL", style.getSize(), true)) {
                        str = "XSmall";
                    } else if (StringsKt.E("SMALL", style.getSize(), true)) {
                        str = "Small";
                    } else {
                        StringsKt.E("MEDIUM", style.getSize(), true);
                        str = "Medium";
                    }
                    return TextButton.Style.valueOf(str);
                } catch (IllegalArgumentException e) {
                    ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(e);
                    return TextButton.Style.Medium;
                }
            }
        }
        // A null style, or a null or empty size, returns Medium without any report.
        return TextButton.Style.Medium;
    }
}
