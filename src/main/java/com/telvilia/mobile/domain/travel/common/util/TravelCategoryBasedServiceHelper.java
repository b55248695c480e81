/*
 * Decides whether a category turns a feature on by reading its travelCategoryBasedServiceName
 * asset value, splitting it on commas, and looking for the exact name of a Service constant.
 * hasService is the only public entry point. A null category or an empty setting yields no
 * services, so the answer is false.
 */
package com.telvilia.mobile.domain.travel.common.util;

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * CM 에서 assetVal(travelCategoryBasedServiceName)에서 key-values파라미터를 확인하여 특정 기능을 동작하게 하는 경우가 있다.
 * 이 때 값을 확인해 해당 기능 동작 여부를 결정하기 위한 helper.
 *
 */
public class TravelCategoryBasedServiceHelper {
    private static final String SERVICES_SEPARATOR = ",";

    public enum Service {
        BOOKING_RENTALCAR_ENTRANCE,
        TRAVEL_LIST_PAGE_ENTRANCE,
        TRAVEL_HOME_GATEWAY,
    }

    private static List<String> getServices(CategoryVO travelRootCategory) {
        String serviceSetting = getServiceSetting(travelRootCategory);
        if (StringUtil.isEmpty(serviceSetting)) {
            return new ArrayList<>();
        }

        // Items are not trimmed, so a setting such as "A, B" yields " B", which does not equal B;
        // names only match when written without surrounding spaces.
        return Arrays.asList(serviceSetting.split(SERVICES_SEPARATOR));
    }

    private static String getServiceSetting(CategoryVO travelRootCategory) {
        if (travelRootCategory == null) {
            return "";
        }

        return travelRootCategory.extractAssetVal("travelCategoryBasedServiceName");
    }

    // public static interfaces
    public static boolean hasService(CategoryVO travelRootCategory, Service service) {
        // Matching uses the constant's name(), so renaming a Service constant changes which
        // setting text enables it.
        return containsService(travelRootCategory, service.name());
    }

    private static boolean containsService(CategoryVO travelRootCategory, String test) {
        return getServices(travelRootCategory).contains(test);
    }
}
