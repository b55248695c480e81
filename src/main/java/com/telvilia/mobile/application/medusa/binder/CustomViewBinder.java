/*
 * Static binders that server-driven list layouts call to fill product-card views: rating stars,
 * compare controls, delivery dates, price rows, badges, styled text and downloaded images. Several
 * methods reuse the container's first child if it already has the right type and otherwise add a
 * new one, so rebinding a recycled row never stacks a second child. The text binders turn raw
 * server lists of maps into TextAttributeVO lists through toTextAttributeList and pass them to
 * SpannedUtil. Each text binder hides its view first and shows it only when there is something to
 * display. The orientation binders compare measured widths against a budget derived from the
 * screen width and switch a LinearLayout between horizontal and vertical, while the image binders
 * apply their bitmaps later, inside ImageLoader download callbacks.
 */
package com.telvilia.mobile.application.medusa.binder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.ParcelableSpan;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ModelStatus;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.common.widget.review.ReviewSimpleInfoView;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.widget.ProductAttributeView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.medusa.binder.annotion.ServerDrivenApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Server Driven Layout 전용 ViewBinder
 * 서버드리븐 레이아웃(SDL) 뷰를 업데이트할 때는 @ServerDrivenApi 어노테이션을 붙여서 이곳에 추가한다.
 */
public class CustomViewBinder {

    /**
     * Used-product state that isUsedOnly matches; products in this state cannot take part in
     * comparison.
     */
    public static final String USED_ONLY = "USED_ONLY";

    /**
     * 평점 뷰 업데이트
     */
    @ServerDrivenApi
    public static void setRatingView(Context context, String contextInfo, double fill, ViewGroup viewGroup) {
        // getChildAt(0) returns null for an empty group, and instanceof is false for null, so an
        // empty container falls through to creating the view. Reusing an existing child stops
        // repeated binds from adding duplicates.
        View view = viewGroup.getChildAt(0);
        ReviewSimpleInfoView reviewView = view instanceof ReviewSimpleInfoView ? (ReviewSimpleInfoView) view : null;
        if (reviewView == null) {
            reviewView = new ReviewSimpleInfoView(context);
            viewGroup.addView(reviewView);
        }
        // Only contextInfo decides visibility; fill is passed through unchecked. When the text is
        // null or empty, the container is hidden but the child stays attached for the next bind.
        if(!TextUtils.isEmpty(contextInfo)) {
            reviewView.updateView(contextInfo, fill);
            viewGroup.setVisibility(View.VISIBLE);
        } else {
            viewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * 평점 뷰 업데이트
     */
    @ServerDrivenApi
    public static void setRatingStarView(Context context, double fill, ViewGroup viewGroup) {
        // Same reuse-or-create pattern as setRatingView, here for RatingStarView.
        View view = viewGroup.getChildAt(0);
        RatingStarView ratingView = view instanceof RatingStarView ? (RatingStarView) view : null;
        if (ratingView == null) {
            ratingView = new RatingStarView(context);
            viewGroup.addView(ratingView);
        }

        // A fill of zero or below hides the container, so 0.0 gives GONE and 3.5 draws stars with
        // the PRODUCT_CLP type.
        if(fill > 0) {
            ratingView.setFill(fill).setType(RatingStarView.RatingType.PRODUCT_CLP).update();
            viewGroup.setVisibility(View.VISIBLE);
        } else {
            viewGroup.setVisibility(View.GONE);
        }
    }

    /**
     *  상품 비교 버튼 셋팅
     */
    @ServerDrivenApi
    public static void setCompareButton(View button, String viewMode, ModelStatus entity) {
        // The button belongs only to screens whose Context implements SearchRenewActivityMarker;
        // on any other screen it is hidden whatever viewMode is.
        if (!(button.getContext() instanceof SearchRenewActivityMarker)) {
            button.setVisibility(View.GONE);
        } else {
            if (ViewMode.PRODUCT_COMPARE.name().equals(viewMode)) {
                button.setBackgroundResource(R.drawable.selector_search_compare_item_bg);
                // In compare mode the button is always visible, but it is enabled only for vitamin
                // entities that are not used-only; all other models get a disabled button.
                if (entity instanceof ProductVitaminEntity && !isUsedOnly(entity)) {
                    button.setEnabled(true);
                }else {
                    button.setEnabled(false);
                }
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }

    /**
     *  상품 비교 버튼에 있는 + 표시 셋팅
     */
    @ServerDrivenApi
    public static void setComparePlusIcon(View img, String viewMode, ModelStatus entity) {
        if (!(img.getContext() instanceof SearchRenewActivityMarker)) {
            img.setVisibility(View.GONE);
        } else {
            // In compare mode the plus icon appears only for vitamin entities that are not
            // used-only, the same rule that enables the button in setCompareButton.
            if (ViewMode.PRODUCT_COMPARE.name().equals(viewMode)) {
                if (entity instanceof ProductVitaminEntity) {
                    if (isUsedOnly(entity)) {
                        img.setVisibility(View.GONE);
                    }else{
                        img.setVisibility(View.VISIBLE);
                    }
                } else {
                    img.setVisibility(View.GONE);
                }
            }
        }
    }

    /***
     * 빠른 배송 일자 설정
     * @param tv textView
     * @param item 객체
     */
    @ServerDrivenApi
    public static void setPromiseDeliveryDate(TextView tv, ModelStatus item) {
        // The adapter built from the model supplies the promise-delivery attributes read below.
        ProductAdapter productAdapter = MedusaUtil.createProductAdapter(item);
        // Hiding first clears a recycled view when this item has no date; setText is skipped then,
        // so the old text remains but is not shown.
        tv.setVisibility(View.GONE);
        List<TextAttributeVO> promiseDeliveryDate = productAdapter.getPromiseDeliveryDate();
        if (CollectionUtil.isNotEmpty(promiseDeliveryDate)) {
            tv.setText(SpannedUtil.createSpannedText(promiseDeliveryDate, SubViewType.SERVER_DRIVEN_LAYOUT));
            tv.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 2열그리드을 위한 배송일자 설정
     *
     * @param tv textView
     * @param item 객체
     */
    @ServerDrivenApi
    public static void setDoubleGridPromiseDeliveryDate(TextView tv, ModelStatus item) {
        // Differs from setPromiseDeliveryDate only in passing DOUBLE_GRID instead of
        // SERVER_DRIVEN_LAYOUT to SpannedUtil.
        ProductAdapter productAdapter = MedusaUtil.createProductAdapter(item);
        tv.setVisibility(View.GONE);
        List<TextAttributeVO> promiseDeliveryDate = productAdapter.getPromiseDeliveryDate();
        if (CollectionUtil.isNotEmpty(promiseDeliveryDate)) {
            tv.setText(SpannedUtil.createSpannedText(promiseDeliveryDate, SubViewType.DOUBLE_GRID));
            tv.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 빠른 배송 일자 설정
     *
     * @param tv      textView
     * @param arrList 배송일 정보가 담긴 json
     */
    @ServerDrivenApi
    public static void setPromiseDeliveryDateByDisplayItem(TextView tv, List arrList) {
        // A null list returns at once and leaves the view hidden.
        tv.setVisibility(View.GONE);
        if (arrList == null) {
            return;
        }
        // Converts the raw server maps first; an empty input list gives an empty result and the
        // view stays gone.
        List<TextAttributeVO> entities = toTextAttributeList(arrList);
        if (CollectionUtil.isNotEmpty(entities)) {
            tv.setText(SpannedUtil.createSpannedText(entities, SubViewType.SERVER_DRIVEN_LAYOUT));
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 가격 혜택 정보 설정
     *
     * @param tv      textview
     * @param arrList 혜택정보가 담긴 json
     */
    @ServerDrivenApi
    @SuppressWarnings("ConstantConditions")
    public static void setPriceBenefitInfo(TextView tv, List arrList) {
        // Unlike the delivery-date binders, no SubViewType is passed when the spanned text is
        // built.
        tv.setVisibility(View.GONE);
        if (arrList == null) {
            return;
        }
        List<TextAttributeVO> entities = toTextAttributeList(arrList);
        if (CollectionUtil.isNotEmpty(entities)) {
            tv.setText(SpannedUtil.createSpannedText(entities));
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each element is cast to Map, so a non-map element throws ClassCastException. Missing keys
     * fall back to the defaults given here: empty text and color, bold and strikethrough false,
     * and size null. Output order matches input order.
     */
    private static List<TextAttributeVO> toTextAttributeList(List arrList) {
        List<TextAttributeVO> entities = new ArrayList<>();
        for (int i = 0; i < arrList.size(); i++) {
            Map jsonObject = (Map) arrList.get(i);
            TextAttributeVO p = new TextAttributeVO();

            p.setText(DisplayItemExtractUtil.getString(jsonObject, "text", ""));
            p.setColor(DisplayItemExtractUtil.getString(jsonObject, "color", ""));
            p.setBold(DisplayItemExtractUtil.getBoolean(jsonObject, "bold", false));
            // The cast selects the getInteger overload that takes an Integer default, so a missing
            // size stays null rather than becoming a primitive zero.
            p.setSize(DisplayItemExtractUtil.getInteger(jsonObject, "size", (Integer) null));
            p.setStrikethrough(DisplayItemExtractUtil.getBoolean(jsonObject, "strikethrough", false));

            // Optional per-view-type sizes come from the nested sizeByViewType map.
            Map<String, Integer> sizeByViewType = getSizeByViewTypeFrom(jsonObject);
            p.setSizeByViewType(sizeByViewType);
            entities.add(p);
        }
        return entities;
    }

    @ServerDrivenApi
    private static Map<String, Integer> getSizeByViewTypeFrom(Map jsonObject) {
        // An absent or empty nested map yields the shared immutable empty map, so callers must not
        // add to it.
        Map sizeByViewTypeJsonObject = DisplayItemExtractUtil.getMap(jsonObject, "sizeByViewType");
        if (sizeByViewTypeJsonObject.isEmpty()) {
            return Collections.emptyMap();
        }

        Map result = new HashMap<>();
        Set<Map.Entry> entrySet = sizeByViewTypeJsonObject.entrySet();
        // Entries whose value is not a Number are dropped, and numeric values are truncated by
        // intValue. For example, {a: 12.7, b: "x"} becomes {a: 12}. Keys are copied unchanged.
        for (Map.Entry entry : entrySet) {
            Object key = entry.getValue();
            if (!(key instanceof Number)) {
                continue;
            }
            result.put(entry.getKey(), ((Number)key).intValue());
        }
        return result;
    }

    /**
     * Textattribute 를 여러개 들어가는 경우에 사용
     *
     * @param tv      textview
     * @param entities textAttribute List
     */
    @ServerDrivenApi
    @SuppressWarnings("ConstantConditions")
    public static void setTextAttributeList(TextView tv, List<TextAttributeVO> entities) {
        // Takes already-built attributes; a null or empty list leaves the view hidden.
        tv.setVisibility(View.GONE);
        if (CollectionUtil.isNotEmpty(entities)) {
            tv.setText(SpannedUtil.createSpannedText(entities));
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 한가지 attribute만 가져오는 경우에 사용
     */
    @ServerDrivenApi
    @SuppressWarnings("ConstantConditions")
    public static void setTextAttribute(TextView tv, TextAttributeVO entity) {
        // A null entity leaves the view hidden, and its old text stays unchanged.
        tv.setVisibility(View.GONE);
        if(entity != null) {
            tv.setText(SpannedUtil.createSpannedText(entity));
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 가격정보 및 부가정보 배치 위치 정렬 설정 (ex : 개당 가격)
     * [논쟁] 개당가격 정렬기준이 가격 + 여백 너비가 설정 같지만 "10" <- magicnumber를 size로 가져와야 할까?
     * @param llTotal       가격, 탑뱃지 가 들어있는 LinearLayout 객체
     * @param scannedPrice      정가, 판매가 가 들어있는 LinearLayout 객체
     * @param perUnitPrice 부가정보가 들어있는 ImageView 객체
     */
    @ServerDrivenApi
    public static void setPriceInfoOrientation(LinearLayout llTotal, LinearLayout scannedPrice, ImageView perUnitPrice) {
        // The stored device width is compared with dpToPx results, so it is treated as pixels.
        int screenWidth = DeviceInfoSharedPref.getDeviceWidth();
        // 가격과 탑뱃지의 최소 너비 100dip + ( 이미지를 제외한 여백 10dip * 3 )
        int fixWidth = WidgetUtil.dpToPx(100) + (WidgetUtil.dpToPx(10) * 3);

        // 가격과 탑뱃지 영역의 너비를 이미지를 제외해서 남은 너비
        // hard code 말고 가져오는 방법이 있을까?
        int valueWidth = screenWidth - fixWidth;

        // A zero width means the view has not been laid out yet, so it is measured here to get its
        // natural content width. AT_MOST with Integer.MAX_VALUE >> 2 is a practically unbounded
        // width that still fits the 30-bit size field of a MeasureSpec. The height spec 0 is
        // UNSPECIFIED with size 0.
        if (scannedPrice.getWidth() == 0) {
            scannedPrice.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST), 0);
        }
        // A view that is already laid out keeps its last measured width, so no extra measure pass
        // runs.
        int valueTotalWith = scannedPrice.getMeasuredWidth();

        if (perUnitPrice.getWidth() == 0) {
            perUnitPrice.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST), 0);
        }
        int scaleWidth = perUnitPrice.getMeasuredWidth();

        // The cast requires the per-unit view to sit directly in a LinearLayout; its margins are
        // changed in place.
        LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) perUnitPrice.getLayoutParams();

        // Example at density 3 on a 1080 px screen: fixWidth is 300 + 90 = 390, which leaves a
        // budget of 690. A price of 500 plus a unit of 250 gives 750, which is over budget, so the
        // views stack with 2dp vertical margins. A price of 400 plus 200 gives 600, which stays
        // horizontal with a 4dp left gap.
        if (valueWidth < valueTotalWith + scaleWidth) {
            llTotal.setOrientation(LinearLayout.VERTICAL);
            marginLayoutParams.setMargins(0, WidgetUtil.dpToPx(2), 0, WidgetUtil.dpToPx(2));
        } else {
            llTotal.setOrientation(LinearLayout.HORIZONTAL);
            marginLayoutParams.setMargins(WidgetUtil.dpToPx(4), 0, 0, 0);
        }
    }

    /**
     * 가격정보 및 부가정보 배치 위치 정렬 설정 (ex : 개당 가격)
     * [논쟁] 개당가격 정렬기준이 가격 + 여백 너비가 설정 같지만 "10" <- magicnumber를 size로 가져와야 할까?
     * @param llTotal       가격, 탑뱃지 가 들어있는 LinearLayout 객체
     * @param scannedPrice      정가, 판매가 가 들어있는 View 객체
     * @param afterChargePrice 부가정보가 들어있는 View 객체
     */
    @ServerDrivenApi
    public static void setSubscriptionPriceInfoOrientation(LinearLayout llTotal, View scannedPrice, View afterChargePrice) {

        // 화면 너비 / 2 - 좌우 카드여백 10 * 2 - 수평 텍스트 간격 5
        int fixWidth = (DeviceInfoSharedPref.getDeviceWidth() / 2) - (WidgetUtil.dpToPx(10) * 2) - WidgetUtil.dpToPx(5);

        // Same measure-if-unlaid-out step as setPriceInfoOrientation, applied to both views.
        if (scannedPrice.getWidth() == 0) {
            scannedPrice.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST), 0);
        }
        int valueTotalWith = scannedPrice.getMeasuredWidth();

        if (afterChargePrice.getWidth() == 0) {
            afterChargePrice.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST), 0);
        }
        int scaleWidth = afterChargePrice.getMeasuredWidth();

        LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams) afterChargePrice.getLayoutParams();

        // Example at density 3 on a 1080 px screen: the budget is 540 - 60 - 15 = 465. Widths of
        // 300 + 200 = 500 exceed it, so the views stack with a 3dp top margin; otherwise they sit
        // in a row with a 2dp left gap.
        if (fixWidth < valueTotalWith + scaleWidth) {
            llTotal.setOrientation(LinearLayout.VERTICAL);
            marginLayoutParams.setMargins(0, WidgetUtil.dpToPx(3), 0, 0);
        } else {
            llTotal.setOrientation(LinearLayout.HORIZONTAL);
            marginLayoutParams.setMargins(WidgetUtil.dpToPx(2), 0, 0, 0);
        }
    }

    /**
     * 할인율/할인가격/판매가격의 너비로 Normal 모드와 Left 모드의 방향 결정
     * scannedPrice TextView 의 텍스트 너비를 가져온다.
     */
    @ServerDrivenApi
    public static void setPriceLayoutOrientationFromPriceWidth(LinearLayout priceLayout, TextView scannedPrice) {
        // When the stored width is zero or unset, the margin is not subtracted. fixWidth then
        // stays at or below zero, the check below fails, and the layout goes vertical.
        int fixWidth = DeviceInfoSharedPref.getDeviceWidth();
        if (fixWidth > 0) {
            fixWidth = (fixWidth / 2) - WidgetUtil.dpToPx(28);  // 전체 가격영역의 절반 - 마진 size
        }

        // Reads the glyph bounds of the current text with the TextView's own Paint, so no measure
        // pass or completed layout is needed.
        Rect bounds = new Rect();
        Paint textPaint = scannedPrice.getPaint();
        String text = scannedPrice.getText().toString();
        textPaint.getTextBounds(text, 0, scannedPrice.getText().length(), bounds);

        // Example at density 3 on a 1080 px screen: fixWidth is 540 - 84 = 456. Horizontal layout
        // needs text bounds narrower than 456 - 204 = 252 px, so a 300 px price goes vertical.
        boolean isHorizontal = fixWidth - bounds.width() > WidgetUtil.dpToPx(68);  // 특정사이즈보다 크면 가로배치해도 문제가 없음..

        if (isHorizontal) {
            priceLayout.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            priceLayout.setOrientation(LinearLayout.VERTICAL);
        }
    }

    /**
     * 하위 텍스트 뷰 중 하나라도 보이면 부가설명 영역을 보이고, 모두 안 보이면 감춘다.
     *
     * @param descriptionLayout 영역 LinearLayout
     * @param review              별점
     * @param categorySale       탑뱃지
     * @param optionInfo         수량, earlyBirdCoupon
     */
    @ServerDrivenApi
    public static void setDescriptionLayoutVisibility(LinearLayout descriptionLayout, TextView review, TextView categorySale, TextView optionInfo) {

        // Must run after the three child views are bound, because it reads their current
        // visibility; INVISIBLE counts as not shown.
        if(review.getVisibility() == View.VISIBLE || categorySale.getVisibility() == View.VISIBLE || optionInfo.getVisibility() == View.VISIBLE) {
            descriptionLayout.setVisibility(View.VISIBLE);    // 부가설명 영역 보이기
        } else {
            descriptionLayout.setVisibility(View.GONE);    // 부가설명 영역 감추기
        }

    }

    /**
     * 서버에서 넘어온 값으로 랭킹 배지 배경 색상 셋팅
     * @param view TextView
     * @param colorStr color string hex format
     */
    @ServerDrivenApi
    public static void setRankingBadgeBackground(TextView view, String colorStr) {
        // Color.parseColor throws IllegalArgumentException for an unrecognised string; a null or
        // empty value leaves the background untouched.
        if(StringUtil.isNotEmpty(colorStr)) {
            int color = Color.parseColor(colorStr);
            // XOR with 0x33000000 changes only the alpha byte and keeps the RGB value. Opaque
            // 0xFFFF0000 becomes 0xCCFF0000, and a #RRGGBB string parses as opaque.
            int pressColor = color ^ 0x33000000;
            CompatUtils.setBackground(view, WidgetUtil.createPressedStateDrawable(pressColor, color, 1));
        }
    }

    /**
     * Returns a drawable resource name, not an id, for the star at position defaultIncrement. For
     * an average of 3.5: position 2 gives 1.5, which is press; position 3 gives 0.5, which is
     * half; position 4 gives -0.5, which is nomal.
     */
    @ServerDrivenApi
    public static String getRatingRes(double productRatingAverage, int defaultIncrement) {
        if(productRatingAverage - defaultIncrement <= 0) {
            return "list_star_nomal";
        } else if(productRatingAverage - defaultIncrement >= 1) {
            return "list_star_press";
        } else {
            return "list_star_half";
        }
    }

    /**
     * 서버에서 넘어온 값으로 OOS 라벨 스타일 변경
     * @param view TextView
     * @param colorStr color string hex format
     */
    @ServerDrivenApi
    public static void setOOSStyle(TextView view, String colorStr, String text) {
        // colorStr is parsed only when text is empty, so it must be a valid color string in that
        // case; non-empty text always turns light gray.
        if(StringUtil.isEmpty(text)) {
            view.setTextColor(Color.parseColor(colorStr));
        } else {
            view.setTextColor(Color.LTGRAY);
        }
    }

    /**
     * Models that are not ListItemEntity are never used-only; each call builds a new
     * DisplayItemData to read the state.
     */
    private static boolean isUsedOnly(ModelStatus entity) {
        if (!(entity instanceof ListItemEntity)) {
            return false;
        }
        ListItemEntity itemEntity = (ListItemEntity) entity;
        return USED_ONLY.equals(new DisplayItemData(itemEntity).getUsedProductState());
    }

    @ServerDrivenApi
    public static SpannableStringBuilder getSpannableStringBuilderFromTextList(Object object) {
        List result = new ArrayList<TextAttributeVO>();

        if (object instanceof List) {
            List textList = (List) object;
            for (Object obj : textList) {
                TextAttributeVO textAttributeVO = DisplayItemExtractUtil.toTextAttribute(obj);
                if (textAttributeVO != null) {
                    ((List<TextAttributeVO>) result).add(textAttributeVO);
                }
            }

            return SpannedUtil.createSpannableStringBuilder(result, false, null, null);
        }

        return null;
    }

    @ServerDrivenApi
    public static SpannableStringBuilder setSpannableStringBuilderWithStyle(
            SpannableStringBuilder spannableStringBuilder, ParcelableSpan... spans) {
        // A null builder or a null varargs array returns null. Otherwise the builder is changed in
        // place and returned.
        if (spannableStringBuilder == null || spans == null) return null;

        int length = spannableStringBuilder.length();

        // Each non-null span covers the whole text from 0 to length with EXCLUSIVE_EXCLUSIVE, so
        // text inserted later at either end is not styled by it.
        for (ParcelableSpan span : spans) {
            if (span != null) {
                spannableStringBuilder.setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableStringBuilder;
    }

    @ServerDrivenApi
    public static void setAttributeView(Context context, List item, ViewGroup viewGroup) {
        // Same reuse-or-create pattern as the rating binders; the variable holds a
        // ProductAttributeView despite its name.
        View view = viewGroup.getChildAt(0);
        ProductAttributeView reviewView = view instanceof ProductAttributeView ? (ProductAttributeView) view : null;
        if (reviewView == null) {
            reviewView = new ProductAttributeView(context);
            viewGroup.addView(reviewView);
        }

        if(CollectionUtil.isNotEmpty(item)) {
            viewGroup.setVisibility(View.VISIBLE);
            // The width passed on is the screen width from the Context minus 20dp, not the stored
            // device width the price binders use.
            reviewView.setAttributes(item,  DeviceInfoUtil.getScreenWidth(context) - WidgetUtil.dpToPx(20));
        } else {
            viewGroup.setVisibility(View.GONE);
        }
    }

    @ServerDrivenApi
    public static void setImageAndStyledTextInTextView(
            TextView textView, String imageUrl, List arrList,
            boolean imageAlignLeft) {
        // The view becomes visible before the download finishes. Its text is set only in the
        // callback, so until then it shows whatever text it already held.
        textView.setVisibility(View.GONE);
        if (arrList == null) {
            return;
        }
        final List<TextAttributeVO> entities = toTextAttributeList(arrList);
        if (CollectionUtil.isNotEmpty(entities)) {
            textView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(imageUrl).useCache(true).asBitmap().noPlaceholder()
                    .download(new ImageDownLoadBitmapListener() {
                        @Override
                        public void onDownloadCompleted(Bitmap bitmap) {
                            // Bounds are set to the bitmap's pixel size because a drawable's
                            // default bounds are empty and would draw nothing.
                            Drawable drawable = new BitmapDrawable(bitmap);
                            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());

                            SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
                            // imageAlignLeft passes 0 and false passes 1, and the image is
                            // appended before the text attributes.
                            builder.appendImage(drawable, !imageAlignLeft ? 1 : 0);
                            builder.appendTextAttributes(entities);


                            textView.setText(builder.build());
                        }
                    });
        }
    }

    /***
     * 2열그리드을 위한 배송일자 설정
     *
     * @param tv textView
     * @param item 객체
     */
    @ServerDrivenApi
    public static void setDoubleGridPromiseDeliveryDateByDisplayItem(TextView tv, List item) {
        // Double-grid counterpart of setPromiseDeliveryDateByDisplayItem; it differs only in the
        // SubViewType.
        tv.setVisibility(View.GONE);
        if (item == null) {
            return;
        }
        List<TextAttributeVO> promiseDeliveryDateList = toTextAttributeList(item);
        if (CollectionUtil.isNotEmpty(promiseDeliveryDateList)) {
            tv.setText(SpannedUtil.createSpannedText(promiseDeliveryDateList, SubViewType.DOUBLE_GRID));
            tv.setVisibility(View.VISIBLE);
        }
    }

    @ServerDrivenApi
    public static void setBackground(View view, String url) {
        // An empty or null url returns without a download and leaves the view hidden; the download
        // asks for the original image size.
        view.setVisibility(View.GONE);
        if (!StringUtil.isEmpty(url)) {
            ImageLoader.getInstance().load(url).useCache(true).asBitmap().noPlaceholder().originalSize()
                    .download(result -> setBitmapBackground(view, result));
        }
    }

    private static void setBitmapBackground(View view, Bitmap bitmap) {
        // A null bitmap leaves the current background as it was.
        if (bitmap == null) {
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        view.setBackgroundDrawable(drawable);
    }

    @ServerDrivenApi
    public static void applyOos(TextView view, String color) {
        // The color value itself is not applied; any non-empty string turns the text light gray,
        // and an empty one leaves the text color unchanged.
        if (StringUtil.isNotEmpty(color)) {
            view.setTextColor(Color.LTGRAY);
        }
    }

    @ServerDrivenApi
    public static void createBottomBadgeList(
            Context context, List<ImageVO> imageVOs, ViewGroup viewGroup) {
        // Badge creation is delegated to the module registered under BOTTOM_BADGE_MANAGER.
        ModuleManager.getModule(CommonUiModule.BOTTOM_BADGE_MANAGER).addBadgeViews(context, imageVOs, viewGroup);
    }

}
