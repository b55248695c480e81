/*
 * Models one travel search filter (sort, checkbox, no-group checkbox, radio or range slider) and
 * turns its current selection into a request payload, a tracking string and log or summary text.
 * List-type filters keep their state as the selected flags in filterValues. The range slider keeps
 * its bounds, unit, tags and current and default selections as strings in metaInfos, which the
 * getters read back with fallbacks. Work that differs by kind is delegated to the ComponentType
 * constant stored in componentType, so that field must be set before buildPayload,
 * buildTrackingText or isSupportedFilter are called.
 */
package com.telvilia.mobile.domain.travel.common.model.dto.tlp;

import androidx.annotation.Keep;

import com.telvilia.mobile.domain.travel.common.util.TravelSearchFilterUtil;
import com.telvilia.mobile.foundation.dto.VO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The setters and getters form the bean surface; the other methods derive state from
 * componentType, type, filterValues and metaInfos on each call, so nothing is cached and changes
 * show up at once.
 */
public class TravelSearchFilter implements VO, Serializable {

  /**
   * isSort compares type against this value; MIN_PRICE and MAX_PRICE are the keys used in the
   * range slider log string.
   */
  public static final String FILTER_TYPE_SORTING = "sorting";
  public static final String MIN_PRICE = "minPrice";
  public static final String MAX_PRICE = "maxPrice";

  private String name;
  private String noticeText;
  private String type;
  private String searchFilterType;
  private boolean guided;
  // TRUE일 경우 해당 필터 폴딩
  private boolean folded = true;
  private ComponentType componentType;
  private AttributeType componentAttribute;
  /**
   * Order matters: for filters whose type is not CHECKBOX or NO_GROUP_CHECKBOX, index 0 is the
   * initial choice, and it is ignored when deciding whether the filter was modified.
   */
  private List<SearchFilterValue> filterValues;
  // RangeSlider 필터를 구성하기 위해 사용.
  private Map<String, String> metaInfos;

  /**
   * Dispatches to the component type's own implementation, so the key and value shape differ by
   * kind: a list of selected values for checkboxes, a radio value, or a TravelRangeSliderVO for
   * the slider.
   */
  public Map.Entry<String, Object> buildPayload() {
    return getComponentType().buildPayload(this);
  }

  public String buildTrackingText() {
    return getComponentType().buildTrackingText(this);
  }

  public AttributeType getComponentAttribute() {
    return componentAttribute;
  }

  public ComponentType getComponentType() {
    return componentType;
  }

  public List<SearchFilterValue> getFilterValues() {
    return filterValues;
  }

  public Map<String, String> getMetaInfos() {
    return metaInfos;
  }

  /**
   * For a range slider the filter name stands in for the item text, whatever the index; otherwise
   * an index rejected by CollectionUtil.w yields an empty string, and spaces are stripped from the
   * item text.
   */
  public String getModifiedItemTextForClickLog(int index) {
    if (isRangeSlider()) {
      return getName();
    }

    if (!CollectionUtil.w(filterValues, index)) {
      return "";
    }

    return filterValues.get(index).getText().replace(" ", "");
  }

  /**
   * A range slider logs its whole selected range with spaces removed instead of one item's value;
   * list filters return the raw value at the index.
   */
  public String getModifiedItemValueForClickLog(int index) {
    if (isRangeSlider()) {
      return getSelectedRangeSliderStringForListGroupComment().replace(" ", "");
    }

    if (!CollectionUtil.w(filterValues, index)) {
      return "";
    }

    return filterValues.get(index).getValue();
  }

  /**
   * A range slider contributes its range text only when moved off its defaults; list filters
   * contribute nothing unless isModified holds, which for radios means a choice past index 0.
   */
  public String getModifiedItemsForListGroupComment() {
    if (isRangeSlider()) {
      return isSelected() ? getSelectedRangeSliderStringForListGroupComment() : "";
    }

    if (CollectionUtil.l(filterValues) || !isModified()) {
      return "";
    }

    StringBuilder modifiedItems = new StringBuilder();
    for (SearchFilterValue filterValue : filterValues) {
      if (!filterValue.isSelected()) {
        continue;
      }

      modifiedItems.append(filterValue.getText()).append(", ");
    }

    // With nothing selected the builder stays empty, so length 0 leads to the empty result.
    int itemLength = modifiedItems.length();
    if (itemLength <= 1) {
      return "";
    }

    // Deletes only the comma of the last separator: with "A" and "B" selected the builder holds
    // "A, B, " (length 6) and delete(4, 5) removes the character at index 4.
    modifiedItems.delete(itemLength - 2, itemLength - 1);
    return modifiedItems.toString();
  }

  public String getName() {
    return name;
  }

  public String getNoticeText() {
    return noticeText;
  }

  /**
   * Each range slider number is read from the string map and passed to NumberUtil.i with a
   * fallback of 0; a null map short-circuits to 0.
   */
  public int getRangeSliderMax() {
    if (metaInfos == null) {
      return 0;
    }

    return NumberUtil.i(metaInfos.get("MAX"), 0);
  }

  public int getRangeSliderMin() {
    if (metaInfos == null) {
      return 0;
    }

    return NumberUtil.i(metaInfos.get("MIN"), 0);
  }

  public int getRangeSliderSelectedMax() {
    if (metaInfos == null) {
      return 0;
    }

    return NumberUtil.i(metaInfos.get("SELECTED_MAX"), 0);
  }

  private int getRangeSliderDefaultSelectedMax() {
    if (metaInfos == null) {
      return 0;
    }

    return NumberUtil.i(metaInfos.get("DEFAULT_SELECTED_MAX"), 0);
  }

  public int getRangeSliderSelectedMin() {
    if (metaInfos == null) {
      return 0;
    }

    return NumberUtil.i(metaInfos.get("SELECTED_MIN"), 0);
  }

  private int getRangeSliderDefaultSelectedMin() {
    if (metaInfos == null) {
      return 0;
    }

    return NumberUtil.i(metaInfos.get("DEFAULT_SELECTED_MIN"), 0);
  }


  /**
   * A null map yields an empty string, while a missing key yields null from Map.get.
   */
  public String getRangeSliderTag() {
    if (metaInfos == null) {
      return "";
    }

    return metaInfos.get("SLIDER_UNIT_TAG");
  }

  public String getRangeSliderTextFieldTag() {
    if (metaInfos == null) {
      return "";
    }

    return metaInfos.get("TEXT_FIELD_UNIT_TAG");
  }

  /**
   * The unit falls back to 1 rather than 0, both for a null map and inside NumberUtil.i.
   */
  public int getRangeSliderUnit() {
    if (metaInfos == null) {
      return 1;
    }

    return NumberUtil.i(metaInfos.get("UNIT"), 1);
  }

  private String getRangeSliderFormatMax() {
    if (metaInfos == null) {
      return "";
    }

    return metaInfos.get("FORMAT_MAX");
  }

  private String getRangeSliderFormatMin() {
    if (metaInfos == null) {
      return "";
    }

    return metaInfos.get("FORMAT_MIN");
  }

  public String getSearchFilterType() {
    return searchFilterType;
  }

  /**
   * Sort filters never count. A moved range slider counts as exactly one selection; list filters
   * count every selected item, including a radio's index 0.
   */
  public int getSelectedFilterValueCount() {
    if (isSort() || CollectionUtil.l(filterValues)) {
      return 0;
    }

    if (isRangeSlider()) {
      return isModified() ? 1 : 0;
    }

    int selectedCount = 0;
    for (SearchFilterValue filterValue : filterValues) {
      if (filterValue.isSelected()) {
        selectedCount++;
      }
    }

    return selectedCount;
  }

  /**
   * Builds the log text through TravelSearchFilterUtil.a, appending the MIN_PRICE entry before the
   * MAX_PRICE entry with the current selected bounds.
   */
  public String getSelectedRangeSliderFilterKeyForLog() {
    StringBuilder rangeSliderToLogBuffer = new StringBuilder();
    TravelSearchFilterUtil.a(
        rangeSliderToLogBuffer, MIN_PRICE, String.valueOf(getRangeSliderSelectedMin()));

    TravelSearchFilterUtil.a(
        rangeSliderToLogBuffer, MAX_PRICE, String.valueOf(getRangeSliderSelectedMax()));

    return rangeSliderToLogBuffer.toString();
  }

  /**
   * Produces "<min><tag> ~ <max><tag>" and appends "+" when the selected max equals the slider
   * max, marking an open upper end.
   */
  private String getSelectedRangeSliderStringForListGroupComment() {
    return String.format(
        "%s%s ~ %s%s%s",
        NumberUtil.c(getRangeSliderSelectedMin()),
        getRangeSliderTextFieldTag(),
        NumberUtil.c(getRangeSliderSelectedMax()),
        getRangeSliderTextFieldTag(),
        getRangeSliderSelectedMax() == getRangeSliderMax() ? "+" : "");
  }

  /**
   * Returns exactly two entries, min then max, each the FORMAT_MIN or FORMAT_MAX prefix followed
   * by the selected number; with a null map both prefixes are empty, giving "0" and "0".
   */
  public List<String> getSelectedRangeSliderValuesForRequest() {
    List<String> sliderValues = new ArrayList<>();
    sliderValues.add(getRangeSliderFormatMin() + getRangeSliderSelectedMin());
    sliderValues.add(getRangeSliderFormatMax() + getRangeSliderSelectedMax());

    return sliderValues;
  }

  public String getType() {
    return type;
  }

  /**
   * Checkbox kinds have no preset item, so every entry counts toward isModified; other kinds skip
   * index 0.
   */
  public boolean hasNotInitValue() {
    return ComponentType.CHECKBOX == componentType
        || ComponentType.NO_GROUP_CHECKBOX == componentType;
  }

  public boolean hasRatingAttribute() {
    return AttributeType.RATING.equals(componentAttribute);
  }

  public boolean hasSingleAttribute() {
    return AttributeType.SINGLE.equals(componentAttribute);
  }

  public boolean isCheckBox() {
    return ComponentType.CHECKBOX.equals(componentType);
  }

  public boolean isChecked(int index) {
    if (!CollectionUtil.w(filterValues, index)) {
      return false;
    }

    return filterValues.get(index).isSelected();
  }

  public boolean isFoldable() {
    return isCheckBox() || isRadio();
  }

  public boolean isFolded() {
    return folded;
  }

  public boolean isGuided() {
    return guided;
  }

  /**
   * A range slider counts as modified when either selected bound differs from its default; list
   * filters check the selected flags as described for isSelectedFrom.
   */
  public boolean isModified() {
    if (isRangeSlider()) {
      return isRangeSliderChanged();
    }

    if (CollectionUtil.l(filterValues)) {
      return false;
    }

    return isSelectedFrom(hasNotInitValue() ? 0 : 1);
  }


  public boolean isMultipleChildItemType() {
    return isCheckBox() || isRadio() || isNoGroup();
  }


  public boolean isNoGroup() {
    return ComponentType.NO_GROUP_CHECKBOX == componentType;
  }

  public boolean isRadio() {
    return ComponentType.RADIO.equals(componentType);
  }

  public boolean isRangeSlider() {
    return ComponentType.RANGE_SLIDER == componentType;
  }

  // 해당 필터가 선택된 상태일 경우 true, 아닐 경우 false
  public boolean isSelected() {
    // A sort filter is never reported as selected, even when one of its values is selected.
    if (isSort()) {
      return false;
    }

    return isModified();
  }

  /**
   * This chain resolves to isRangeSlider, so only the slider is a single-child dropdown.
   */
  public boolean isSingleChildItemType() {
    return isSingleDropDown();
  }

  public boolean isSingleDropDown() {
    return isRangeSlider();
  }

  public boolean isSort() {
    return FILTER_TYPE_SORTING.equals(type);
  }

  /**
   * True only when the attribute appears in the component's allowed list: SINGLE for both checkbox
   * kinds, SLIDER_PRICE for the slider, SINGLE or RATING for radio.
   */
  public boolean isSupportedFilter() {
    return getComponentType().getAttributeTypes().contains(getComponentAttribute());
  }

  public void setComponentAttribute(AttributeType componentAttribute) {
    this.componentAttribute = componentAttribute;
  }

  public void setComponentType(ComponentType componentType) {
    this.componentType = componentType;
  }

  public void setFilterValues(List<SearchFilterValue> filterValues) {
    this.filterValues = filterValues;
  }

  public void setFolded(boolean folded) {
    this.folded = folded;
  }

  public void setGuided(boolean guided) {
    this.guided = guided;
  }

  public void setMetaInfos(Map<String, String> metaInfos) {
    this.metaInfos = metaInfos;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNoticeText(String noticeText) {
    this.noticeText = noticeText;
  }

  /**
   * Stores the raw string without parsing; with a null map the call does nothing, so the selection
   * is not kept.
   */
  public void setRangeSliderSelectedMax(String unit) {
    if (metaInfos == null) {
      return;
    }

    metaInfos.put("SELECTED_MAX", unit);
  }

  public void setRangeSliderSelectedMin(String unit) {
    if (metaInfos == null) {
      return;
    }

    metaInfos.put("SELECTED_MIN", unit);
  }

  public void setSearchFilterType(String searchFilterType) {
    this.searchFilterType = searchFilterType;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * Compares the parsed values, so a missing key and "0" both read as 0 and count as equal.
   */
  private boolean isRangeSliderChanged() {
    return getRangeSliderDefaultSelectedMax() != getRangeSliderSelectedMax()
        || getRangeSliderDefaultSelectedMin() != getRangeSliderSelectedMin();
  }

  /**
   * Scans from the given index and skips null entries; from 1 on a one-item list the loop never
   * runs and the result is false.
   */
  private boolean isSelectedFrom(int from) {
    if (CollectionUtil.l(filterValues)) {
      return false;
    }

    for (int index = from; index < filterValues.size(); ++index) {
      SearchFilterValue filterValue = filterValues.get(index);
      if (filterValue != null && filterValue.isSelected()) {
        return true;
      }
    }

    return false;
  }

  /**
   * Both accessors return the constant, whatever this filter's type is.
   */
  public static String getFilterTypeSorting() {
    return FILTER_TYPE_SORTING;
  }

  public String getSortType() {
    return FILTER_TYPE_SORTING;
  }

  @Keep
  public enum AttributeType {
    SINGLE("SINGLE"),
    RANGE("RANGE"),
    RANGE_PRICE("RANGE_PRICE"),
    RATING("RATING"),
    SLIDER_PRICE("SLIDER_PRICE");

    private String name;

    AttributeType(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }
  }

  /**
   * Each constant carries its own implementation of the four FilterComponent methods plus the
   * attribute types it accepts, which isSupportedFilter checks against.
   */
  @Keep
  public enum ComponentType implements FilterComponent {
    /**
     * Behaves like CHECKBOX except that initialize has no guard, so filterValues must not be null
     * when it runs.
     */
    NO_GROUP_CHECKBOX("NO_GROUP_CHECKBOX", Collections.singletonList(AttributeType.SINGLE)) {
      // Collects the values of selected items in list order; buildPayload and buildTrackingText
      // both use it, so the payload and tracking text match.
      private List<String> getSelectedList(TravelSearchFilter searchFilter) {
        List<SearchFilterValue> filterValues = searchFilter.getFilterValues();
        List<String> selectedList = new ArrayList<>();
        for (SearchFilterValue filterValue : filterValues) {
          if (!filterValue.isSelected()) {
            continue;
          }

          selectedList.add(filterValue.getValue());
        }

        return selectedList;
      }

      public Map.Entry<String, Object> buildPayload(final TravelSearchFilter searchFilter) {
        return new Map.Entry<String, Object>() {
          @Override
          @Keep
          public String getKey() {
            return searchFilter.getType();
          }

          @Keep
          @Override
          public Object getValue() {
            return getSelectedList(searchFilter);
          }

          @Keep
          @Override
          public Object setValue(Object value) {
            // The entry is read-only in effect: setValue stores nothing and returns null.
            return null;
          }
        };
      }

      // Passes the selected values and "_" to DelimiterUtil.c and prefixes the type and a colon.
      public String buildTrackingText(TravelSearchFilter searchFilter) {
        return searchFilter.getType() + ":" + DelimiterUtil.c(getSelectedList(searchFilter), "_");
      }

      public int getSelectedFilterCount(TravelSearchFilter searchFilter) {
        return TravelSearchFilterUtil.k(searchFilter.getFilterValues());
      }

      // Clears every selected flag, since no item is preselected for this kind.
      public void initialize(TravelSearchFilter searchFilter) {
        List<SearchFilterValue> filterValues = searchFilter.getFilterValues();

        for (SearchFilterValue filterValue : filterValues) {
          filterValue.setSelected(false);
        }
      }
    },

    RANGE_SLIDER("RANGE_SLIDER", Collections.singletonList(AttributeType.SLIDER_PRICE)) {

      public Map.Entry<String, Object> buildPayload(final TravelSearchFilter searchFilter) {
        return new Map.Entry<String, Object>() {
          @Override
          @Keep
          public String getKey() {
            return searchFilter.getType();
          }

          @Keep
          @Override
          public Object getValue() {
            // A fresh TravelRangeSliderVO is built from metaInfos on every getValue call, so later
            // map changes show up on the next read; a null filter leaves the new object as
            // constructed.
            TravelRangeSliderVO travelRangeSliderVO = new TravelRangeSliderVO();
            if (searchFilter != null && !CollectionUtil.m(searchFilter.getMetaInfos())) {
              travelRangeSliderVO.setUnit(
                  NumberUtil.i(searchFilter.getMetaInfos().get("UNIT"), 1));
              travelRangeSliderVO.setSliderName(searchFilter.getMetaInfos().get("SLIDER_UNIT_TAG"));
              travelRangeSliderVO.setTextFieldName(
                  searchFilter.getMetaInfos().get("TEXT_FIELD_UNIT_TAG"));

              travelRangeSliderVO.setMin(
                  NumberUtil.i(searchFilter.getMetaInfos().get("MIN"), 0));
              travelRangeSliderVO.setMax(
                  NumberUtil.i(searchFilter.getMetaInfos().get("MAX"), 0));

              travelRangeSliderVO.setSelectedMin(
                  NumberUtil.i(searchFilter.getMetaInfos().get("SELECTED_MIN"), 0));
              travelRangeSliderVO.setSelectedMax(
                  NumberUtil.i(searchFilter.getMetaInfos().get("SELECTED_MAX"), 0));
            }
            return travelRangeSliderVO;
          }

          @Keep
          @Override
          public Object setValue(Object value) {
            TravelRangeSliderVO travelRangeSliderVO = new TravelRangeSliderVO();
            // Values that are not TravelRangeSliderVO are ignored. Otherwise every field is
            // written back into metaInfos as strings, and a newly built VO is returned rather than
            // the previous value.
            if (value instanceof TravelRangeSliderVO) {
              if (searchFilter == null || searchFilter.getMetaInfos() == null) {
                return travelRangeSliderVO;
              }
              TravelRangeSliderVO travelRangeSlider =
                  ((TravelRangeSliderVO) value);
              searchFilter
                  .getMetaInfos()
                  .put("UNIT", String.valueOf(travelRangeSlider.getUnit()));
              searchFilter
                  .getMetaInfos()
                  .put("SLIDER_UNIT_TAG", travelRangeSlider.getSliderName());
              searchFilter
                  .getMetaInfos()
                  .put("TEXT_FIELD_UNIT_TAG", travelRangeSlider.getTextFieldName());

              searchFilter
                  .getMetaInfos()
                  .put("MIN", String.valueOf(travelRangeSlider.getMin()));
              searchFilter
                  .getMetaInfos()
                  .put("MAX", String.valueOf(travelRangeSlider.getMax()));
              searchFilter
                  .getMetaInfos()
                  .put("SELECTED_MIN", String.valueOf(travelRangeSlider.getSelectedMin()));
              searchFilter
                  .getMetaInfos()
                  .put("SELECTED_MAX", String.valueOf(travelRangeSlider.getSelectedMax()));
            }
            return travelRangeSliderVO;
          }
        };
      }

      // Reads its numbers through TravelSearchFilterUtil.n on filterValues, not metaInfos, and
      // scales each bound by the unit; if the calls produce unit 1000, min 5 and max 20, the text
      // is "type:5000-20000".
      public String buildTrackingText(TravelSearchFilter searchFilter) {
        List<SearchFilterValue> filterValues = searchFilter.getFilterValues();

        String trackingText = searchFilter.getType() + ":";

        int unit = NumberUtil.i(TravelSearchFilterUtil.n(filterValues, "UNIT"), 1);

        trackingText +=
            NumberUtil.k(TravelSearchFilterUtil.n(filterValues, "SELECTED_MIN"), 0L) * unit;
        trackingText += "-";
        trackingText +=
            NumberUtil.k(TravelSearchFilterUtil.n(filterValues, "SELECTED_MAX"), 0L) * unit;

        return trackingText;
      }

      // Always 0 here, unlike getSelectedFilterValueCount, which reports 1 for a moved slider.
      public int getSelectedFilterCount(TravelSearchFilter searchFilter) {
        return 0;
      }

      // Resets the selection by copying the default strings over the selected keys; a null filter
      // or map leaves everything unchanged.
      public void initialize(TravelSearchFilter searchFilter) {
        if (searchFilter == null || searchFilter.getMetaInfos() == null) {
          return;
        }
        searchFilter.setRangeSliderSelectedMin(
            searchFilter.getMetaInfos().get("DEFAULT_SELECTED_MIN"));
        searchFilter.setRangeSliderSelectedMax(
            searchFilter.getMetaInfos().get("DEFAULT_SELECTED_MAX"));
      }
    },

    CHECKBOX("CHECKBOX", Collections.singletonList(AttributeType.SINGLE)) {
      private List<String> getSelectedList(TravelSearchFilter searchFilter) {
        List<SearchFilterValue> filterValues = searchFilter.getFilterValues();
        List<String> selectedList = new ArrayList<>();
        for (SearchFilterValue filterValue : filterValues) {
          if (!filterValue.isSelected()) {
            continue;
          }

          selectedList.add(filterValue.getValue());
        }

        return selectedList;
      }

      public Map.Entry<String, Object> buildPayload(final TravelSearchFilter searchFilter) {
        return new Map.Entry<String, Object>() {
          @Override
          @Keep
          public String getKey() {
            return searchFilter.getType();
          }

          @Keep
          @Override
          public Object getValue() {
            return getSelectedList(searchFilter);
          }

          @Keep
          @Override
          public Object setValue(Object value) {
            return null;
          }
        };
      }

      public String buildTrackingText(TravelSearchFilter searchFilter) {
        return searchFilter.getType() + ":" + DelimiterUtil.c(getSelectedList(searchFilter), "_");
      }

      public int getSelectedFilterCount(TravelSearchFilter searchFilter) {
        return TravelSearchFilterUtil.k(searchFilter.getFilterValues());
      }

      // Returns early when CollectionUtil.l holds for the list, and otherwise clears every
      // selected flag.
      public void initialize(TravelSearchFilter searchFilter) {
        List<SearchFilterValue> filterValues = searchFilter.getFilterValues();

        if (CollectionUtil.l(filterValues)) {
          return;
        }

        for (SearchFilterValue filterValue : filterValues) {
          filterValue.setSelected(false);
        }
      }
    },

    /**
     * A radio's first value is its initial choice: initialize selects it, and
     * getSelectedFilterCount treats it as no selection.
     */
    RADIO(
        "RADIO",
        Arrays.asList(AttributeType.SINGLE, AttributeType.RATING)) {

      public Map.Entry<String, Object> buildPayload(final TravelSearchFilter searchFilter) {
        return new Map.Entry<String, Object>() {
          @Override
          @Keep
          public String getKey() {
            return searchFilter.getType();
          }

          @Keep
          @Override
          public Object getValue() {
            // The payload value and the tracking suffix both come from TravelSearchFilterUtil.g on
            // the filter values.
            return TravelSearchFilterUtil.g(searchFilter.getFilterValues());
          }

          @Keep
          @Override
          public Object setValue(Object value) {
            return null;
          }
        };
      }

      // The suffix is added only when TravelSearchFilterUtil.o holds; otherwise the text is just
      // the type and a colon.
      public String buildTrackingText(TravelSearchFilter searchFilter) {
        List<SearchFilterValue> filterValues = searchFilter.getFilterValues();

        String trackingText = searchFilter.getType() + ":";
        if (TravelSearchFilterUtil.o(filterValues)) {
          trackingText += TravelSearchFilterUtil.g(searchFilter.getFilterValues());
        }

        return trackingText;
      }

      // Returns 0 when the TravelSearchFilterUtil.o check fails or the first item is selected,
      // otherwise 1.
      public int getSelectedFilterCount(TravelSearchFilter searchFilter) {
        List<SearchFilterValue> filterValues = searchFilter.getFilterValues();
        return !TravelSearchFilterUtil.o(filterValues) || filterValues.get(0).isSelected() ? 0 : 1;
      }

      public void initialize(TravelSearchFilter searchFilter) {
        List<SearchFilterValue> filterValues = searchFilter.getFilterValues();

        for (SearchFilterValue filterValue : filterValues) {
          // indexOf returns the position of the first equal element, so an element equal to the
          // first one is selected as well, and each step scans the list from the start.
          filterValue.setSelected(filterValues.indexOf(filterValue) == 0);
        }
      }
    };

    /**
     * The lists come from Collections.singletonList and Arrays.asList, so getAttributeTypes
     * returns lists whose size cannot change.
     */
    private List<AttributeType> attributeTypes;
    private String name;

    public List<AttributeType> getAttributeTypes() {
      return attributeTypes;
    }

    public String getName() {
      return name;
    }

    ComponentType(String name, List<AttributeType> attributeTypes) {
      this.name = name;
      this.attributeTypes = attributeTypes;
    }
  }

  /**
   * Private contract that every ComponentType constant implements; the outer class calls it only
   * through its getComponentType result.
   */
  private interface FilterComponent extends VO {
    Map.Entry<String, Object> buildPayload(TravelSearchFilter secondTravelSearchFilterLayout);

    String buildTrackingText(TravelSearchFilter secondTravelSearchFilterLayout);

    int getSelectedFilterCount(TravelSearchFilter secondTravelSearchFilterLayout);

    void initialize(TravelSearchFilter secondTravelSearchFilterLayout);
  }
}
