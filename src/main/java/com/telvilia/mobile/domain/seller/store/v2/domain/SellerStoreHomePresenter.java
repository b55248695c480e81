/*
 * Drives the home tab of a seller store page on top of the shared page presenter. At construction
 * it stores a search-filter URL in the model. It then turns model state into list items: the store
 * header with search and optional share buttons, a filter/sort header that replaces a list-header
 * placeholder, and an empty-result item. loadPage starts the deal fetch, and onFilterLoaded either
 * fetches only the search filter or refreshes the header filter before updating the sticky header.
 * Each user action sends its own log event, request timing is forwarded to the shared latency
 * logger, and the keyword, filter-check and search-reset hooks do nothing on this page.
 */
package com.telvilia.mobile.domain.seller.store.v2.domain;

import android.view.View;

import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.seller.common.SellerStorePageType;
import com.telvilia.mobile.domain.seller.dto.CheckBoxVO;
import com.telvilia.mobile.domain.seller.dto.ClickableVO;
import com.telvilia.mobile.domain.seller.dto.SellerFilterEmptyEntity;
import com.telvilia.mobile.domain.seller.dto.SellerListHeaderFilterEntity;
import com.telvilia.mobile.domain.seller.dto.SellerStoreHeaderEntity;
import com.telvilia.mobile.domain.seller.log.LogHandler;
import com.telvilia.mobile.domain.seller.store.v2.model.SellerStorePageModel;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspExternalLink;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeBackClick;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeBundleClick;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeEmptyImpression;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeFilterButtonClick;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeFilterItemClick;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeFilterResetClick;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeListTypeClick;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomePageView;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeSearchClick;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeShareClick;
import com.telvilia.mobile.domain.seller.store.v2.schema.SspHomeSortClick;
import com.telvilia.mobile.domain.seller.store.v2.util.SellerStoreFilterUtils;
import com.telvilia.mobile.domain.seller.store.v2.util.SellerStoreUtils;
import com.telvilia.mobile.domain.seller.url.ScpUrlParamsBuilder;
import com.telvilia.mobile.domain.seller.util.ByPassLogUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

public class SellerStoreHomePresenter extends SellerStorePagePresenter {

    /**
     * Path prefix for the search-filter request; the query built from seller id and source type is
     * appended to it.
     */
    private static final String FILTER_SEARCH_BASE_URL = "/v3/search-filter";

    public SellerStoreHomePresenter(SellerStorePageType pageType, String sellerId, String sellerName, String sourceType, String logScreenPath, String sellerStoreClickPath, String landingPath, String storePageExtraInfo, SellerStorePageInteractor interactor, ResourceWrapper resourceWrapper, SimpleLatencyLogger latencyLogger) {
        super(pageType, sellerId, sellerName, sourceType, logScreenPath, sellerStoreClickPath, landingPath, storePageExtraInfo, interactor, resourceWrapper, latencyLogger);
        // Runs after super so model() already exists; the URL is computed once per presenter and
        // kept in the model.
        model().setSearchFilterUrl(buildSearchFilterUrl(sellerId, sourceType));
    }

    /**
     * Concatenates the base path and the builder's output with no separator added here, so any
     * leading separator must come from ScpUrlParamsBuilder.build().
     */
    private String buildSearchFilterUrl(String sellerId, String sourceType) {
        // The factory is looked up from CommonModule on each call rather than held in a field.
        UrlParamsBuilderFactory factory = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_FACTORY).get();
        ScpUrlParamsBuilder builder = factory.create(ScpUrlParamsBuilder.class);
        builder.setSellerId(sellerId);
        builder.setSourceType(sourceType);
        return FILTER_SEARCH_BASE_URL + builder.build();
    }

    @Override
    public void loadPage(final boolean isFinishing) {
        // On a finishing load the view gets the model's current filter groups before the deal
        // fetch starts.
        if (isFinishing) {
            view().setFilterGroups(model().getFilterGroups());
        }
        // false is the plain page load; scroll-triggered paging in the event listener passes true
        // instead.
        fetchDeals(false);
        // 외부 링크(link)로 진입한 경우 로그 전송
        if (!isFinishing && StringUtil.isNotEmpty(model().getSourceType()) && "link".equals(model().getSourceType().toLowerCase())) {
            LogHandler.send(SspExternalLink.builder().setSellerId(model().getSellerId()).setStoreId(model().getStoreId())
                    .setExtraInfo(StringUtil.nullToEmpty(model().getExtraInfo())).build());
        }
    }

    @Override
    public void logBackClick() {
        LogHandler.send(SspHomeBackClick.builder().setSellerId(model().getSellerId()).build());
    }

    /**
     * Appends the store header to the model's header entities; onFilterLoaded later hands the
     * first header entity to initListViewType.
     */
    @Override
    void addHeaderEntity() {
        // 상단 헤더뷰 세팅
        final SellerStoreHeaderEntity headerEntity = new SellerStoreHeaderEntity();
        headerEntity.setSellerName(model().getSellerName());
        // Default customization selects a separate header layout; the event listener treats both
        // view types the same way for clicks.
        headerEntity.setViewType(model().isDefaultCustomization() ? SubViewType.SELLER_STORE_HOME_DEFAULT_CUSTOMIZATION_HEADER : SubViewType.SELLER_STORE_HOME_HEADER);
        SspHomeSearchClick searchClick = SspHomeSearchClick.builder().setSellerId(model().getSellerId()).build();
        // Search is always attached with its click log; the empty first argument means no label
        // text is passed.
        headerEntity.setSearch(new ClickableVO("", ByPassLogUtil.toLoggingVO(searchClick), null));

        // 공유 정보가 모두 있을 때만 공유 버튼 노출
        if (StringUtil.isNotEmpty(model().getShareUrl()) && StringUtil.isNotEmpty(model().getShareTitle()) && StringUtil.isNotEmpty(model().getShareImageUrl())) {
            SspHomeShareClick shareClick = SspHomeShareClick.builder().setSellerId(model().getSellerId()).build();
            headerEntity.setShare(new ClickableVO("", ByPassLogUtil.toLoggingVO(shareClick), null));
        }

        model().getHeaderEntities().add(headerEntity);
    }

    /**
     * Builds a new sticky header entity that copies only the bundle checkbox, filter button, hide
     * flag and logging from the model's header filter entity. Category title, total count, sort
     * and list-type controls are cleared, so the sticky bar shows fewer controls than the in-list
     * header. When the model has no header filter entity, every copied value becomes null or
     * false.
     */
    @Override
    public void updateStickyFilterHeader() {
        final SellerListHeaderFilterEntity sellerListHeaderFilterEntity = new SellerListHeaderFilterEntity();
        sellerListHeaderFilterEntity.setCategoryTitle(null);
        sellerListHeaderFilterEntity.setViewType(SubViewType.SELLER_STORE_FILTER_HEADER);
        sellerListHeaderFilterEntity.setCheckBox(model().getHeaderFilterEntity() == null ? null
                : model().getHeaderFilterEntity().getCheckBox());
        sellerListHeaderFilterEntity.setFilterButton(model().getHeaderFilterEntity() == null ? null
                : model().getHeaderFilterEntity().getFilterButton());
        // The filter button is hidden only when an entity exists and says so; with no entity it
        // stays visible.
        sellerListHeaderFilterEntity.setButtonHide(model().getHeaderFilterEntity() != null && model().getHeaderFilterEntity().isButtonHide());
        sellerListHeaderFilterEntity.setTotalCount(null);
        sellerListHeaderFilterEntity.setSortFilterGroup(null);
        sellerListHeaderFilterEntity.setSortButton(null);
        sellerListHeaderFilterEntity.setListTypeButton(null);
        sellerListHeaderFilterEntity.setBottomLineHide(true);
        sellerListHeaderFilterEntity.setLogging(model().getHeaderFilterEntity() != null ? model().getHeaderFilterEntity().getLogging() : null);
        view().updateFilterHeader(sellerListHeaderFilterEntity);
    }


    /**
     * Finds the first DummyEntity whose sub view type is LIST_HEADER and swaps it, at the same
     * index, for the model's header filter entity filled with current counts and controls. The
     * loop breaks after the first match, so later placeholders are untouched. A list with no
     * placeholder is left as it was.
     */
    @Override
    void replaceListHeader(final List<ListItemEntity> items, final int resultSize) {
        for (int i = 0, size = items.size(); i < size; i++) {
            final ListItemEntity item = items.get(i);
            if (item instanceof DummyEntity && SubViewType.LIST_HEADER == item.getSubViewType()) {

                // The model's own instance is mutated rather than copied, so
                // updateStickyFilterHeader later reads these same checkbox, button and hide
                // values.
                final SellerListHeaderFilterEntity sellerListHeaderFilterEntity = model().getHeaderFilterEntity();

                sellerListHeaderFilterEntity.setViewType(SubViewType.SELLER_STORE_FILTER_HEADER);
                sellerListHeaderFilterEntity.setCategoryTitle(null);
                // The checkbox shows the bundle title and the model's checked state; its logging
                // payload comes from applySortFilter.
                sellerListHeaderFilterEntity.setCheckBox(new CheckBoxVO(getBundleFilterTitle(), model().isBundleChecked(), applySortFilter(), null));
                // resultSize is formatted into the count label shown beside the controls.
                sellerListHeaderFilterEntity.setTotalCount(formatTotalCount(resultSize));
                // With no filter groups loaded the filter button is hidden.
                sellerListHeaderFilterEntity.setButtonHide(CollectionUtil.isEmpty(model().getFilterGroups()));
                SspHomeFilterButtonClick filterButtonClick = SspHomeFilterButtonClick.builder().setSellerId(model().getSellerId()).build();
                // The second argument is true when at least one filter is selected across the
                // model's filter groups, which marks the button as active.
                sellerListHeaderFilterEntity.setFilterButton(new ClickableVO("", CollectionUtil.isNotEmpty(FilterUtil.getSelectedFilters(model().getFilterGroups(), true)), ByPassLogUtil.toLoggingVO(filterButtonClick), null));
                SspHomeSortClick sortClick = SspHomeSortClick.builder().setSellerId(model().getSellerId()).build();
                sellerListHeaderFilterEntity.setSortButton(new ClickableVO("", ByPassLogUtil.toLoggingVO(sortClick), null));
                SspHomeListTypeClick typeClick = SspHomeListTypeClick.builder().setSellerId(model().getSellerId()).build();
                sellerListHeaderFilterEntity.setListTypeButton(new ClickableVO("", ByPassLogUtil.toLoggingVO(typeClick), null));
                // A null list view type in the model falls back to DOUBLE_GRID.
                sellerListHeaderFilterEntity.setListViewType(model().getListViewType() == null ? SubViewType.DOUBLE_GRID : model().getListViewType());
                // The header keeps the placeholder's logging data, so it logs as the item it
                // replaced.
                sellerListHeaderFilterEntity.setLogging(item.getLoggingVO());

                items.set(i, sellerListHeaderFilterEntity);
                break;
            }
        }
    }


    /**
     * Appends the empty-result item to the end of the list and logs an empty impression on each
     * call. The view fills the style. The message is built from the selected filters and the
     * selected category name, using "" when no category is selected.
     */
    @Override
    void addEmptyResultEntity(final List<ListItemEntity> items) {
        final SellerFilterEmptyEntity sellerFilterEmptyEntity = new SellerFilterEmptyEntity();
        sellerFilterEmptyEntity.setViewType(SubViewType.SELLER_FILTER_NO_DATA);
        final StyleVO styleVO = new StyleVO();
        view().fillEmptyStyle(styleVO);
        sellerFilterEmptyEntity.setStyle(styleVO);
        sellerFilterEmptyEntity.setMessage(
                SellerStoreUtils.makeEmptyFilterMessage(resourceWrapper, FilterUtil.getSelectedFilters(model().getFilterGroups(), true),
                        model().getSelectedCategory() == null ? "" : model().getSelectedCategory().getName()));
        items.add(sellerFilterEmptyEntity);
        logEmptyImpression();
    }

    /**
     * Hides the sticky header while the first visible position is still inside the header rows.
     * With a header count of 2, positions 0 and 1 hide it and 2 shows it; with a count of 0 only
     * position 0 hides it. In default customization, position 0 toasts the store label and
     * position 1 toasts the seller name.
     */
    @Override
    public void scrollToPosition(final int firstVisiblePosition) {
        view().setStickyHeaderVisibility(firstVisiblePosition == 0 || firstVisiblePosition <= (model().getHeaderCount() - 1) ? View.INVISIBLE : View.VISIBLE);
        if (model().isDefaultCustomization()) {
            if (firstVisiblePosition == 0) {
                view().showToast(resourceWrapper.getString(com.telvilia.mobile.domain.seller.R.string.seller_store));
            } else if (firstVisiblePosition == 1) {
                view().showToast(model().getSellerName());
            }
        }
    }

    /**
     * Returns only the click-log payload for the bundle checkbox; it changes no sort or filter
     * state itself.
     */
    private LoggingVO applySortFilter() {
        SspHomeBundleClick sspHomeBundleClick = SspHomeBundleClick.builder().setSellerId(model().getSellerId()).build();
        return ByPassLogUtil.toLoggingVO(sspHomeBundleClick);
    }

    /**
     * Joins the source type, or "none" when it is empty, with "_sellerstore"; a source type of
     * "link" gives "link_sellerstore" and a null one gives "none_sellerstore".
     */
    @Override
    String getQuickAccessCode() {
        // 간편접근코드_서비스
        return StringUtil.defaultIfEmpty(model().getSourceType(), "none").concat("_").concat("sellerstore");
    }

    @Override
    protected void onFilterLoaded(final boolean isLocalChoiceFilter) {
        // The base handling runs first, so the model's filter groups and header filter entity are
        // current before they are read below.
        super.onFilterLoaded(isLocalChoiceFilter);
        if (!isLocalChoiceFilter) {
            // Only for a filter load that did not come from a local choice: the list view type is
            // initialised with the first header entity, or null when none was added, and a toast
            // is shown.
            initListViewType(model().getListViewType(), CollectionUtil.isEmpty(model().getHeaderEntities()) ? null : model().getHeaderEntities().get(0));
            if (model().isDefaultCustomization()) {
                view().showToast(resourceWrapper.getString(com.telvilia.mobile.domain.seller.R.string.seller_store));
            } else {
                view().showToast(model().getSellerName());
            }
        }
        // When no filter groups arrived, only the search filter is requested. Otherwise the header
        // filter entity is rebuilt and pushed to the view.
        if (CollectionUtil.isEmpty(model().getFilterGroups())) {
            fetchOnlySearchFilter();
        } else {
            SellerStoreFilterUtils.updateHeaderFilter(model(), getBundleFilterTitle());
            view().updateFilterHeader(model().getHeaderFilterEntity());
        }
        // Runs last so the sticky header copies the header filter entity after it has been
        // rebuilt.
        updateStickyFilterHeader();
    }

    /**
     * Keyword changes have no effect on the home page.
     */
    @Override
    void onKeywordChanged(final String keyword) {
        return;
    }

    /**
     * Filter checks need no extra handling here.
     */
    @Override
    void onFilterChecked(final FilterVO checkFilter) {
        return;
    }

    /**
     * The page-view log sends the source type lowercased and the extra info as "" when it is null.
     */
    @Override
    void logPageView() {
        LogHandler.send(SspHomePageView.builder().setSellerId(model().getSellerId()).setStoreId(model().getStoreId())
                .setSourceType(model().getSourceType().toLowerCase()).setExtraInfo(StringUtil.nullToEmpty(model().getExtraInfo())).build());
    }

    @Override
    protected void logFilterItemClick() {
        // The filter name comes from the base presenter's current selection.
        LogHandler.send(SspHomeFilterItemClick.builder().setSellerId(model().getSellerId()).setStoreId(model().getStoreId()).setFilterName(getSelectedFilterName()).build());
    }

    /**
     * A search reset needs nothing on the home page.
     */
    @Override
    void onSearchReset() {
        return;
    }

    @Override
    void logEmptyImpression() {
        LogHandler.send(SspHomeEmptyImpression.builder().setSellerId(model().getSellerId())
                .setStoreId(model().getStoreId()).build());
    }

    @Override
    void logFilterResetClick() {
        LogHandler.send(SspHomeFilterResetClick.builder().setSellerId(model().getSellerId()).build());
    }

    /**
     * begin() always runs, but page and type parameters are added only when the latency logger
     * provides a TTI logger. The request start/end marks and end() in onRestoreState complete the
     * measurement.
     */
    @Override
    public void startLatencyLogging() {
        latencyLogger.begin();
        final TtiLogger ttiLogger = latencyLogger.getTtiLogger();
        if (ttiLogger == null) {
            return;
        }
        ttiLogger.addParameter("page", "SELLER_STORE_HOME");
        ttiLogger.addParameter("type", "list");
    }

    @Override
    public SimpleLatencyLogger getLatencyLogger() {
        return latencyLogger;
    }

    @Override
    protected void onRequestStart() {
        latencyLogger.markRequestStart();
    }

    @Override
    protected void onRequestEnd() {
        latencyLogger.markRequestEnd();
    }

    @Override
    public TtiLogger getTtiLogger() {
        return latencyLogger.getTtiLogger();
    }

    /**
     * Ends the latency measurement; the event listener calls this once the list has first laid out
     * at least one child.
     */
    @Override
    protected void onRestoreState() {
        latencyLogger.end();
    }
}
