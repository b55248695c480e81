/*
 * Binds travel list cells for server-driven layouts: rental-car spec rows, overseas hotel titles
 * and prices, and grade ratings shown as text or stars. Container binders reuse a custom view
 * found at child 0 or append a new one. Styled text goes through setTextAttribute, which renders a
 * text-attribute list or hides the view when the list is empty. The two hotel price binders test
 * availability and expression lists in the same order, but only the first case fills the
 * description.
 */
package com.telvilia.mobile.application.medusa.binder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.product.TravelOverseasHotelEntity;
import com.telvilia.mobile.common.dto.product.TravelRentalCarBridgeSpecItem;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.travel.common.util.TravelOverseasHotelCommonUtil;
import com.telvilia.mobile.domain.travel.widget.TravelGradeRatingStar;
import com.telvilia.mobile.domain.travel.widget.rentalcar.TravelRentalCarBridgeSpecCallerType;
import com.telvilia.mobile.domain.travel.widget.rentalcar.TravelRentalCarBridgeSpecView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.medusa.binder.annotion.ServerDrivenApi;

import java.util.List;

public class TravelBinder {

    private TravelBinder() {
        // Throwing keeps the class static-only even if the constructor is reached through
        // reflection.
        throw new UnsupportedOperationException();
    }

    @ServerDrivenApi
    public static void setRentalCarBridgeSpecView(Context context, ViewGroup viewGroup, List<TravelRentalCarBridgeSpecItem> itemList) {
        TravelRentalCarBridgeSpecView specView;
        // Child 0 is reused when it is already a spec view, otherwise a new one is appended; bind
        // then runs in either case with caller type LIST.
        View view = viewGroup.getChildAt(0);
        if (view instanceof TravelRentalCarBridgeSpecView) {
            specView = (TravelRentalCarBridgeSpecView) view;
        } else {
            specView = new TravelRentalCarBridgeSpecView(context);
            viewGroup.addView(specView);
        }
        specView.bind(TravelRentalCarBridgeSpecCallerType.LIST, itemList);
    }

    @ServerDrivenApi
    public static void setOverseasHotelTitle(Context context, TextView titleView, String title, String ratingGrade) {
        titleView.setText(TravelOverseasHotelCommonUtil.buildHotelTitle(title, ratingGrade));
    }

    @ServerDrivenApi
    public static void setTravelGradeRating(Context context, TextView gradeView, Double rating, List<TextAttributeVO> textAttributeList) {
        // The negated comparison also catches NaN, which fails every comparison: 0.5 or NaN hides
        // the view, while 1.0 or more shows it.
        if (rating == null || !(rating.floatValue() >= 1.0F)) {
            gradeView.setVisibility(View.GONE);
        } else {
            // The grade text comes from textAttributeList, not from rating, and an empty list
            // still hides the view through setTextAttribute.
            setTextAttribute(gradeView, textAttributeList);
        }
    }

    @ServerDrivenApi
    public static void setTravelGradeRatingStar(Context context, ViewGroup viewGroup, Double rating) {
        TravelGradeRatingStar ratingStar;
        // Same child-0 reuse rule as setRentalCarBridgeSpecView.
        View view = viewGroup.getChildAt(0);
        if (view instanceof TravelGradeRatingStar) {
            ratingStar = (TravelGradeRatingStar) view;
        } else {
            ratingStar = new TravelGradeRatingStar(context);
            viewGroup.addView(ratingStar);
        }

        // Only the star view is hidden here, the container's visibility is left as it was; with
        // the same threshold as setTravelGradeRating, a rating of 3.5 is set as 3.5f.
        if (rating == null || !(rating.floatValue() >= 1.0F)) {
            ratingStar.setVisibility(View.GONE);
        } else {
            ratingStar.setVisibility(View.VISIBLE);
            ratingStar.setRating(rating.floatValue());
        }
    }

    @ServerDrivenApi
    public static void setOverseasHotelPriceDescription(Context context, TextView descriptionView,
            TravelOverseasHotelEntity entity) {
        // Only this first case fills the description; every other case clears the text without
        // changing visibility, so a view hidden earlier by setTextAttribute stays hidden.
        if (entity.isAvailable() && CollectionUtil.isNotEmpty(entity.getPriceTextExpression())) {
            setTextAttribute(descriptionView, entity.getDescriptionTextExpression());
        } else if (entity.isAvailable() && CollectionUtil.isNotEmpty(entity.getLoadingTextExpression())) {
            descriptionView.setText(MedusaUtil.EMPTY_STRING);
        } else if (entity.isNotAvailable() && CollectionUtil.isNotEmpty(entity.getPriceTextExpression())) {
            descriptionView.setText(MedusaUtil.EMPTY_STRING);
        } else if (CollectionUtil.isNotEmpty(entity.getDefaultTextExpression())) {
            descriptionView.setText(MedusaUtil.EMPTY_STRING);
        } else {
            descriptionView.setText(MedusaUtil.EMPTY_STRING);
        }
    }

    @ServerDrivenApi
    public static void setOverseasHotelPrice(Context context, TextView priceView,
            TravelOverseasHotelEntity entity) {
        // Precedence: available with a price expression, then available with a loading expression,
        // then not available with a price expression, then any default expression; for example,
        // available with an empty price list and a non-empty loading list shows the loading text.
        if (entity.isAvailable() && CollectionUtil.isNotEmpty(entity.getPriceTextExpression())) {
            setTextAttribute(priceView, entity.getPriceTextExpression());
        } else if (entity.isAvailable() && CollectionUtil.isNotEmpty(entity.getLoadingTextExpression())) {
            setTextAttribute(priceView, entity.getLoadingTextExpression());
        } else if (entity.isNotAvailable() && CollectionUtil.isNotEmpty(entity.getPriceTextExpression())) {
            setTextAttribute(priceView, entity.getPriceTextExpression());
        } else if (CollectionUtil.isNotEmpty(entity.getDefaultTextExpression())) {
            setTextAttribute(priceView, entity.getDefaultTextExpression());
        } else {
            // Reached only when no list applies; the text is cleared and visibility is left
            // unchanged.
            priceView.setText(MedusaUtil.EMPTY_STRING);
        }
    }

    @ServerDrivenApi
    public static void setTextAttribute(TextView priceView, List<TextAttributeVO> textAttributeList) {
        // An empty list clears the text and hides the view with GONE, so callers need not check
        // the list first.
        if (CollectionUtil.isNotEmpty(textAttributeList)) {
            priceView.setText(SpannedUtil.fromTextAttributes(textAttributeList));
            priceView.setVisibility(View.VISIBLE);
        } else {
            priceView.setText(MedusaUtil.EMPTY_STRING);
            priceView.setVisibility(View.GONE);
        }
    }
}
