/*
 * Holds the sort and filter state of a travel booking list, built from a server value object. It
 * converts between two forms of the chosen filters: encoded strings in currentFilter, and one list
 * of option indexes per filter in selectedFilter. of() copies the definitions and the current
 * strings; updateSelectedFilterIndexesList then parses the strings into indexes, and
 * updateCurrentFilter turns the indexes back into strings. selectedFilter is matched to filterList
 * by position, and its size comes from filterList when the lists are initialized. Filter,
 * FilterOption and Sort mirror the nested types of the value object.
 */
package com.telvilia.mobile.domain.travel.dto.legacy.feature.booking.data;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.TravelBookingSortFilterExtraVO;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.ListUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class SortFilterData implements Serializable, VO {
    /**
     * Positions inside a range filter's selected index list: slot 0 holds the left bound's option
     * index and slot 1 the right bound's. isSafeSelectedFilterIndex requires both slots for a
     * range filter.
     */
    public static final int SELECTED_RANGE_LEFT = 0;
    public static final int SELECTED_RANGE_RIGHT = 1;

    /**
     * Key of the chosen sort; getSelectedSort matches it against the keys in sortList.
     */
    private String currentSort;
    /**
     * Encoded selections, one string per filter that has options chosen, in the form built by
     * generateFilterStringParts.
     */
    private List<String> currentFilter;

    /**
     * The delimiter separates a filter key from its option keys, and the divider separates the
     * option keys. Both must be non-empty, or encoding and parsing return empty results.
     */
    private String delimiter;
    private String divider;

    private List<Sort> sortList;
    private List<Filter> filterList;

    /**
     * Parallel to filterList: entry i holds the sorted option indexes chosen for
     * filterList.get(i), and an empty list means nothing is chosen there.
     */
    private List<List<Integer>> selectedFilter;

    /**
     * A null vo gives an instance whose fields are all null. The strings copied into currentFilter
     * are not parsed here, so the index lists stay empty until updateSelectedFilterIndexesList
     * runs.
     */
    public static SortFilterData of(final TravelBookingSortFilterExtraVO vo) {
        final SortFilterData data = new SortFilterData();

        if (vo != null) {
            data.setSort(Sort.ofList(vo.getSort()));
            data.setFilterList(Filter.ofList(vo.getFilter()));

            data.setDelimiter(vo.getDelimiter());
            data.setDivider(vo.getDivider());

            data.setCurrentSort(vo.getCurrentSort());
            data.setCurrentFilter(vo.getCurrentFilter());

            // Must come after setFilterList, because the number of index lists is read from
            // filterList.
            data.initializeSelectedFilterIndexesList();
        }

        return data;
    }

    /**
     * Returns the first filter whose non-empty key equals the given key. If keys are repeated,
     * later filters with the same key are never found.
     */
    @Nullable
    private Filter findFilterByKey(final String key) {
        if (!CollectionUtil.isNotEmpty(filterList)) {
            return null;
        }

        for (final Filter filter : filterList) {
            if (filter.isMatched(key)) {
                return filter;
            }
        }

        return null;
    }

    /**
     * A null filter, a missing key or a missing delimiter or divider makes encoding return "" and
     * parsing return an empty list.
     */
    private boolean validateFilterString(final Filter filter) {
        return filter != null && StringUtil.isNotEmpty(filter.getKey()) &&
               StringUtil.isNotEmpty(getDelimiter()) && StringUtil.isNotEmpty(getDivider());
    }

    /**
     * Takes the text before the delimiter as the filter key and looks the filter up by it. For
     * example, with delimiter ":", "price:10,20" finds the filter keyed "price".
     */
    private Filter findFilterByFilterString(final String filterString) {
        return findFilterByKey(getFilterKeyByFilterString(filterString));
    }

    /**
     * Filter does not override equals, so indexOf finds this exact instance by identity. The
     * result is -1 when no filter has the key.
     */
    private int findFilterIndexByKey(final String key) {
        final Filter filter = findFilterByKey(key);

        if (filter != null) {
            return getFilterList().indexOf(filter);
        }

        return -1;
    }

    /**
     * Walks filterList and looks up each filter's position by its key, so a filter sharing a key
     * with an earlier one reads the earlier one's selections. Filters with no selections or
     * invalid separators give "" and are left out of the result.
     */
    private List<String> generateCurrentFilter() {
        final List<String> generatedCurrentFilter = new ArrayList<>();

        // getSelectedFilter may rebuild the index lists here, so an empty selection state gives an
        // empty result, not an exception.
        if (!CollectionUtil.isNotEmpty(getSelectedFilter()) || !CollectionUtil.isNotEmpty(filterList)) {
            return generatedCurrentFilter;
        }

        for (Filter filter : filterList) {
            final int filterIndex = findFilterIndexByKey(filter.getKey());

            if (CollectionUtil.hasIndex(getSelectedFilter(), filterIndex)) {
                final List<Integer> selectedOptions = getSelectedFilter().get(filterIndex);

                final String filterString = generateFilterString(filter, selectedOptions);

                if (StringUtil.isNotEmpty(filterString)) {
                    generatedCurrentFilter.add(filterString);
                }
            }
        }

        return generatedCurrentFilter;
    }

    // Builds "<key><delimiter><option><divider><option>..."
    private String generateFilterStringParts(final Filter filter, final List<String> selectedOptions) {
        // For example, key "price", delimiter ":", divider "," and option keys ["10","20"] give
        // "price:10,20". A single key gives "price:10", and no keys give "".
        if (!validateFilterString(filter) || !CollectionUtil.isNotEmpty(selectedOptions)) {
            return "";
        }

        final String key = filter.getKey();
        final String delimiter = getDelimiter();
        final String divider = getDivider();

        return key + delimiter + DelimiterUtil.joinCollectionWith(selectedOptions, divider);
    }

    /**
     * Maps indexes to option keys in the order given and silently skips out-of-range indexes. For
     * example, options keyed [a,b,c] with indexes [2,5] give [c].
     */
    private List<String> getOptionKeyList(final Filter filter, final List<Integer> selectedOptions) {
        List<String> findResult = new ArrayList<>();

        if (filter != null && CollectionUtil.isNotEmpty(selectedOptions) && CollectionUtil.isNotEmpty(filter.getOptions())) {
            for (final int index : selectedOptions) {
                if (CollectionUtil.hasIndex(filter.getOptions(), index)) {
                    findResult.add(filter.getOptions().get(index).getKey());
                }
            }
        }

        return findResult;
    }

    /**
     * Rebuilds the lists when they are null or empty. When filterList is non-empty, this also
     * turns a zero-length list into one empty list per filter before it is returned.
     */
    private List<List<Integer>> getSelectedFilter() {
        if (CollectionUtil.isEmpty(selectedFilter)) {
            initializeSelectedFilterIndexesList();
        }

        return selectedFilter;
    }

    public String generateFilterString(final Filter filter, final List<Integer> selectedOptions) {
        return generateFilterStringParts(filter, getOptionKeyList(filter, selectedOptions));
    }

    public List<String> getCurrentFilter() {
        return currentFilter;
    }

    public String getCurrentSort() {
        return currentSort;
    }

    public String getDelimiter() {
        return delimiter;
    }

    public String getDivider() {
        return divider;
    }

    /**
     * Uses the delimiter held by this instance, so the result depends on the delimiter the server
     * sent.
     */
    public String getFilterKeyByFilterString(final String filterString) {
        return StringUtil.substringBefore(filterString, getDelimiter());
    }

    public List<Filter> getFilterList() {
        return filterList;
    }

    /**
     * An out-of-range index gives a fresh list that is not stored. An in-range index returns the
     * stored list itself, so changing it changes the selection state.
     */
    @NonNull
    public List<Integer> getSelectedFilterIndexesByFilterIndex(final int filterIndex) {
        if (CollectionUtil.hasIndex(getSelectedFilter(), filterIndex)) {
            return getSelectedFilter().get(filterIndex);
        }

        return new ArrayList<>();
    }

    /**
     * Returns null when sortList is empty or no sort key equals currentSort, including when
     * currentSort is null and no key is null.
     */
    public Sort getSelectedSort() {
        if (CollectionUtil.isNotEmpty(sortList)) {
            for (Sort sort : sortList) {
                if (StringUtil.isEqual(sort.getKey(), currentSort)) {
                    return sort;
                }
            }
        }

        return null;
    }

    public List<Sort> getSort() {
        return sortList;
    }

    /**
     * Drops every selection. This leaves exactly one empty list per filter, or no lists when
     * filterList is null or empty.
     */
    public void initializeSelectedFilterIndexesList() {
        selectedFilter = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(filterList)) {
            for (int i = 0; i < filterList.size(); i++) {
                selectedFilter.add(new ArrayList<>());
            }
        }
    }

    /**
     * A range filter needs at least two stored indexes (left and right bound), and a select filter
     * needs at least one. Every other type, and any out-of-range index, gives false.
     */
    public boolean isSafeSelectedFilterIndex(final int filterIndex) {
        if (!CollectionUtil.hasIndex(filterList, filterIndex) || !CollectionUtil.hasIndex(getSelectedFilter(), filterIndex)) {
            return false;
        }

        final Filter filter = filterList.get(filterIndex);
        final List<Integer> selectedOptions = getSelectedFilter().get(filterIndex);

        if (filter.isRangeType()) {
            return CollectionUtil.hasIndex(selectedOptions, SELECTED_RANGE_LEFT) &&
                   CollectionUtil.hasIndex(selectedOptions, SELECTED_RANGE_RIGHT);
        }

        if (filter.isSelectType()) {
            return CollectionUtil.isNotEmpty(selectedOptions);
        }

        return false;
    }

    /**
     * Strips the "<key><delimiter>" prefix, splits the rest on the divider, and maps each option
     * key to its index, dropping unknown keys. For example, with ":" and ",", "price:10,99"
     * against options keyed [10,20] gives [0].
     */
    public List<Integer> parseFilterString(final Filter filter, final String filterString) {
        if (!validateFilterString(filter)) {
            return new ArrayList<>();
        }

        final String filterParts = StringUtil.substringAfter(filterString, filter.getKey() + getDelimiter());

        if (!StringUtil.isNotEmpty(filterParts)) {
            return new ArrayList<>();
        }

        // Pattern.quote makes the divider match literally, so a divider such as "|" or "." is not
        // read as a regex. String.split also drops trailing empty pieces.
        List<String> optionKeyList = Arrays.asList(filterParts.split(Pattern.quote(getDivider())));

        List<Integer> selectedOptionIndexes = new ArrayList<>();

        for (String optionKey : optionKeyList) {
            int index = filter.findOptionIndexByKey(optionKey);

            if (filter.isSafeOptionIndex(index)) {
                selectedOptionIndexes.add(index);
            }
        }

        return selectedOptionIndexes;
    }

    private void setCurrentFilter(final List<String> currentFilter) {
        this.currentFilter = currentFilter;
    }

    public void setCurrentSort(final String currentSort) {
        this.currentSort = currentSort;
    }

    private void setDelimiter(final String delimiter) {
        this.delimiter = delimiter;
    }

    private void setDivider(final String divider) {
        this.divider = divider;
    }

    public void setFilterList(final List<Filter> filterList) {
        this.filterList = filterList;
    }

    /**
     * Sorts the caller's list in place and stores that same list, so a later change by the caller
     * also changes the state. Sorting puts the smaller index in the range LEFT slot. An index
     * outside the lists is ignored.
     */
    public void setSelectedFilterIndexes(final int filterIndex, final List<Integer> selectedOptionIndexes) {
        if (CollectionUtil.hasIndex(getSelectedFilter(), filterIndex)) {
            Collections.sort(selectedOptionIndexes);
            getSelectedFilter().set(filterIndex, selectedOptionIndexes);
        }
    }

    private void setSort(final List<Sort> sort) {
        this.sortList = sort;
    }

    /**
     * Replaces currentFilter completely, so strings for filters not in filterList are lost.
     */
    public void updateCurrentFilter() {
        setCurrentFilter(generateCurrentFilter());
    }

    /**
     * Parses each string back into indexes. A string is skipped when its filter is unknown or
     * keyless or none of its options resolve. Filters no string mentions keep their earlier
     * selections, while an empty or null currentFilter clears every selection.
     */
    public void updateSelectedFilterIndexesList() {
        if (CollectionUtil.isNotEmpty(currentFilter)) {
            for (String filterString : currentFilter) {
                final Filter filter = findFilterByFilterString(filterString);
                final List<Integer> indexes = parseFilterString(findFilterByFilterString(filterString), filterString);

                if (filter == null || !StringUtil.isNotEmpty(filter.getKey()) || !CollectionUtil.isNotEmpty(indexes)) {
                    continue;
                }

                setSelectedFilterIndexes(findFilterIndexByKey(filter.getKey()), indexes);
            }
        }
        else {
            initializeSelectedFilterIndexesList();
        }
    }

    /**
     * A single filter definition whose type string is compared against the names in Type. That
     * type decides how selections are counted and which child item group it belongs to.
     */
    public static class Filter implements Serializable, VO {
        private String type;
        private String title;
        private String key;
        private String symbol;
        private String noticeText;
        private List<FilterOption> options;

        public static Filter of(final TravelBookingSortFilterExtraVO.FilterInfoVO vo) {
            final Filter filter = new Filter();

            if (vo != null) {
                filter.setType(vo.getType());
                filter.setTitle(vo.getTitle());
                filter.setKey(vo.getKey());
                filter.setSymbol(vo.getSymbol());
                filter.setNoticeText(vo.getNoticeText());
                filter.setOptions(FilterOption.ofList(vo.getOptions()));
            }

            return filter;
        }

        public static List<Filter> ofList(final List<TravelBookingSortFilterExtraVO.FilterInfoVO> filterInfoList) {
            final List<Filter> filterList = new ArrayList<>();

            if (CollectionUtil.isNotEmpty(filterInfoList)) {
                for (TravelBookingSortFilterExtraVO.FilterInfoVO filterInfo : filterInfoList) {
                    filterList.add(of(filterInfo));
                }
            }

            return filterList;
        }

        /**
         * Returns the position of the first option with an equal key, or -1. Callers check the
         * result with isSafeOptionIndex before using it.
         */
        public int findOptionIndexByKey(final String optionKey) {
            if (CollectionUtil.isNotEmpty(options)) {
                for (final FilterOption option : options) {
                    if (StringUtil.isEqual(option.getKey(), optionKey)) {
                        return options.indexOf(option);
                    }
                }
            }

            return -1;
        }

        /**
         * Falls back to the shared EMPTY option when ListUtil finds no first element, so callers
         * should not change the option it returns.
         */
        public FilterOption getFirstOption() {
            return ListUtil.firstOrDefault(options, FilterOption.EMPTY);
        }

        public String getKey() {
            return key;
        }

        public FilterOption getLastOption() {
            return ListUtil.lastOrDefault(options, FilterOption.EMPTY);
        }

        public String getNoticeText() {
            return noticeText;
        }

        public List<FilterOption> getOptions() {
            return options;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        /**
         * Groups the types by how many child items they show: single dropdown has none, the two
         * range types have one, and select and the two radio types have several.
         */
        public boolean isNoChildItemType() {
            return isSingleDropdownType();
        }

        public boolean isSingleChildItemType() {
            return isRangeType() || isRangeDropdownType();
        }

        public boolean isMultipleChildItemType() {
            return isSelectType() || isRadioType() || isRadioReviewType();
        }

        /**
         * A filter with a null or empty key never matches, so such a filter cannot be found by key
         * or encoded.
         */
        public boolean isMatched(final String key) {
            return StringUtil.isNotEmpty(this.getKey()) && StringUtil.isEqual(this.getKey(), key);
        }

        public boolean isRadioReviewType() {
            return StringUtil.isEqual(type, Type.RADIO_REVIEW.getName());
        }

        public boolean isRadioType() {
            return StringUtil.isEqual(type, Type.RADIO.getName());
        }

        public boolean isRangeDropdownType() {
            return StringUtil.isEqual(type, Type.RANGE_DROPDOWN.getName());
        }

        public boolean isRangeType() {
            return StringUtil.isEqual(type, Type.RANGE.getName());
        }

        public boolean isSafeOptionIndex(final int optionIndex) {
            return CollectionUtil.hasIndex(options, optionIndex);
        }

        public boolean isSelectType() {
            return StringUtil.isEqual(type, Type.SELECT.getName());
        }

        public boolean isSingleDropdownType() {
            return StringUtil.isEqual(type, Type.SINGLE_DROPDOWN.getName());
        }

        public void setKey(final String key) {
            this.key = key;
        }

        public void setNoticeText(final String noticeText) {
            this.noticeText = noticeText;
        }

        public void setOptions(final List<FilterOption> options) {
            this.options = options;
        }

        public void setSymbol(final String symbol) {
            this.symbol = symbol;
        }

        public void setTitle(final String title) {
            this.title = title;
        }

        public void setType(final String type) {
            this.type = type;
        }

        @Keep
        private enum Type {
            RANGE("RANGE"),
            SELECT("SELECT"),
            RADIO("RADIO"),
            RADIO_REVIEW("RADIO_REVIEW"),
            RANGE_DROPDOWN("RANGE_DROPDOWN"),
            SINGLE_DROPDOWN("SINGLE_DROPDOWN");

            private String name;

            Type(final String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }
        }

        public static class FilterOption implements Serializable, VO {
            /**
             * Shared fallback for getFirstOption and getLastOption. Its setters are public, so a
             * change to it would be seen by every caller that gets it.
             */
            public static final FilterOption EMPTY = create("", "", 0L);
            private String title;
            private String key;
            private Long value;

            public static FilterOption create(final String title, final String key, final Long value) {
                final FilterOption filterOption = new FilterOption();

                filterOption.setTitle(title);
                filterOption.setKey(key);
                filterOption.setValue(value);

                return filterOption;
            }

            /**
             * A null vo gives an option whose title, key and value are all null, unlike EMPTY.
             */
            public static FilterOption of(final TravelBookingSortFilterExtraVO.FilterInfoVO.FilterOptionVO vo) {
                final FilterOption filterOption = new FilterOption();

                if (vo != null) {
                    filterOption.setTitle(vo.getTitle());
                    filterOption.setKey(vo.getKey());
                    filterOption.setValue(vo.getValue());
                }

                return filterOption;
            }

            public static List<FilterOption> ofList(final List<TravelBookingSortFilterExtraVO.FilterInfoVO.FilterOptionVO> filterOptionInfoList) {
                final List<FilterOption> filterOptionList = new ArrayList<>();

                if (CollectionUtil.isNotEmpty(filterOptionInfoList)) {
                    for (TravelBookingSortFilterExtraVO.FilterInfoVO.FilterOptionVO filterOptionInfo : filterOptionInfoList) {
                        filterOptionList.add(of(filterOptionInfo));
                    }
                }

                return filterOptionList;
            }

            public String getKey() {
                return key;
            }

            public String getTitle() {
                return title;
            }

            public Long getValue() {
                return value;
            }

            public void setKey(final String key) {
                this.key = key;
            }

            public void setTitle(final String title) {
                this.title = title;
            }

            public void setValue(final Long value) {
                this.value = value;
            }
        }
    }

    /**
     * A sort choice whose key is matched against currentSort by getSelectedSort; a null vo leaves
     * both fields null.
     */
    public static class Sort implements Serializable, VO {
        private String key;
        private String title;

        public static Sort of(final TravelBookingSortFilterExtraVO.SortInfoVO vo) {
            final Sort sort = new Sort();

            if (vo != null) {
                sort.setKey(vo.getKey());
                sort.setTitle(vo.getTitle());
            }

            return sort;
        }

        public static List<Sort> ofList(final List<TravelBookingSortFilterExtraVO.SortInfoVO> sortInfoList) {
            final List<Sort> sortList = new ArrayList<>();

            if (CollectionUtil.isNotEmpty(sortInfoList)) {
                for (TravelBookingSortFilterExtraVO.SortInfoVO sortInfo : sortInfoList) {
                    sortList.add(of(sortInfo));
                }
            }

            return sortList;
        }

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
