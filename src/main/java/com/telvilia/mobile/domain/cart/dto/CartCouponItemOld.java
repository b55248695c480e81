/*
 * Holds one cart coupon entry in the older model: a title and styled text expressions, applied,
 * wowOnly and available flags, a discount price, remaining time split into days, hours and
 * minutes, and two logging objects. Its view type is NONE, and it supplies a logging id for each
 * instance.
 */
package com.telvilia.mobile.domain.cart.dto;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import java.util.List;
import java.util.UUID;

public class CartCouponItemOld extends CartItem implements CommonListEntity {
    @Nullable
    public String benefitId;
    @Nullable
    public String title;
    @Nullable
    public List<TextAttributeVO> titleExpression;
    @Nullable
    public String conditionDescription;
    public boolean applied;
    public boolean wowOnly;
    public boolean available;
    @Nullable
    public String applyCategoryName;
    @Nullable
    public SubPriceEntry discountPrice;
    @Nullable
    public List<TextAttributeVO> benefitAmountExpression;
    @Nullable
    public List<TextAttributeVO> descriptionExpression;
    @Nullable
    public List<TextAttributeVO> expiredDateExpression;
    @Nullable
    public List<TextAttributeVO> expiredFlagExpression;
    /**
     * Primitive ints default to 0 when unset, so zero cannot be told apart from a missing value.
     */
    public int remainHours;
    public int remainMinutes;
    public int remainDays;
    @Nullable
    public CartCouponExclusiveTarget exclusiveTargetLabel;
    @Nullable
    public CouponAdditionalVFPInfoVO additionalVFPInfo;
    @Nullable
    public LoggingVO logging;
    @Nullable
    public LoggingVO couponInfoLogging;

    @Nullable
    private String loggingId = null;

    @Override
    @NonNull
    public CommonViewType getCommonViewType() {
        return CommonViewType.NONE;
    }

    /**
     * Generates a random UUID on the first call when loggingId is null or empty, then returns that
     * same string on later calls. Despite the annotation, it never returns null.
     */
    @Nullable
    public String getLoggingUniqueId() {
        if (TextUtils.isEmpty(loggingId)) {
            loggingId = UUID.randomUUID().toString();
        }
        return loggingId;
    }

    @Nullable
    public LoggingVO getLoggingVO() {
        return logging;
    }

    public boolean isSpecialCouponForNothing;

    @Nullable
    public List<TextAttributeVO> cancellationDisabledReason;

    @Nullable
    public boolean cancellationDisabled;
}
