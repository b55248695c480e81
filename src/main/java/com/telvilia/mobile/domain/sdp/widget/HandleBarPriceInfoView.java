/*
 * Renders a summary of the selected option: image, title, stock, sales and coupon prices, shipping
 * fee, cash promotion, a delivery icon and an optional green delivery block that is inflated
 * lazily. Child views are bound in onFinishInflate, so every bind call must come after inflation.
 * bindOption and setLoadingLayout start with resetViews, then show only what the option supplies.
 * For quantities above 1, the per-quantity info replaces the single-unit coupon price, promotion
 * and shipping fee. Sold-out options, with a remaining count of zero or below, are drawn in gray.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;
import com.telvilia.mobile.domain.sdp.vo.PdpQuantityBasedInfo;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class HandleBarPriceInfoView extends LinearLayout implements HandleBarPriceInfoInterface {

    static final int redColor = Color.parseColor("#AE0000");
    static final int grayColor = Color.parseColor("#888888");
    static final int lightGrayColor = Color.parseColor("#cccccc");
    static final int blackColor = Color.parseColor("#111111");
    /**
     * Static and lazily built from the first context's format string, then shared by every
     * instance.
     */
    private static DecimalFormat priceFormat;

    @BindView(R.id.cash_promotion)
    TextView cashPromotion;

    @BindView(R.id.item_image)
    ImageView itemImage;

    @BindView(R.id.item_title)
    TextView itemTitle;

    @BindView(R.id.sales_origin_price_text)
    TextView salesOriginPriceText;

    @BindView(R.id.sales_price_text)
    TextView salesPriceText;

    @BindView(R.id.sales_unit_price)
    TextView salesUnitPriceText;

    @BindView(R.id.coupon_price_text)
    TextView couponPriceText;

    @BindView(R.id.coupon_price_label)
    TextView couponPriceLabel;

    @BindView(R.id.coupon_unit_price)
    TextView couponUnitPriceView;

    @BindView(R.id.shipping_fee)
    TextView shippingFee;

    @BindView(R.id.stock_text)
    TextView stockText;

    @BindView(R.id.coupang_delivery_img)
    ImageView coupangDeliveryImg;

    @BindView(R.id.coupon_delivery_img)
    ImageView couponDeliveryImg;

    @BindView(R.id.image_layout)
    View imageLayout;

    @BindView(R.id.hint)
    TextView hint;

    @BindView(R.id.viewstub_get_green)
    ViewStub getGreenViewStub;
    /**
     * Null until the first bindGreenDelivery inflates the stub, so resetViews and
     * hideGreenDelivery check for null.
     */
    View greenLayout;
    IconTextView greenDeliveryCompany;
    TextView greenDeliveryDescription;

    @BindView(R.id.detail_content_link)
    TextView detailContentLink;
    /**
     * Set by hideOriginalPrice and never cleared here, so the struck-through original price stays
     * hidden for the lifetime of the view.
     */
    private boolean originalPriceHidden;
    /**
     * Empty by default, so the hints show blank text unless setMessages runs first.
     */
    private String loadingHint = "";
    private String unavailableHint = "";
    private String loadingImageUrl = "";

    /**
     * Only sets layout properties on the container; its children come from the XML and are bound
     * once inflation finishes.
     */
    public HandleBarPriceInfoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        setPadding(WidgetUtil.dpToPx(8), WidgetUtil.dpToPx(12), WidgetUtil.dpToPx(8), WidgetUtil.dpToPx(12));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Bound here rather than in the constructor, because the child views exist only after
        // inflation completes.
        ButterKnife.bind(this);
        // Lets a title that is too long for its TextView scroll.
        itemTitle.setMovementMethod(new ScrollingMovementMethod());
    }

    /* HandleBarPriceInfoInterface */

    @Override
    public void hideImage() {
        imageLayout.setVisibility(GONE);
    }

    @Override
    public void hideOriginalPrice() {
        // Only sets the flag; it takes effect the next time sales prices are bound.
        originalPriceHidden = true;
    }

    @Override
    public void setMessages(String loadingMent, String invalidOptionMent, String loadingImageUrl) {
        this.loadingHint = loadingMent;
        this.unavailableHint = invalidOptionMent;
        this.loadingImageUrl = loadingImageUrl;
    }

    @Override
    public void showItemTitle(String title) {
        setItemTitle(title, blackColor);
    }

    @Override
    public void bindOption(BrandOptionVO optionVO) {
        if (getContext() == null) {
            return;
        }

        // Reset first so that views shown for a previous option do not linger.
        resetViews();

        // An invalid option shows the unavailable hint and skips all price binding.
        if (optionVO.isInvalid()) {
            setUnAvailableLayout(optionVO);
            return;
        }

        final boolean isSoldOutOption = optionVO.getRemainCount() <= 0;

        detailContentLink.setEnabled(true);
        detailContentLink.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sdp_see_arrow_blue, 0);
        setItemTitle(optionVO.getName(), isSoldOutOption ? grayColor : blackColor);

        String imageUrl = optionVO.getImageUrl();
        // The image loads only while the image area is visible, so after hideImage it is never
        // loaded.
        if (imageLayout.getVisibility() == VISIBLE && StringUtil.isNotEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, itemImage, 0);
        }

        SdpTextUtil.setAttributedText(this.stockText, optionVO.getStockStatusDescription());
        setCashPromotion(optionVO);
        bindPrices(optionVO);
    }

    private void setCashPromotion(BrandOptionVO optionVO) {
        int quantity = optionVO.getQuantity();
        List<TextAttributeVO> attributeVOS = null;

        // Quantity 1 or less uses the option's own message; above that, the per-quantity entry is
        // used, and if that entry is missing the list stays null.
        if (quantity <= 1) {
            attributeVOS = optionVO.getCashPromotionMessage();
        } else {
            PdpQuantityBasedInfo pdpQuantityBasedInfo = optionVO.getQuantityBasedInfo(quantity);
            if (pdpQuantityBasedInfo != null) {
                attributeVOS = pdpQuantityBasedInfo.getCashPromotionMessage();
            }
        }

        SdpTextUtil.setDimmableText(cashPromotion, attributeVOS, optionVO.getRemainCount() <= 0);
    }

    @Override
    public void bindPrices(BrandOptionVO options) {
        // bindDeliveryIcon reads couponPriceText's visibility, which is set here, so bindPrices
        // has to run before bindDeliveryIcon.
        bindCouponPrices(options);
        bindSalesPrices(options);
        bindShippingFee(options);
        setCashPromotion(options);
    }

    @Override
    public void bindDeliveryIcon(boolean isSoldOut, ResourceInfoVO vo) {
        // The icon goes beside whichever price is the main one: the sales icon when no coupon
        // price is shown, otherwise the coupon icon, with the sales icon hidden.
        if (couponPriceText.getVisibility() == GONE) {
            setIconImage(isSoldOut, vo, coupangDeliveryImg);
        } else {
            coupangDeliveryImg.setVisibility(GONE);
            setIconImage(isSoldOut, vo, couponDeliveryImg);
        }
    }

    @Override
    public void setLoadingLayout(String title) {
        resetViews();

        // The loading state shows the loading hint and the title in light gray at normal weight.
        hint.setVisibility(VISIBLE);
        hint.setText(loadingHint);
        hint.setTextColor(lightGrayColor);
        hint.setTypeface(hint.getTypeface(), Typeface.NORMAL);

        itemTitle.setText(title);
        itemTitle.setTextColor(lightGrayColor);

        if (imageLayout.getVisibility() == VISIBLE) {
            ImageLoader.getInstance().loadImage(loadingImageUrl, itemImage, 0);
        }
    }

    private void setItemTitle(String title, int color) {
        // A null title empties the text and leaves the previous color in place.
        if (title != null) {
            itemTitle.setText(title);
            itemTitle.setTextColor(color);
        } else {
            itemTitle.setText("");
        }
    }

    private void bindSalesPrices(final BrandOptionVO optionVO) {
        PriceInfoEntity salesPrice = optionVO.getCoupangPriceInfo();
        PriceInfoEntity couponPrice = optionVO.getCouponPriceInfo();
        int quantity = optionVO.getQuantity();
        PdpQuantityBasedInfo pdpQuantityBasedInfo = quantity > 1 ? optionVO.getQuantityBasedInfo(quantity) : null;

        // With no sales price, the sales views and the sales icon are hidden; the coupon views are
        // left as bindCouponPrices set them.
        if (salesPrice == null) {
            salesOriginPriceText.setVisibility(GONE);
            salesPriceText.setVisibility(GONE);
            salesUnitPriceText.setVisibility(GONE);
            coupangDeliveryImg.setVisibility(GONE);
            return;
        }

        boolean isSoldOutOption = optionVO.getRemainCount() <= 0;
        // A coupon counts at quantity 1 or less whenever a coupon price exists, and above 1 only
        // when the per-quantity coupon price is positive; for example, quantity 3 with coupon
        // price 0 shows the sales price as the main price.
        boolean singleCoupon = quantity <= 1 && couponPrice != null;
        boolean quantityCoupon = quantity > 1
            && (pdpQuantityBasedInfo != null && pdpQuantityBasedInfo.getCouponPrice() > 0);
        boolean couponEnabled = singleCoupon || quantityCoupon;

        // When a coupon price is shown, the sales unit price is hidden and the original price is
        // not set here.
        if (couponEnabled) {
            salesUnitPriceText.setVisibility(GONE);
        } else {
            setSalesOriginPriceText(salesPrice.getOriginalPrice());

            String salesUnits = salesPrice.getUnitPrice();
            if (StringUtil.isNotEmpty(salesUnits)) {
                setTextWithColor(isSoldOutOption, salesUnitPriceText, "(" + salesUnits + ")");//NON-NLS
            }
        }

        int textColor;

        // Color rules: sold out gives gray; an applied instant discount gives gray; a coupon gives
        // black, leaving red to the coupon price; otherwise the sales price is the main price and
        // is red.
        if (isSoldOutOption) {
            textColor = grayColor;
        } else {
            boolean instantDiscountApplied = (singleCoupon && couponPrice.isInstantDiscount())
                || (quantityCoupon && pdpQuantityBasedInfo.isInstantDiscount());

            if (instantDiscountApplied) {
                textColor = grayColor;
            } else {
                textColor = couponEnabled ? blackColor : redColor;
            }
        }

        // The sales price is per unit and is multiplied here, e.g. 12,000 × 3 = 36,000; the
        // per-quantity coupon price is used as given.
        long fullAmountSalesPrice = salesPrice.getPrice();
        if (quantity > 1) {
            fullAmountSalesPrice = fullAmountSalesPrice * quantity;
        }

        salesPriceText.setTextColor(textColor);
        // Bold only when the sales price is the main price, which means no coupon.
        salesPriceText.setTypeface(null, couponEnabled ? Typeface.NORMAL : Typeface.BOLD);
        setSalesPriceText(formatPrice(getContext(), fullAmountSalesPrice));
    }

    private void bindCouponPrices(final BrandOptionVO optionVO) {
        PriceInfoEntity couponPrice = optionVO.getCouponPriceInfo();
        int quantity = optionVO.getQuantity();
        PdpQuantityBasedInfo pdpQuantityBasedInfo = quantity > 1 ? optionVO.getQuantityBasedInfo(quantity) : null;

        boolean isSoldOutOption = optionVO.getRemainCount() <= 0;
        // Same condition as couponEnabled in bindSalesPrices; the two must match, or the sales and
        // coupon views will disagree.
        boolean hasCouponPrices = (quantity <= 1 && couponPrice != null) || (quantity > 1
            && (pdpQuantityBasedInfo != null && pdpQuantityBasedInfo.getCouponPrice() > 0));

        if (!hasCouponPrices) {
            hideCouponPrices();
            return;
        }

        long price;
        String priceTitle;
        String unitPrice;

        // Non-null here only when the quantity is above 1, and then it has a positive coupon
        // price, so it takes precedence over the single-unit coupon.
        if (pdpQuantityBasedInfo != null) {
            price = pdpQuantityBasedInfo.getCouponPrice();
            priceTitle = pdpQuantityBasedInfo.getCouponPriceTitle();
            unitPrice = pdpQuantityBasedInfo.getCouponUnitPrice();
        } else {
            price = couponPrice.getPrice();
            priceTitle = couponPrice.getTitle();
            unitPrice = couponPrice.getUnitPrice();
        }

        String priceStr = formatPrice(getContext(), price);
        // A zero price or a failed format (empty string) shows nothing, leaving the coupon views
        // as resetViews left them.
        if (price != 0 && StringUtil.isNotEmpty(priceStr)) {
            setCouponPriceText(isSoldOutOption, priceStr);
            setTextWithColor(isSoldOutOption, couponPriceLabel, priceTitle);

            if (StringUtil.isNotEmpty(unitPrice)) {
                setTextWithColor(isSoldOutOption, couponUnitPriceView, "(" + unitPrice + ")");//NON-NLS
            }
        }
    }

    private void bindShippingFee(BrandOptionVO optionVO) {
        boolean isSoldOutOption = optionVO.getRemainCount() <= 0;

        // Above quantity 1, a missing per-quantity entry or message leaves the shipping fee text
        // unchanged.
        if (optionVO.getQuantity() <= 1) {
            setShippingFeeText(isSoldOutOption, optionVO.getShippingFeeMessage());
        } else {
            PdpQuantityBasedInfo pdpQuantityBasedInfo = optionVO.getQuantityBasedInfo(optionVO.getQuantity());
            if (pdpQuantityBasedInfo != null) {
                List<TextAttributeVO> text = pdpQuantityBasedInfo.getShippingFeeMessage();
                if (text != null) {
                    setShippingFeeText(isSoldOutOption, text);
                }
            }
        }
    }

    private void resetViews() {
        salesOriginPriceText.setVisibility(GONE);
        salesPriceText.setVisibility(GONE);
        salesUnitPriceText.setVisibility(GONE);
        couponPriceText.setVisibility(GONE);
        couponPriceLabel.setVisibility(GONE);
        stockText.setVisibility(GONE);
        couponDeliveryImg.setVisibility(GONE);
        coupangDeliveryImg.setVisibility(GONE);
        hint.setVisibility(GONE);
        // INVISIBLE rather than GONE, so the shipping fee row keeps its space in the layout.
        shippingFee.setVisibility(INVISIBLE);
        if (greenLayout != null) {
            greenLayout.setVisibility(GONE);
        }
    }

    private void setUnAvailableLayout(BrandOptionVO optionVO) {
        resetViews();

        hint.setVisibility(VISIBLE);
        hint.setText(unavailableHint);
        hint.setTypeface(hint.getTypeface(), Typeface.BOLD);
        hint.setTextColor(ResourcesCompat.b(getResources(), com.telvilia.mobile.design.R.color.primary_black_text_01, null));

        itemTitle.setText(optionVO.getName());
        itemTitle.setTextColor(grayColor);

        String imageUrl = optionVO.getImageUrl();
        if (imageLayout.getVisibility() == VISIBLE && StringUtil.isNotEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, itemImage, 0);
        }

        // Disables the detail link and shows the gray arrow; bindOption enables it again with the
        // blue arrow for a valid option.
        detailContentLink.setEnabled(false);
        detailContentLink.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sdp_see_arrow_gray, 0);
    }

    private void setSalesPriceText(String priceStr) {
        if (StringUtil.isNotEmpty(priceStr)) {
            setTextWithWonUnit(salesPriceText, priceStr);
            salesPriceText.setVisibility(VISIBLE);
        } else {
            salesPriceText.setVisibility(GONE);
        }
    }

    private void setSalesOriginPriceText(long price) {
        // Hidden when hideOriginalPrice was called or the price is zero or negative.
        if (originalPriceHidden || price <= 0) {
            salesOriginPriceText.setVisibility(GONE);
            return;
        }

        String priceStr = formatPrice(getContext(), price);
        if (StringUtil.isNotEmpty(priceStr)) {
            // The strikethrough is applied both as a paint flag and as a span over the whole
            // string.
            salesOriginPriceText.setPaintFlags(salesOriginPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            SpannableStringBuilder str = new SpannableStringBuilder(priceStr);
            str.setSpan(new StrikethroughSpan(), 0, priceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            salesOriginPriceText.setText(str);
            salesOriginPriceText.setVisibility(VISIBLE);
        } else {
            salesOriginPriceText.setVisibility(GONE);
        }
    }

    private void setCouponPriceText(boolean isSoldOutOption, String priceStr) {
        setTextWithWonUnit(couponPriceText, priceStr);
        couponPriceText.setTextColor(isSoldOutOption ? grayColor : redColor);
        couponPriceText.setVisibility(VISIBLE);
    }

    private void hideCouponPrices() {
        couponPriceText.setVisibility(GONE);
        couponDeliveryImg.setVisibility(GONE);
        couponPriceLabel.setVisibility(GONE);

        couponUnitPriceView.setVisibility(GONE);
    }

    private void setTextWithColor(boolean isSoldOutOption, TextView view, String str) {
        // A null or empty string hides the view; otherwise the text is red, or gray when sold out.
        if (StringUtil.isNotEmpty(str)) {
            view.setText(str);
            view.setTextColor(isSoldOutOption ? grayColor : redColor);
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(GONE);
        }
    }

    private void setAttributeText(boolean isSoldOutOption, TextView view, List<TextAttributeVO> data) {
        if (CollectionUtil.isNotEmpty(data)) {
            CharSequence spannableStr;

            // Sold out: the attributes are flattened to plain text and drawn gray; otherwise their
            // styling is kept as spans. An empty list makes the view INVISIBLE.
            if (isSoldOutOption) {
                spannableStr = SpannedUtil.toPlainText(data);
                view.setTextColor(grayColor);
            } else {
                spannableStr = SpannedUtil.toSpanned(data);
            }

            view.setText(spannableStr);
            view.setVisibility(VISIBLE);
        } else {
            view.setVisibility(INVISIBLE);
        }
    }

    private void setIconImage(boolean isSoldOutOption, ResourceInfoVO vo, ImageView imageView) {
        // No icon URL hides the icon. The size is applied only when both dimensions are positive,
        // and a sold-out option draws the icon at half opacity.
        if (StringUtil.isNotEmpty(vo.getIconUrl())) {
            int width = vo.getIconWidth();
            int height = vo.getIconHeight();
            if (width > 0 && height > 0) {
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.width = WidgetUtil.toIconPx(width);
                params.height = WidgetUtil.toIconPx(height);
                imageView.setLayoutParams(params);
            }
            if (isSoldOutOption) {
                imageView.setAlpha(0.5f);
            } else {
                imageView.setAlpha(1.0f);
            }
            ImageLoader.getInstance().loadImage(vo.getIconUrl(), imageView, 0);
            imageView.setVisibility(VISIBLE);
        } else {
            imageView.setVisibility(GONE);
        }
    }

    private void setShippingFeeText(boolean isSoldOutOption, List<TextAttributeVO> shippingFeeText) {
        Paint paint = shippingFee.getPaint();
        // Too wide for the screen: fall back to the shortened message
        if (paint != null && paint.measureText(SpannedUtil.toPlainText(shippingFeeText).toString())
                >= DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(130)) {
            setAttributeText(isSoldOutOption, shippingFee, SpannedUtil.shorten(shippingFeeText));
        } else {
            setAttributeText(isSoldOutOption, shippingFee, shippingFeeText);
        }
    }

    private void setTextWithWonUnit(TextView textView, String text) {
        String wonUnit = getContext().getString(R.string.fashion_option_picker_won_unit);
        String wonUnitBracket = getContext().getString(R.string.fashion_option_picker_won_unit_bracket);

        SpannableString sp = new SpannableString(text);

        // Shrinks only the single character at the last occurrence of the won-unit string, to 2 px
        // below the view's text size.
        if (text.endsWith(wonUnit) || text.endsWith(wonUnitBracket)) {
            float normalSize = textView.getTextSize();

            sp.setSpan(new AbsoluteSizeSpan((int) (normalSize - 2)),
                text.lastIndexOf(wonUnit),
                text.lastIndexOf(wonUnit) + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(sp);

    }

    @Override
    public void setDetailContentLink(String text) {
        if (StringUtil.isNotEmpty(text)) {
            detailContentLink.setText(text);
            detailContentLink.setVisibility(VISIBLE);
        } else {
            detailContentLink.setVisibility(GONE);
        }
    }

    /**
     * Returns an empty string when there is no context or formatting throws; callers treat an
     * empty string as "do not show".
     */
    private static String formatPrice(Context context, long price) {
        if (context == null) {
            return "";
        }

        try {
            if (priceFormat == null) {
                priceFormat = new DecimalFormat(context.getString(com.telvilia.mobile.commonui.R.string.format_price_won));
            }

            return priceFormat.format(price);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void bindGreenDelivery(DeliveryDateInfo deliveryDateInfo, boolean isSoldOutOption) {
        // A ViewStub can be inflated only once, so the inflated layout and its two children are
        // kept for later calls.
        if (greenLayout == null) {
            greenLayout = getGreenViewStub.inflate();
            greenDeliveryCompany = (IconTextView) greenLayout.findViewById(R.id.delivery_company_green);
            greenDeliveryDescription = (TextView) greenLayout.findViewById(R.id.delivery_description_green);
        }

        // If either child is missing from the inflated layout, nothing is bound.
        if (greenDeliveryCompany == null || greenDeliveryDescription == null) {
            return;
        }

        List<TextAttributeVO> deliveryDescription = deliveryDateInfo.getDeliveryDateDescriptions();
        List<TextAttributeVO> companyName = deliveryDateInfo.getHighlightCompanyName();

        // Both the company name and the description must be non-empty; otherwise the whole block
        // is hidden.
        if (CollectionUtil.isNotEmpty(companyName) && CollectionUtil.isNotEmpty(deliveryDescription)) {
            greenDeliveryCompany.setTextWithIcon(companyName, deliveryDateInfo.getDeliveryWarningIcon());
            SdpTextUtil.setDimmableText(greenDeliveryDescription, deliveryDescription, isSoldOutOption);
            setGreenPddBackground(deliveryDateInfo.getDeliveryBorderColor());
            greenLayout.setVisibility(VISIBLE);
        } else {
            greenLayout.setVisibility(GONE);
        }
    }

    /**
     * Built once; later calls with a different border color do not change it.
     */
    private GradientDrawable greenBackground;

    private void setGreenPddBackground(final String deliveryBorderColor) {
        // Skips when the background already exists or the company view is missing; an empty color
        // also leaves the background unset, so a later call can still create it.
        if (greenBackground != null || greenDeliveryCompany == null) {
            return;
        }

        if (StringUtil.isEmpty(deliveryBorderColor)) {
            return;
        }

        int color;
        try {
            color = Color.parseColor(deliveryBorderColor);
        } catch (IllegalArgumentException e) {
            // An unparseable color falls back to 0, which is fully transparent, so the border and
            // company background become invisible.
            color = 0;
            L.e("SDP", e);
        }

        greenBackground = new GradientDrawable();
        greenBackground.setColor(Color.TRANSPARENT);
        // Transparent fill with a 2 dp border in the given color, while the company label gets
        // that color as a solid background.
        greenBackground.setStroke(WidgetUtil.dpToPx(2), color);
        ViewCompat.setBackground(greenLayout, greenBackground);

        greenDeliveryCompany.setBackgroundColor(color);
    }

    @Override
    public void hideGreenDelivery() {
        if (greenLayout != null) {
            greenLayout.setVisibility(GONE);
        }
    }
}
