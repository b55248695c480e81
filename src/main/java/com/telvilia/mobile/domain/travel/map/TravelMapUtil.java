/*
 * Turns accommodation details and product list items into MapMarkerData lists for the map, each
 * non-empty list having exactly one target marker placed first. It also holds arithmetic that
 * shifts a coordinate value by an interpolated offset.
 */
package com.telvilia.mobile.domain.travel.map;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.common.dto.widget.TravelTextExpressionType;
import com.telvilia.mobile.domain.travel.data.listitem.TravelBaseProductListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.map.source.MapMarkerData;
import com.telvilia.mobile.domain.travel.tdp.vo.PlaceVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageAccommodationVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelMapUtil {

    /**
     * The accommodation itself is the first marker and the target; its tooltip is the
     * local-language address when present, else the product name. Each nearby place follows as a
     * non-target marker, with its name as tooltip and its distance as the third constructor value.
     * A missing accommodation or location returns an empty list.
     */
    public static List createAccommodationMarkers(TravelDetailPageAccommodationVO accommodation) {
        List locations = new ArrayList<>();
        if(accommodation == null
                || accommodation.getLocation() == null) {
            return locations;
        }

        String tooltipDescription = accommodation.getProductName();
        if(accommodation.getLocation() != null
                && StringUtil.isNotEmpty(accommodation.getLocation().getLocalLanguageAddress())) {
            tooltipDescription = accommodation.getLocation().getLocalLanguageAddress();
        }

        MapMarkerData markerData = new MapMarkerData(
                accommodation.getProductName(),
                ListUtil.listOf(new TravelTextAttributeVO(tooltipDescription, TravelTextExpressionType.ONYX_12_CENTER)),
                "",
                accommodation.getLocation().getLatitude(),
                accommodation.getLocation().getLongitude(),
                true);
        locations.add(markerData);

        // nearby places
        if(accommodation.getTrafficNearbyPlace() != null && !CollectionUtil.isEmpty(accommodation.getTrafficNearbyPlace().getNearbyPlaces())) {
            for(PlaceVO place : accommodation.getTrafficNearbyPlace().getNearbyPlaces()) {
                MapMarkerData othersData = new MapMarkerData(
                        place.getName(),
                        ListUtil.listOf(new TravelTextAttributeVO(place.getName(), TravelTextExpressionType.ONYX_12_CENTER)),
                        place.getDistance(),
                        place.getLatitude(),
                        place.getLongitude(),
                        false);
                locations.add(othersData);
            }
        }

        return locations;
    }

    /**
     * Skips items that are not TravelBaseProductListItem or that lack a geo location. The first
     * kept item becomes the target, so the camera helpers center on it.
     */
    public static List createProductMarkers(List<TravelListItemWrapper> productList) {
        List markers = new ArrayList<>();
        if(CollectionUtil.isEmpty(productList)) {
            return markers;
        }

        for(TravelListItemWrapper viewModel : productList) {
            if(!(viewModel instanceof TravelBaseProductListItem)) {
                continue;
            }

            TravelBaseProductListItem productViewModel = (TravelBaseProductListItem) viewModel;
            if(productViewModel.getGeoLocation() == null) {
                continue;
            }

            MapMarkerData markerData = new MapMarkerData(
                    productViewModel.getProductName().getText(),
                    ListUtil.listOf(new TravelTextAttributeVO(productViewModel.getProductName().getText(), TravelTextExpressionType.ONYX_12_CENTER)),
                    "",
                    productViewModel.getGeoLocation().getLatitude(),
                    productViewModel.getGeoLocation().getLongitude(),
                    false);
            markers.add(markerData);
        }

        if(CollectionUtil.isNotEmpty(markers)) {
            ((MapMarkerData)markers.get(0)).setTarget(true);
        }

        return markers;
    }

    /**
     * Subtracts from value the gap between the interpolated point and the midpoint of SourceValueA
     * and incenterValueA. Example: source 10, incenter 0, length 100, ratio 20 and shift 40
     * interpolate to 6; the midpoint is 5, so value 50 becomes 49.
     */
    public static double computeAdjustedValue(double SourceValueA, double incenterValueA, double value, double lengthA, double ratioA, double shift) {
        double newValue = interpolateValue(SourceValueA, incenterValueA, lengthA, ratioA, shift);
        return value - (newValue - (SourceValueA + incenterValueA)/2);
    }

    /**
     * Averages two points: one moved from sourceValueA toward incenterValueA by ratio/length of
     * their gap, and one fixRatio/length of the gap from incenterValueA toward sourceValueA. With
     * 10, 0, 100, 20, 40 these are 8 and 4, giving 6. A length of 0 divides by zero and yields an
     * infinite or NaN result.
     */
    private static double interpolateValue(double sourceValueA, double incenterValueA, double length, double ratio, double fixRatio) {
        double newValue = sourceValueA - ratio / length * (sourceValueA - incenterValueA);
        return newValue - (newValue - (incenterValueA + (sourceValueA - incenterValueA) * (fixRatio / length))) * 0.5;
    }
}
