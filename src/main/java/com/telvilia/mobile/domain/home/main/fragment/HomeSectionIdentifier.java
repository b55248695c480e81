/*
 * Maps the string ids carried by home sections to enum constants, and offers null-tolerant checks
 * of whether a section, a pager view or a raw id belongs to a given constant. A static map from
 * each constant's value to the constant is filled once at class load and backs every lookup.
 */
package com.telvilia.mobile.domain.home.main.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.domain.home.main.view.common.SectionViewPagerView;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public enum HomeSectionIdentifier {

    DEFAULT("__DEFAULT__"),
    HOME_PAGE("TODAY_RECOMMENDATIONS"),
    PROMOTION("CATEGORY_PROMOTION"),
    TODAY_OPEN("TODAY_OPEN"),
    ;

    public static HomeSectionIdentifier fromValue(@Nullable String value) {

        // Empty input and unmatched strings both return null. Matching is exact, so "today_open"
        // finds nothing while "TODAY_OPEN" gives TODAY_OPEN, and "__DEFAULT__" itself maps to
        // DEFAULT.
        if (StringUtil.isEmpty(value)) return null;

        return identifierMap.get(value);

    }

    /**
     * Returns the identifier for the value, or the given default (DEFAULT when null) if none matches.
     */
    public static HomeSectionIdentifier fromValueOrDefault(@NonNull String value,@Nullable HomeSectionIdentifier defaultValue ) {

        if(defaultValue == null) defaultValue = HomeSectionIdentifier.DEFAULT;

        HomeSectionIdentifier identifier = fromValue(value);

        if(identifier != null) return identifier;

        return defaultValue;
    }

    public static boolean matchesSection(@Nullable HomeSectionIdentifier type, @Nullable SectionVO sectionVO) {
        if (sectionVO == null) return false;
        return matchesId(type, sectionVO.getId());
    }

    /**
     * Returns false when the view has no section info instead of passing null on.
     */
    public static boolean matchesViewPager(@Nullable HomeSectionIdentifier type, @NonNull SectionViewPagerView viewPagerView ){
        if (viewPagerView.getSectionInfo() == null) return false;
        return matchesSection(type, viewPagerView.getSectionInfo());

    }

    public static boolean  matchesId(@Nullable HomeSectionIdentifier type, @Nullable String id) {
        // A null type or an empty id never matches. Otherwise the constant's value string is
        // compared with the id, so HOME_PAGE matches only "TODAY_RECOMMENDATIONS".
        if (type == null || StringUtil.isEmpty(id)) return false;
        return StringUtil.isEqual(type.getValue(), id);
    }

    /**
     * Must stay above the static block: static initializers run in textual order, and the block
     * would see a null map if it came first.
     */
    private static Map<String, HomeSectionIdentifier> identifierMap = new HashMap<>();

    static {
        HomeSectionIdentifier[] values = HomeSectionIdentifier.values();
        for (HomeSectionIdentifier targetType : values) {
            identifierMap.put(targetType.getValue(), targetType);
        }
    }

    private final String value;

    HomeSectionIdentifier(String value) {
        this.value = value;
    }

    @NonNull
    public String getValue() {
        return this.value;
    }
}
