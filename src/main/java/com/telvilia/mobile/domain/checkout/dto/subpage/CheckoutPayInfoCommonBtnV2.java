/*
 * Carries the payload of a checkout pay-info row made of text parts, icons, a button and alerts,
 * registered under the sub-data type tag in its annotation so it can be selected by that tag.
 * Every field except the title line limit is private, has no setter and is never assigned here, so
 * its content has to be filled in from outside; callers only read it back through the getters. Any
 * object field may be null, so each read needs a null check.
 */
package com.telvilia.mobile.domain.checkout.dto.subpage;

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO;
import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.checkout.dto.CheckoutCommonButton;
import com.telvilia.mobile.domain.checkout.dto.CheckoutImageInfo;
import com.telvilia.mobile.domain.checkout.dto.CheckoutSubData;
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo;
import com.telvilia.mobile.domain.checkout.dto.PopupDataVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@SubData(type = "CHECKOUT_PAYINFO_COMMON_TEXT_WITH_BTN_V2")
public final class CheckoutPayInfoCommonBtnV2 extends CheckoutSubData implements VO {
    /**
     * Each text part is a list of styled text attributes; a null list has to be handled by callers
     * as a missing part.
     */
    @Nullable
    private List<TextAttributeVO> description;
    @Nullable
    private List<TextAttributeVO> value;
    @Nullable
    private List<TextAttributeVO> titleName;
    @Nullable
    private List<TextAttributeVO> tips;
    @Nullable
    private CheckoutImageInfo prefixIcon;
    @Nullable
    private CheckoutImageInfo icon;
    @Nullable
    private ClickableInfo clickableInfo;
    @Nullable
    private CheckoutCommonButton commonBtn;
    /**
     * Paddings are primitive ints, so a value that is never set reads as 0 rather than null.
     */
    private int leftPadding;
    private int topPadding;
    private int rightPadding;
    private int bottomPadding;
    /**
     * Two alert payloads sit side by side, one as a popup template and one as business popup data;
     * either or both can be null.
     */
    @Nullable
    private PopupTemplateVO rdsAlert;
    @Nullable
    private PopupDataVO businessAlert;
    /**
     * Final and fixed at -1, so getTitleMaxLines returns -1 for every instance.
     */
    private final int titleMaxLines = -1;

    @Nullable
    public final List<TextAttributeVO> getDescription() {
        return this.description;
    }

    @Nullable
    public final List<TextAttributeVO> getValue() {
        return this.value;
    }

    @Nullable
    public final List<TextAttributeVO> getTitleName() {
        return this.titleName;
    }

    @Nullable
    public final List<TextAttributeVO> getTips() {
        return this.tips;
    }

    @Nullable
    public final CheckoutImageInfo getPrefixIcon() {
        return this.prefixIcon;
    }

    @Nullable
    public final CheckoutImageInfo getIcon() {
        return this.icon;
    }

    @Nullable
    public final ClickableInfo getClickableInfo() {
        return this.clickableInfo;
    }

    @Nullable
    public final CheckoutCommonButton getCommonBtn() {
        return this.commonBtn;
    }

    public final int getLeftPadding() {
        return this.leftPadding;
    }

    public final int getTopPadding() {
        return this.topPadding;
    }

    public final int getRightPadding() {
        return this.rightPadding;
    }

    public final int getBottomPadding() {
        return this.bottomPadding;
    }

    @Nullable
    public final PopupTemplateVO getRdsAlert() {
        return this.rdsAlert;
    }

    @Nullable
    public final PopupDataVO getBusinessAlert() {
        return this.businessAlert;
    }

    public final int getTitleMaxLines() {
        return this.titleMaxLines;
    }
}
