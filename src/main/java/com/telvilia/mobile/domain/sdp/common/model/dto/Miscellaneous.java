/*
 * Collects page-wide settings and flags as public fields read and written directly, with two
 * getters that add defaults: the engineering flags object is created on first access and oosAlpha
 * falls back to a fixed value when not positive.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionPickerStyle;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class Miscellaneous implements DTO {
    public boolean unknownProduct;

    public String nameRegularExpression;
    public String phoneRegularExpression;

    public String testApi1;
    public String testApi2;

    public String buyboxWinner;
    public boolean useFinalPrice;
    public boolean useSnsFinalPrice;
    public boolean facebookEvent;

    public List<TextAttributeVO> invalidMessage;
    public ImageVO invalidBadge;

    public String oosColor;
    public float oosAlpha;
    public List<TextAttributeVO> addToCartFinishText;
    public String addToCartLabel;

    public boolean hideOptionCount;

    public SdpEngFlags engineeringFlags;
    public List<TextAttributeVO> checkShippingConsolidationText;
    public String benefitFlag;

    public OptionPickerStyle optionPickerStyle;
    public boolean pickerThumbnailClickable;

    public boolean hideHandlerBarFavorite;
    public boolean hideDirectPurchase;
    public boolean hideAddCart;

    public boolean aosAlsoViewedSwipe;
    public boolean preloadOption;           // 옵션 사전 로드 진행
    public boolean handlebarEnable;

    public String handlebarLabel;
    public String handlebarScheme;
    public List<TextAttributeVO> buyboxWinnerAlertMessage;
    public String showSnSPrice; // 해당 제품의 SnS Price 를 보여줘야 하는지 여부
    public int v3Phase;
    public int vibrateTime; //진동 시간
    public String directPurchaseLabel;

    public SdpEngFlags getEngineeringFlags() {
        // Creates and stores the flags on the first call, so later calls return the same instance;
        // a direct read of the public field before that first call still sees null.
        if (this.engineeringFlags == null) {
            this.engineeringFlags = new SdpEngFlags();
        }
        return this.engineeringFlags;
    }

    public float getOosAlpha() {
        // Values of zero or below fall back to 0.4, so an unset field (0.0) gives 0.4, a negative
        // value also gives 0.4, and 0.7 is returned as is.
        return  this.oosAlpha > 0.0f ? this.oosAlpha: 0.4f;
    }
}
