/*
 * Binds a coupon graphic model onto an RdsCouponGraphic view. A missing model hides the view, and
 * so does a missing text when hiding is requested. Otherwise the view is shown, font scaling is
 * decided, a size style is set, the rich text is rendered and any parseable colors are applied.
 * The dynamic entry point takes the data and style from a wrapper item, sends the data down the
 * same path, then applies alpha from the style. Each $default method fills omitted arguments from
 * its bitmask and then delegates.
 */
package com.telvilia.mobile.commonui.rds.bussiness;

import com.telvilia.front.datamodel.common.definition.rds.business.RdsCouponGraphicDynamicViewItemVO;
import com.telvilia.front.datamodel.common.definition.rds.business.RdsCouponGraphicVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject;
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider;
import com.telvilia.mobile.platform.rds.service.ServiceKt;
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewStyleExtensionKt;
import com.telvilia.mobile.rds.extension.util.ColorHelperKt;
import com.telvilia.mobile.rds.extension.util.TextHelperKt;
import com.telvilia.mobile.rds.foundation.RdsServiceProvider;
import com.telvilia.mobile.rds.parts.util.ViewExtensionKt;

import java.util.Collection;

public final class RdsCouponGraphicExtensionKt {
    /**
     * Bit 2 of defaultMask means hideIfEmpty was omitted, which makes it true; bit 4 means
     * defaultFontScale was omitted, which makes it false. For example, mask 6 calls
     * applyCouponGraphic(view, vo, true, false).
     */
    public static void applyCouponGraphic$default(RdsCouponGraphic rdsCouponGraphic, RdsCouponGraphicVO rdsCouponGraphicVO, boolean hideIfEmpty, boolean defaultFontScale, int defaultMask, Object unused) {
        if ((defaultMask & 2) != 0) {
            hideIfEmpty = true;
        }
        applyCouponGraphic(rdsCouponGraphic, rdsCouponGraphicVO, hideIfEmpty, (defaultMask & 4) != 0 ? false : defaultFontScale);
    }

    public static final void applyCouponGraphic(RdsCouponGraphic rdsCouponGraphic, RdsCouponGraphicVO rdsCouponGraphicVO, boolean hideIfEmpty, boolean defaultFontScale) {
        if (rdsCouponGraphic == null) {
            return;
        }
        if (rdsCouponGraphicVO == null) {
            ViewExtensionKt.setGone(rdsCouponGraphic);
            return;
        }
        // The view is hidden only when both text and textExpression are empty, so an empty text
        // with a non-empty expression list still shows the view.
        if (hideIfEmpty) {
            CharSequence text = rdsCouponGraphicVO.getText();
            if (text == null || text.length() == 0) {
                Collection<?> textExpression = rdsCouponGraphicVO.getTextExpression();
                if (textExpression == null || textExpression.isEmpty()) {
                    ViewExtensionKt.setGone(rdsCouponGraphic);
                    return;
                }
            }
        }
        ViewExtensionKt.setVisible(rdsCouponGraphic);
        // When the A/B provider enables font scaling, it wins over the model flag and the default;
        // otherwise scaling is on if either of those two is true.
        if (((RdsABTestProvider) RdsServiceProvider.INSTANCE.getService(ServiceKt.RDS_AB_TEST_PROVIDER)).shouldApplyFontScale(rdsCouponGraphic.getContext())) {
            rdsCouponGraphic.setFontScale(true);
        } else {
            rdsCouponGraphic.setFontScale(rdsCouponGraphicVO.isFontScale() || defaultFontScale);
        }
        applyComponentStyle(rdsCouponGraphic, rdsCouponGraphicVO.getComponent());
        // Only the coupon text view, expression and plain text are supplied; the mask and
        // placeholder nulls leave the remaining parameters to the callee's defaults.
        TextHelperKt.renderRichTextWithFlag$default(rdsCouponGraphic.getCouponText(), rdsCouponGraphicVO.getTextExpression(), rdsCouponGraphicVO.getText(), null, null, null, null, false, null, 252, null);
        // Each color is set only when present and parseable; otherwise the view keeps its earlier
        // color, which matters when a view is rebound with a new model.
        String endShapeColor = rdsCouponGraphicVO.getEndShapeColor();
        if (endShapeColor != null) {
            Number parseColorOrNull = ColorHelperKt.parseColorOrNull(endShapeColor);
            if (parseColorOrNull != null) {
                rdsCouponGraphic.setEndShapeColor(parseColorOrNull.intValue());
            }
        }
        String borderColor = rdsCouponGraphicVO.getBorderColor();
        if (borderColor != null) {
            Number parseColorOrNull2 = ColorHelperKt.parseColorOrNull(borderColor);
            if (parseColorOrNull2 != null) {
                rdsCouponGraphic.setBorderColor(parseColorOrNull2.intValue());
            }
        }
        String backgroundColor = rdsCouponGraphicVO.getBackgroundColor();
        if (backgroundColor != null) {
            Number parseColorOrNull3 = ColorHelperKt.parseColorOrNull(backgroundColor);
            if (parseColorOrNull3 != null) {
                rdsCouponGraphic.setTextBackgroundColor(parseColorOrNull3.intValue());
            }
        }
    }

    public static void applyDynamicCouponGraphic$default(RdsCouponGraphic rdsCouponGraphic, RdsCouponGraphicDynamicViewItemVO rdsCouponGraphicDynamicViewItemVO, boolean hideIfEmpty, int defaultMask, Object unused) {
        if ((defaultMask & 2) != 0) {
            hideIfEmpty = true;
        }
        applyDynamicCouponGraphic(rdsCouponGraphic, rdsCouponGraphicDynamicViewItemVO, hideIfEmpty);
    }

    public static final void applyDynamicCouponGraphic(RdsCouponGraphic rdsCouponGraphic, RdsCouponGraphicDynamicViewItemVO rdsCouponGraphicDynamicViewItemVO, boolean hideIfEmpty) {
        if (rdsCouponGraphic == null) {
            return;
        }
        // Mask 4 forces defaultFontScale to false, and a null wrapper passes null data, which
        // hides the view.
        applyCouponGraphic$default(rdsCouponGraphic, rdsCouponGraphicDynamicViewItemVO != null ? rdsCouponGraphicDynamicViewItemVO.getData() : null, hideIfEmpty, false, 4, null);
        // Alpha from the style is applied even after the view was hidden, and it also receives
        // hideIfEmpty.
        DynamicViewStyleExtensionKt.applyStyleAlpha(rdsCouponGraphic, rdsCouponGraphicDynamicViewItemVO != null ? rdsCouponGraphicDynamicViewItemVO.getStyle() : null, hideIfEmpty);
    }

    private static final void applyComponentStyle(RdsCouponGraphic rdsCouponGraphic, ComponentVO componentVO) {
        if (componentVO == null) {
            return;
        }
        // A missing size falls back to SMALL.
        String size = componentVO.getSize();
        if (size == null) {
            size = "SMALL";
        }
        // An unknown name such as HUGE makes valueOf throw; the error is reported and the view
        // keeps its previous style.
        try {
            rdsCouponGraphic.setStyle(RdsCouponGraphic.Style.valueOf(size));
        } catch (IllegalArgumentException e) {
            ErrorCollectorFacadeObject.INSTANCE.startActionCrashlyticsCollect(new Exception("No Predefined Style found for CouponBadgeView: " + size));
        }
    }
}
