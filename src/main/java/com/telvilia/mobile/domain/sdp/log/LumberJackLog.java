/*
 * Builds one log record for a LogKey by exposing values read from an SdpModel. A record is created
 * with of(), then setModel() supplies the model and remembers its selected vendor item key, and
 * setParam() adds string extras under the EXTRA_ keys. Getters read prices, discount rates, bundle
 * option state, delivery and attribute data from the model. When data is absent they fall back to
 * 0, null, an empty string or an empty object. getModel() creates an empty SdpModel on first use,
 * so getters called before setModel() read defaults and not real data.
 */
package com.telvilia.mobile.domain.sdp.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.HeaderEntryVO;
import com.telvilia.mobile.common.dto.product.BrandShopInfoVO;
import com.telvilia.mobile.common.dto.product.ProductBadgeVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionDetailVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.ExposedDiscountInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.FreshWholeSaleVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpCCIDInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpDeliveryInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpQuantityBaseVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSnsInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.BundleOptionViewType;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LumberJackLog {
    public static final String EXTRA_ATTRIBUTE_ID = "attributeId";
    public static final String EXTRA_ATTRIBUTE_NAME = "attributeName";
    public static final String EXTRA_ATTRIBUTE_TYPE = "attributeType";
    public static final String EXTRA_SELECTED_INDEX = "selectedIndex";
    public static final String EXTRA_CLICKED_VENDOR_ITEM_ID = "clickedVendorItemId";
    public static final String EXTRA_PREVIOUS_VENDOR_ITEM_ID = "previousVendorItemId";
    public static final String EXTRA_IS_OPEN = "isOpen";
    public static final String EXTRA_IS_SELECTED = "isSelected";
    public static final String EXTRA_CATEGORY_ID = "categoryId";
    public static final String EXTRA_CATEGORY_TYPE = "categoryType";
    public static final String EXTRA_LABEL_NAME = "labelName";
    public static final String EXTRA_IS_TALK_BACK_ON = "isTalkBackOn";
    public static final String EXTRA_IS_LOSER = "isLoser";
    public static final String EXTRA_IS_HOME_FITTING = "isHomeFitting";
    public static final String EXTRA_DISPLAYED_IDS = "displayedIds";
    public static final String EXTRA_WIDGET_NAME = "widgetName";

    public static final String EXTRA_RADIO_MODULE_TYPE = "moduleType";
    public static final String EXTRA_BUNDLE_OPTION_TYPE = "bundleOptionType";
    public static final String EXTRA_BUNDLE_OPTION_MAPPING_IDS = "bundleOptionMappingIds";
    public static final String EXTRA_BUNDLE_OPTION_TYPES = "bundleOptionTypes";
    public static final String EXTRA_BUNDLE_MAPPING_IDS = "bundleMappingIds";
    public static final String EXTRA_PROMOTION_ID = "promotionId";
    public static final String EXTRA_PROMOTION_IDS = "promotionIds";
    public static final String EXTRA_BUNDLE_OPTION_ITEM_ID = "bundleOptionItemId";
    public static final String EXTRA_BUNDLE_OPTION_KEY = "bundleOptionItems";
    public static final String EXTRA_BUNDLE_QTY = "bundleQty";
    public static final String EXTRA_STATUS = "status";
    public static final String EXTRA_WARRANTY_OPTION = "warrantyOption";
    public static final String EXTRA_WARRANTY_CLOSE = "warrantyClose";

    public static final String EXTRA_KEY = "key";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_PARAM = "sourceExtra";
    public static final String EXTRA_SELECTED_ATTRIBUTE = "selectedAttribute";

    public static final String EXTRA_SCHEME = "scheme";
    public static final String EXTRA_FIX_PRICE = "fixPrice";
    public static final String EXTRA_INDEX = "index";

    public static final String EXTRA_WARRANTY_EVENT_NAME = "warrantyEventName";
    public static final String EXTRA_ERROR_TYPE = "errorType";
    public static final String EXTRA_CATEGORY_DEPTH = "categoryDepth";

    public static final String EXTRA_PAY_TYPE = "payType";
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_PRICE = "price";
    public static final String EXTRA_QUANTITY = "quantity";

    /**
     * Extra values keyed by the EXTRA_ constants. A HashMap accepts null values, so setParam() may
     * store null; getParam() turns that into an empty string and getLongParam() into 0.
     */
    private final @NonNull Map<String, String> params = new HashMap<>();

    /**
     * Null until setModel() is called or getModel() creates an empty model.
     */
    private @Nullable SdpModel model;
    /**
     * Key of the vendor item that getVendorItem(), getVendorItemValue() and getVendorItemCount()
     * look up; it stays empty unless setModel() is called, even after getModel() creates a model.
     */
    private @NonNull String vendorItemId = "";

    // Text of the first entry, trimmed and without commas
    @Nullable
    private String extractText(List<TextAttributeVO> txt) {
        String val = null;
        // A null or empty list, a null first element, or empty text all give null; entries after
        // the first are ignored.
        if (CollectionUtil.isNotEmpty(txt) && txt.get(0) != null) {
            String text = txt.get(0).getText();
            if(StringUtil.isNotEmpty(text)) {
                // Removing the commas lets Long.parseLong read grouped digits, for example "
                // 12,900 " becomes "12900"; spaces inside the text are kept.
                val = text.trim().replace(",", "");
            }
        }
        return val;
    }


    /**
     * Final price of the selected vendor item, as a number; it is 0 when there is no text or when
     * the text is not a plain integer, such as text with a currency sign.
     */
    public long getFinalPrice2() {
        String value = extractText(getModel()
                .getSelectedVendorItem()
                .getAtfPrice()
                .getFinalPrice());
        if(value == null) {
            return 0;
        }
        // Parse failures, including values too large for a long, are caught and reported as 0.
        try {
            return Long.parseLong(value);
        } catch(Exception e){
            return 0;
        }
    }

    @Nullable
    public Long getSubscribeDiscountRate() {
        SdpSnsInfoVO value = getVendorItem().getSubscribeInfo();
        // Null when the vendor item has no subscription info; otherwise the rate is widened to
        // long.
        return value == null? null : (long) value.getDiscountRate();
    }

    @Nullable
    public String getUsableDiscountType() {
        ExposedDiscountInfoVO discountInfo = getModel().getSelectedVendorItem().getExposedDiscountInfo();
        return discountInfo == null? null : discountInfo.getUsableDiscountType();
    }

    public long getVendorItemValue() {
        return getModel().getVendorItemValue(vendorItemId);
    }

    /**
     * Never returns null: an unknown key gives a new empty SdpVendorItemVO, so callers can chain
     * getters on it, for example getSubscribeInfo() or getFreshWholeSaleVO().
     */
    @NonNull
    public SdpVendorItemVO getVendorItem() {
        SdpVendorItemVO vo = getModel().getVendorItem(vendorItemId);
        return vo == null? new SdpVendorItemVO(): vo;
    }

    @NonNull
    public String getVisitKey2() {
        return StringUtil.nullToEmpty(getModel().getProductVO().getVisitKey());
    }

    @Nullable
    public Long getWowOnlyDiscountRate2() {
        Integer value = getVendorItem().getWowOnlyDiscountRate();
        return value == null? null : (long) value;
    }

    /**
     * False when the product has no brand shop info or when its logo flag is null.
     */
    @NonNull
    public Boolean getBrandLogo() {
        BrandShopInfoVO brandShopInfo = getModel().getProductVO().getBrandShopInfo();
        Boolean value  = Boolean.FALSE;
        if(brandShopInfo != null) {
            value = brandShopInfo.getBrandLogo();
        }
        return value != null ? value : false;
    }

    //번들 상품에서 번들 옵션이 선택되었는지
    @Nullable
    public Boolean hasSelectedBundleOption() {
        // Three results: null when there is no bundle option or it has no details, false when
        // details exist but none is selected, and true as soon as one selected detail is found.
        Boolean flag = null;
        BundleOptionVO bundleOption = getModel().getSelectedVendorItem().getBundleOption();
        if (bundleOption != null) {
            List<BundleOptionDetailVO> optionDetails = bundleOption.getOptionDetails();
            if (CollectionUtil.isNotEmpty(optionDetails)) {
                flag = false;
                for (BundleOptionDetailVO detail : optionDetails) {
                    if (detail.isSelected()) {
                        flag = true;
                        break;
                    }
                }
            }
        }
        return flag;
    }


    public boolean isCcidEligible2() {
        return getModel().getSelectedVendorItem().isCcidEligible();
    }

    /**
     * True only when fresh wholesale info exists and it carries a message box.
     */
    public boolean hasFreshWholeSaleMessage() {
        FreshWholeSaleVO freshWholeSaleVO = getVendorItem().getFreshWholeSaleVO();
        return freshWholeSaleVO != null && freshWholeSaleVO.getMessageBox() != null;
    }

    public boolean isInvalid2() {
        return getModel().getProductVO().isInvalid();
    }

    public boolean isAvailable() {
        return getModel().isAvailable();
    }

    public boolean isSoldOut3() {
        return getModel().getSelectedVendorItem().isSoldOut();
    }

    boolean isReady() {
        return getModel().hasPreOrder();
    }

    /**
     * Negation of shouldShowSelector(), returned boxed.
     */
    public Boolean isSelectorHidden() {
        return !getModel().getAttributeModel().shouldShowSelector();
    }

    /**
     * Creates the empty fallback model at most once and keeps it; a later setModel() replaces it.
     */
    @NonNull
    public SdpModel getModel() {
        if (model == null) {
            model = new SdpModel();
        }
        return model;
    }

    /**
     * Overwrites any earlier value for the same key and returns this record, so calls can be
     * chained after of().
     */
    @NonNull
    public LumberJackLog setParam(@NonNull String key, @Nullable String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Copies the model's selectedKey at this moment; if the model's selection changes later,
     * vendorItemId still holds the old key until setModel() is called again.
     */
    @NonNull
    public LumberJackLog setModel(@NonNull SdpModel model) {
        this.model = model;
        vendorItemId = model.selectedKey;
        return this;
    }

    public boolean hasCcidInfo() {
        return getModel().getSelectedVendorItem().getCcidInfo() != null;
    }

    public String getBrand2() {
        return getModel().getProductVO().getBrand() != null ? getModel().getProductVO().getBrand() : "";
    }

    public boolean isUpdated() {
        return getModel().isBundleEnabled();
    }

    /**
     * Falls back to the NONE constant's name both when there is no bundle option and when its view
     * type is empty.
     */
    @NonNull
    public String getBundleOptionViewType() {
        String viewType = BundleOptionViewType.NONE.name();
        BundleOptionVO bundleOption = getModel().getSelectedVendorItem().getBundleOption();
        if (bundleOption != null) {
            viewType = StringUtil.isNotEmpty(bundleOption.getViewType())? bundleOption.getViewType() : BundleOptionViewType.NONE.name();
        }
        return viewType;
    }

    @Nullable
    public String getCcidIds() {
        String value = null;
        SdpCCIDInfoVO ccidInfo = getModel().getSelectedVendorItem().getCcidInfo();
        if (ccidInfo != null) {
            value = ccidInfo.getCcidIds();
        }
        return value;
    }

    public String getCategoryId() {
        return getModel().initParams.categoryId;
    }

    public String getSelectedOptionValue() {
        return getModel().getCollectionId();
    }

    @Nullable
    public String getAppliedCouponText() {
        // The quantity chosen for the selected option picks which quantity-based entry supplies
        // the coupon price.
        int quantity = getModel().getAttributeModel().getSelectedOption().getQuantity();
        SdpQuantityBaseVO quantityBaseVO = getModel().getAttributeModel().getSelectedOption().getQuantityBaseVO(quantity);
        String cleaned = null;
        if (quantityBaseVO != null) {
            PriceExpressionDTO price = quantityBaseVO.getPrice();
            if (price != null) {
                HeaderEntryVO appliedCouponDescription = price.getAppliedCouponDescription();
                if(appliedCouponDescription != null && appliedCouponDescription.getTitle() != null) {
                    List<TextAttributeVO> title = appliedCouponDescription.getTitle();
                    // All title pieces are joined into one string before NumberUtil.extractNumber
                    // runs, so a number split across pieces is read as one value; an empty result
                    // is returned as null.
                    StringBuilder builder = new StringBuilder();
                    for (TextAttributeVO vo : title) {
                        builder.append(vo.getText());
                    }
                    cleaned = NumberUtil.extractNumber(builder.toString());
                    if (StringUtil.isEmpty(cleaned)) {
                        cleaned = null;
                    }
                }
            }
        }
        return cleaned;
    }

    @Nullable
    public String getDiscountRate() {
        ExposedDiscountInfoVO discountInfo = getModel().getSelectedVendorItem().getExposedDiscountInfo();
        return discountInfo == null? null : discountInfo.getDiscountRate();
    }

    /**
     * Missing keys and keys stored with a null value both give an empty string.
     */
    @NonNull
    public String getParam(@NonNull String key) {
        String value = params.get(key);
        if (value == null) {
            value = "";
        }
        return value;
    }

    /**
     * Returns the internal map itself, so changes made by callers change this record's extras.
     */
    @NonNull
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Set once by the private constructor; records are only created through of().
     */
    @NonNull
    private final LogKey logKey;

    @Nullable
    public String getFinalPriceText() {
        return extractText(getModel().getSelectedVendorItem().getAtfPrice().getFinalPrice());
    }

    /**
     * Same parsing as getFinalPrice2(), but applied to the final price of the quantity-based entry
     * for the selected quantity; 0 when that entry or its price is missing or the text does not
     * parse.
     */
    public long getQuantityFinalPrice() {
        int quantity = getModel().getAttributeModel().getSelectedOption().getQuantity();
        SdpQuantityBaseVO quantityBaseVO = getModel().getAttributeModel().getSelectedOption().getQuantityBaseVO(quantity);
        if (quantityBaseVO != null) {
            PriceExpressionDTO price = quantityBaseVO.getPrice();
            if (price != null) {
                String value= extractText(price.getFinalPrice());
                if(value == null) {
                    return 0;
                }
                try {
                    return Long.parseLong(value);
                } catch (Exception e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    public Long getBtfBlankCount() {
        // Reads a stored int with default 0; adding 0L widens it to long before it is boxed as
        // Long.
        return SdpSharedPref.getInt("SDP_BTF_BLANK", 0) + 0L;
    }

    public long getVendorItemCount() {
        return getModel().getItemId(vendorItemId);
    }

    @NonNull
    public LogKey getKey() {
        return logKey;
    }

    @NonNull
    public Long getLongParam(@NonNull String key) {
        // A missing key passes null to NumberUtil.parseLong, with 0L as the fallback value.
        return NumberUtil.parseLong(params.get(key), 0L);
    }

    @Nullable
    public Long getNormalInstantDiscountRate2() {
        Integer value = getVendorItem().getNormalInstantDiscountRate();
        return value == null? null : (long) value;
    }

    @NonNull
    public String getPayLaterNudgeType() {
        // The nudge type of the pay-later promotion banner, or an empty string when there is no
        // banner or its nudge type is null.
        return StringUtil.nullToEmpty(getModel().getSelectedVendorItem().getAtfPrice().getPayLaterPromotionBanner() != null ? getModel().getSelectedVendorItem().getAtfPrice().getPayLaterPromotionBanner().getNudgeType() : "");
    }

    /**
     * Counts only non-null attributes whose name is not empty; for example, the list [Color, null,
     * unnamed] gives 1.
     */
    public long countNamedAttributes() {
        long count = 0;
        List<SdpAttributeVO> attributes = getModel().getAttributeModel().getAttributeList();
        for (SdpAttributeVO attribute : attributes) {
            if (attribute != null && StringUtil.isNotEmpty(attribute.getName())) {
                count++;
            }
        }
        return count;
    }

    /**
     * Comma-joined names of named attributes that have more than one value, with commas only
     * between names; for example, Color with three values and Size with one give "Color".
     */
    @NonNull
    public String getMultiValueAttributeNames() {
        StringBuilder names = new StringBuilder();

        List<SdpAttributeVO> attributes = getModel().getAttributeModel().getAttributeList();
        for (SdpAttributeVO attribute : attributes) {
            if (attribute != null && StringUtil.isNotEmpty(attribute.getName())) {
                if (attribute.getAttributes().size() > 1) {
                    if (names.length() > 0) {
                        names.append(",");
                    }
                    names.append(attribute.getName());
                }
            }
        }
        return names.toString();
    }

    private LumberJackLog(@NonNull LogKey logKey) {
        this.logKey = logKey;
    }

    /**
     * The only way to create a record; it starts with no model and no extras.
     */
    public static @NonNull LumberJackLog of(@NonNull LogKey logKey) {
        return new LumberJackLog(logKey);
    }

    @Nullable
    public String getOriginalPrice2() {
        return extractText(getModel().getSelectedVendorItem().getAtfPrice().getOriginalPrice());
    }

    public long getItemCount() {
        return getModel().getProductId2();
    }

    @Nullable
    public String getReturnFeeId() {
        // Returns the id of the first delivery entry that carries a return fee; entries without
        // one are skipped, and null is returned when no entry has one.
        List<SdpDeliveryInfo> list = getModel().getSelectedVendorItem().getAtfDeliveryList();
        if (CollectionUtil.isNotEmpty(list)) {
            for (SdpDeliveryInfo vo : list) {
                ProductBadgeVO returnFee = vo.getReturnFee();
                if (returnFee != null) {
                    return returnFee.getId();
                }
            }
        }
        return null;
    }

    @Nullable
    public String getSalePrice2() {
        // The sale price text as extractText() cleans it; it stays a string and is never parsed.
        return extractText(getModel().getSelectedVendorItem().getAtfPrice().getSalePrice());
    }

}
