/*
 * Defines how a presenter drives a normal-price component: setting, emphasizing, clearing or
 * hiding the price text, and a price expression that depends on whether a your-price exists. It
 * also covers a coupon download section built from base, coupon and couponFdaPrice values with
 * description and ratio strings, that button's clickability, and price attributes.
 */
package com.telvilia.mobile.domain.sdp.view.v3;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionEntity;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;

public interface NormalPriceInterface extends SdpView {
    void setPriceText(String price);
    void setPriceTextEmphasized(String price, boolean priceEmphasized);
    void clearPrice();
    void showPriceExpression(PriceExpressionEntity priceExpressionEntity, boolean isYourPriceExist);
    void showCouponDownload(CouponDownloadEntity couponDownloadEntity, long baseFdaPrice, long couponFdaPrice, long couponPrice, String couponPriceDesc, String couponPriceDiscountRatio);
    void setCouponDownloadBtnClickable(boolean enable);
    void showPriceAttributes(List<TextAttributeVO> priceAttributes, boolean isShowAttributesDotIcon);
    void setPriceVisible(boolean visible);
}
