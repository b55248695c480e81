/*
 * Copies a paged DealListVO response into an FbiListModel: applyListResponse resets the model for
 * the first page, and appendListResponse adds later pages. Both route entities through
 * buildEntityList, which arranges them into view rows. When more pages follow, buildEntityList
 * holds a lone item from a trailing double-grid row in the static pendingEntity, so that item is
 * placed at the head of the next page. That static field is shared by every model and call, so
 * apply must come before append for the same list, and calls for different lists must not
 * interleave. The private getters pull optional typed values from the response's extra-data map,
 * falling back to null, false or an empty list.
 */
package com.telvilia.mobile.domain.fbi.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.search.SearchBoxVO;
import com.telvilia.mobile.common.dto.search.StaticFilterInfoVO;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.CustomerAddressVO;
import com.telvilia.mobile.common.dto.widget.ExtraDataType;
import com.telvilia.mobile.common.dto.widget.MessageBoxVO;
import com.telvilia.mobile.domain.fbi.common.model.FbiEditModeVO;
import com.telvilia.mobile.domain.fbi.common.model.FbiListModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FbiListModelUtil {
  /**
   * Entity carried over from the previous page's last double-grid row; null when nothing is held.
   * Cleared on each apply and whenever an edit-mode double grid skips arrangement.
   */
  private static CommonListEntity pendingEntity = null;

  public static void applyListResponse(@NonNull final FbiListModel model, @NonNull final DealListVO list) {
    // Cleared first so a carry-over item from an earlier list cannot leak into this first page.
    pendingEntity = null;
    model.setNextPageKey(list.getNextPageKey());
    model.setViewType(CommonViewType.findCommonViewType(list.getListViewType()));
    model.setTotalCount(list.getTotalCount());
    model.setPageTitle(list.getTitle());
    // The cursor receives the post-add-to-cart URL, or an empty string when the response has no
    // request URIs.
    model.setCursor(getAddToCartUrl(list.getRequestUris()));

    model.setImpressionLog(list.getLoggingVO());
    model.setClickLog(getGhostLogging(list.getExtraDataMap()));

    model.getItems().clear();
    model.setItems(list.getEntityList());
    // Edit mode must be set before isEditMode is read below, since buildEntityList skips row
    // arrangement for a double grid in edit mode.
    model.getFilterData().setEditMode(getEditMode(list.getExtraDataMap()));
    model.setLayoutMap(list.getLayoutMap());

    // Edit mode counts as on only when the extra-data map holds an FbiEditModeVO under EDIT_MODE.
    final boolean isEditMode = model.getFilterData().getEditMode() != null;

    model.getEntityList().clear();
    // hasNextPage is true when nextPageKey is non-empty; it decides whether a trailing lone
    // double-grid item is held back for the next page.
    model.getEntityList().addAll(buildEntityList(list.getEntityList(),
        model.getViewType(),
        StringUtil.isNotEmpty(list.getNextPageKey()),
        isEditMode));

    // Static filters come from the STATIC_FILTERS entry, and address eligibility is false unless a
    // CustomerAddressVO reports itself eligible.
    model.getFilterData().setDataRanges(list.getCountExpression(),
        list.getSelectedDataRange(), list.getDataRanges(), isCustomerAddressEligible(list.getExtraDataMap()),
        getFilters(list.getExtraDataMap(), ExtraDataType.STATIC_FILTERS));
    model.getFilterData().setFilterList(list.getFilterList());
    model.getFilterData().setCustomFilters(getFilters(list.getExtraDataMap(), ExtraDataType.CUSTOM_FILTERS));
    model.getFilterData().setNotice(getNotice(list.getExtraDataMap()));
    model.getFilterData().setSearchBox(getSearchBox(list.getExtraDataMap()));

    final Object obj = list.getExtraDataMap() == null
        ? null : list.getExtraDataMap().get(ExtraDataType.RDS_MESSAGEBOX.getValue());
    // Set only when a MessageBoxVO is present; otherwise the model keeps whatever message box it
    // already had.
    if (obj instanceof MessageBoxVO) {
      final MessageBoxVO messageBox = (MessageBoxVO) obj;
      model.getFilterData().setMessageBox(messageBox);
    }

    model.setHeader(list.getCartFBIHeader());
    model.setEmptyArea(list.getCartFBIEmptyArea());

    // Both flags default to false when the key is missing or its value is not a Boolean.
    model.getFilterData().setNoRocketFreshStyle(getNoRocketFreshStyle(list.getExtraDataMap()));
    model.getFilterData().setShowShortcutFilter(getShowShortcutFilter(list.getExtraDataMap()));
  }

  /**
   * Adds a later page. pendingEntity is not reset here, so an item held back from the previous
   * page is prepended to this page's entities. View type and edit mode are read from the model as
   * applyListResponse left them.
   */
  public static void appendListResponse(@NonNull final FbiListModel model, @NonNull final DealListVO list) {
    model.setNextPageKey(list.getNextPageKey());
    model.getItems().addAll(list.getDealList());

    final boolean isEditMode = model.getFilterData().getEditMode() != null;
    model.getEntityList().addAll(buildEntityList(list.getEntityList(),
        model.getViewType(),
        StringUtil.isNotEmpty(list.getNextPageKey()),
        isEditMode));
  }

  @Nullable
  private static FbiEditModeVO getEditMode(@Nullable final Map extraDataMap) {
    Object obj;
    if (CollectionUtil.isMapNotEmpty(extraDataMap)) {
      obj = extraDataMap.get(ExtraDataType.EDIT_MODE.getValue());
      return obj instanceof FbiEditModeVO ? (FbiEditModeVO) obj : null;
    }

    return null;
  }

  @Nullable
  private static LoggingVO getGhostLogging(@Nullable final Map extraDataMap) {
    LoggingVO logging = null;
    if (extraDataMap != null && extraDataMap.containsKey(ExtraDataType.GHOST_LOGGING.getValue())
        && extraDataMap.get(ExtraDataType.GHOST_LOGGING.getValue()) instanceof LoggingVO) {
      logging = (LoggingVO) extraDataMap.get(ExtraDataType.GHOST_LOGGING.getValue());
    }
    return logging;
  }

  @Nullable
  private static List buildEntityList(final List list, @NonNull final CommonViewType buyViewType,
                                      final boolean hasNextPage, boolean isEditMode) {
    // An edit-mode double grid bypasses arrangement and returns the raw list, or a new empty list
    // for null; any held item is dropped instead of carried forward.
    if (buyViewType == CommonViewType.DOUBLE_GRID && isEditMode) {
      pendingEntity = null;
      return null == list ? new ArrayList<>() : list;
    }

    // The held item is inserted at index 0 of the caller's list, mutating that list; if the list
    // is null, the item stays pending.
    if (null != pendingEntity && null != list) {
      list.add(0, pendingEntity);
      pendingEntity = null;
    }

    final List entityList = ListItemEntityUtil.arrangeItems(list,
        buyViewType,
        null,
        null,
        buyViewType,
        true);

    CommonListEntity lastEntity = null;
    // An empty or null arranged list leaves lastEntity null, so nothing is held back.
    if (CollectionUtil.isNotEmpty(entityList)) {
      final int lastIndex = entityList.size() - 1;
      lastEntity = (CommonListEntity) entityList.get(lastIndex);
    }

    // A single item left in the last double-grid row is held back and prepended to the next page.
    if (hasNextPage && lastEntity instanceof MixedProductGroupEntity
        && ((CommonListEntity) lastEntity).getCommonViewType() == CommonViewType.DOUBLE_GRID) {
      final MixedProductGroupEntity productGroupEntity = (MixedProductGroupEntity) lastEntity;
      // Only a group holding exactly one product is split off: the whole group is removed from the
      // rows, and its single product is kept for the next page.
      if (productGroupEntity.getProductEntities().size() == 1) {
        pendingEntity = (CommonListEntity) productGroupEntity.getProductEntities().get(0);
        entityList.remove(lastEntity);
      }
    }

    return entityList;
  }

  private static boolean getNoRocketFreshStyle(@Nullable final Map extraDataMap) {
    boolean noRocketStyle = false;
    if (extraDataMap != null && extraDataMap.containsKey(ExtraDataType.NO_ROCKET_FRESH_STYLE.getValue())
        && extraDataMap.get(ExtraDataType.NO_ROCKET_FRESH_STYLE.getValue()) instanceof Boolean) {
      // The instanceof check above guards this unboxing cast, so a null or non-Boolean value
      // yields false instead of throwing.
      noRocketStyle = (boolean) extraDataMap.get(ExtraDataType.NO_ROCKET_FRESH_STYLE.getValue());
    }
    return noRocketStyle;
  }

  @Nullable
  private static FlexBoxVO getNotice(@Nullable final Map extraDataMap) {
    if (CollectionUtil.isMapNotEmpty(extraDataMap)) {
      final Object obj = extraDataMap.get(ExtraDataType.NOTICE.getValue());
      return obj instanceof FlexBoxVO ? (FlexBoxVO) obj : null;
    }
    return null;
  }

  @NonNull
  private static String getAddToCartUrl(@Nullable final RequestUrisVO requestUris) {
    return null != requestUris ? requestUris.getPostAddToCartUrl() : "";
  }

  private static boolean getShowShortcutFilter(@Nullable final Map extraDataMap) {
    boolean showShortcutFilter = false;
    if (extraDataMap != null && extraDataMap.containsKey(ExtraDataType.SHOW_SHORTCUT_FILTER.getValue())
        && extraDataMap.get(ExtraDataType.SHOW_SHORTCUT_FILTER.getValue()) instanceof Boolean) {
      showShortcutFilter = (boolean) extraDataMap.get(ExtraDataType.SHOW_SHORTCUT_FILTER.getValue());
    }
    return showShortcutFilter;
  }

  @NonNull
  private static List getFilters(@Nullable final Map extraDataMap, @NonNull ExtraDataType extraDataType) {
    final List filters = new ArrayList();
    if (CollectionUtil.isMapEmpty(extraDataMap)) {
      return filters;
    }

    final Object obj = extraDataMap.get(extraDataType.getValue());
    if (obj instanceof List) {
      for (Object item : (List<?>) obj) {
        if (item instanceof StaticFilterInfoVO) {
          filters.add((StaticFilterInfoVO) item);
        }
      }
    }
    return filters;
  }

  private static boolean isCustomerAddressEligible(final Map extraDataMap) {
    if (CollectionUtil.isMapNotEmpty(extraDataMap)) {
      final Object obj = extraDataMap.get(ExtraDataType.CUSTOMER_ADDRESS.getValue());
      return obj instanceof CustomerAddressVO && ((CustomerAddressVO) obj).isEligible();
    }
    return false;
  }

  @Nullable
  private static SearchBoxVO getSearchBox(@Nullable final Map extraDataMap) {
    if (CollectionUtil.isMapNotEmpty(extraDataMap)) {
      final Object obj = extraDataMap.get(ExtraDataType.SEARCH_BOX.getValue());
      return obj instanceof SearchBoxVO ? (SearchBoxVO) obj : null;
    }
    return null;
  }

  /**
   * Swaps a placeholder entity for loaded entities at the same position in both entityList and
   * items, and returns that index, or returns -1 with no change when the placeholder is not in
   * entityList. The index found in entityList is also used for items, so the two lists must stay
   * aligned. Example: a placeholder at index 4 replaced by three entities leaves them at indices 4
   * to 6 in both lists.
   */
  public static int replaceDummyEntity(FbiListModel model, DummyEntity dummyEntity, List entityList) {
    int dummyIndex = model.getEntityList().indexOf(dummyEntity);

    if (dummyIndex > -1) {
      model.getEntityList().remove(dummyIndex);
      model.getItems().remove(dummyIndex);
      model.getEntityList().addAll(dummyIndex, entityList);
      model.getItems().addAll(dummyIndex, entityList);
    }

    return dummyIndex;
  }
}
