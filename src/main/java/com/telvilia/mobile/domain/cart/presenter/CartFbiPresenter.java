/*
 * Presents the list served from the frequent-bought-item endpoint inside the cart. loadFbiList
 * builds a request URL from the model's filter data and hands it to the list load interactor. The
 * interactor's callbacks copy deals and paging state into the FbiListModel and then render the
 * view. Add-to-cart builds a product path and parameters from the item's display map and the cart
 * data store. onCartAdded then stores the new sid, updates the badge, flags the cart for reload,
 * posts a cart.refresh web event and may show a recommendation link. Every tracking call tags the
 * screen as cart, and unbindView cancels both interactors' pending work.
 */
package com.telvilia.mobile.domain.cart.presenter;

import android.content.res.Resources;
import android.text.SpannableString;
import android.view.View;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.domainmodel.product.dispatch.DispatchType;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.WebViewDTO;
import com.telvilia.mobile.common.domainmodel.product.interactor.ListLoadInteractor;
import com.telvilia.mobile.common.dto.ActionEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.serviceinfo.RequestUrisVO;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.badge.BadgeSharedPref;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.cart.common.CartABTest;
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO;
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartModelFactory;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.cart.model.interactor.CartTabSwitchLoggingInteractor;
import com.telvilia.mobile.domain.cart.view.CartFbiView;
import com.telvilia.mobile.domain.fbi.common.model.FbiFilterDataEntity;
import com.telvilia.mobile.domain.fbi.common.model.FbiListModel;
import com.telvilia.mobile.domain.fbi.common.url.FbiUrlParamsBuilder;
import com.telvilia.mobile.domain.fbi.common.util.FbiListModelUtil;
import com.telvilia.mobile.domain.fbi.common.util.FbiTracking;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CartFbiPresenter extends MvpBasePresenterModel<CartFbiView, FbiListModel> implements ListLoadInteractor.Callback, AddCartInteractor.Callback {

    /**
     * Resolves the cart model factory lazily from CartModule. It is used only for the cart data
     * store, whose sid feeds each add-to-cart request and is replaced after every successful add.
     */
    private final ModuleLazy<CartModelFactory> cartModelFactoryLazy = new ModuleLazy<>(CartModule.CART_MODEL_FACTORY);

    private ListLoadInteractor listLoadInteractor;
    private AddCartInteractor addCartInteractor;
    private CoupangNetwork coupangNetwork;
    private ProductListIntentDispatcher intentDispatcher;
    private FbiTracking fbiTracking;
    private CartTabSwitchLoggingInteractor tabSwitchLogging;

    private ResourceWrapper resourceWrapper;
    private UrlParamsBuilderFactory urlParamsBuilderFactory;

    public CartFbiPresenter(final ListLoadInteractor listLoadInteractor,
                            final AddCartInteractor addCartInteractor,
                            final CoupangNetwork coupangNetwork,
                            final ProductListIntentDispatcher intentDispatcher,
                            final FbiTracking fbiTracking,
                            final CartTabSwitchLoggingInteractor tabSwitchLogging,
                            final ResourceWrapper resourceWrapper,
                            final UrlParamsBuilderFactory urlParamsBuilderFactory) {
        this.listLoadInteractor = listLoadInteractor;
        this.addCartInteractor = addCartInteractor;
        this.coupangNetwork = coupangNetwork;
        this.intentDispatcher = intentDispatcher;
        this.fbiTracking = fbiTracking;
        this.tabSwitchLogging = tabSwitchLogging;
        this.resourceWrapper = resourceWrapper;
        this.urlParamsBuilderFactory = urlParamsBuilderFactory;

        // Fixes the interactor's load type at 0 before any load can start.
        this.listLoadInteractor.setLoadType(0);
    }

    @Override
    protected FbiListModel createModel() {
        return new FbiListModel();
    }

    @Override
    protected void updateView() {
        // Only clears the list. Content is drawn later by renderContent, once onListLoaded
        // arrives.
        view().clearList();
    }

    @Override
    public void bindView(final CartFbiView view) {
        super.bindView(view);
        // The loading indicator goes up first, then the list is cleared. Nothing is fetched here,
        // so loadFbiList must be called separately.
        view.showLoading();

        updateView();
    }

    @Override
    public void unbindView() {
        super.unbindView();
        // Cancels pending list and add-to-cart work after the base class unbinds, because both
        // sets of callbacks go through view().
        listLoadInteractor.cancel();
        addCartInteractor.cancel();
    }

    @Override
    public void onListLoaded(final DealListVO dto) {
        // Deals and paging are applied before rendering so renderContent reads the fresh items.
        // The NO_DATA status is set after renderContent's own showEmptyView call.
        applyDealList(dto);
        renderContent();

        if (CollectionUtil.isEmpty(dto.getDealList())) {
            view().showLoadStatus(ListEmptyView.LoadStatus.NO_DATA);
        }
        fbiTracking.trackListLoaded(model(), "cart");
    }

    @Override
    public void onListLoadStarted() {

    }

    @Override
    public void onNextListLoaded(DealListVO dto) {
        // A later page is appended instead of replacing the items, and the paging threshold is
        // recomputed from the new size. renderContent is not rerun, so the shown count and column
        // count keep their first-page values.
        FbiListModelUtil.appendList(model(), dto);
        updatePaging(dto);
        view().showEmptyView();
    }

    @Override
    public void onListLoadFailed() {
        showLoadFailed();
    }

    @Override
    public void onListLoadFinished() {

    }

    public void loadFbiList() {
        listLoadInteractor.load(buildListUrl(), this);
    }

    /**
     * Returns without loading when the stored key is empty. Otherwise the stored key is cleared
     * right after loadMore starts, so further scroll events cannot start a second request until
     * updatePaging stores a key from the next response.
     */
    private void loadNextPage(String nextPageKey) {
        if (StringUtil.isEmpty(model().getNextPageKey())) {
            return;
        }

        listLoadInteractor.loadMore(nextPageKey, this);
        model().setNextPageKey("");
    }

    private void applyDealList(final DealListVO dto) {
        FbiListModelUtil.applyList(model(), dto);
        updatePaging(dto);
    }

    private void renderContent() {
        // The column count and the shown count both come from the item count. showRatio(1f) sets
        // the ratio back to full after reload and refreshList lowered it to 0.1.
        view().setColumnCount(model().getItems().size());
        view().showFilterData(model().getFilterData());
        view().showCount(model().getItems().size());
        view().showItemList(model().getItems());
        view().showNotice(model().getNotice());

        view().showEmptyView();
        view().finishView();
        view().showRatio(1f);
    }

    public void setCount(int index) {
        view().removeItemAt(index);
    }

    /**
     * An offset below 1 scrolls to position 8; any other offset scrolls to 0. Paging starts when
     * viewerSize + offset exceeds the threshold. For example, 30 items give a threshold of 20, so
     * offset 15 with 6 visible (21) loads more, while offset 14 (20) does not.
     */
    public void onScroll(int offset, int viewerSize) {
        view().scrollToPosition(offset < 1 ? 8 : 0);
        if (StringUtil.isNotEmpty(model().getNextPageKey()) && viewerSize + offset > model().getLoadMoreThreshold()) {
            loadNextPage(buildListUrl());
        }
    }

    private void updatePaging(final DealListVO dealListVO) {
        // An empty key from the response stops both onScroll and loadNextPage from loading more.
        model().setNextPageKey(dealListVO.getNextPageKey());

        // load the next page once the list is scrolled to within 10 items of its end
        int prevCount = CollectionUtil.size(model().getItems()) - 10;
        // The threshold can be negative: 4 items give -6, so any scroll where viewerSize + offset
        // is above -6 passes it.
        model().setLoadMoreThreshold(prevCount);
    }

    public void onAddToCart(final ProductVitaminEntity productEntity) {
        // Marks the item unselected before the request. onCartAdded marks it selected again on
        // success, while onCartAddFailed only shows the message.
        view().setItemSelected(false, productEntity);
        requestAddToCart(productEntity);
        fbiTracking.trackAddToCart(model(), productEntity, "cart", "CART_FBI");
    }

    public void onAlsoViewed(final ProductVitaminEntity productEntity) {
        // Reads alsoViewedLink from the display map and takes its url and title query parameters.
        // The message shows only when url is non-empty, but tracking runs either way.
        String alsoViewedLink = (String) productEntity.getDisplayItem().get("alsoViewedLink");
        String keywords = SchemeUtil.getQueryParameter(alsoViewedLink, "url");
        String title = SchemeUtil.getQueryParameter(alsoViewedLink, "title");

        if (StringUtil.isNotEmpty(keywords)) {
            view().showMessage(keywords, title);
        }
        fbiTracking.trackAlsoViewed(model(), productEntity, "cart");
    }

    public void onItemClick(View convertView, ListItemEntity item) {
        // Only ActionEntity items are dispatched, with source type fbi and the clicked view passed
        // along. Click tracking also requires the item to be a ProductVitaminEntity.
        if (item instanceof ActionEntity) {
            ExtraDTO extraDto = new ExtraDTO(null, null, convertView);
            extraDto.setSourceType("fbi");
            intentDispatcher.dispatch((ActionEntity) item, extraDto);

            if (item instanceof ProductVitaminEntity) {
                ProductVitaminEntity entity = (ProductVitaminEntity) item;
                fbiTracking.trackItemClick(model(), entity, "cart", "CART_FBI");
            }
        }
    }

    private void showLoadFailed() {
        view().showLoadStatus(ListEmptyView.LoadStatus.FAIL);
    }

    public void openWebView() {
        WebViewDTO extra = new WebViewDTO();
        extra.setUrl(coupangNetwork.getWebViewUrl());
        intentDispatcher.dispatchByType(DispatchType.WEB_VIEW, extra);
    }

    public SpannableString buildMessage(String keywords, final Resources res) {
        SpannedUtil.SpannableBuilder span = new SpannedUtil.SpannableBuilder();
        // Appends the keywords between two quote marks, each with the flag set to true, then two
        // resource strings separated by two newlines, all in #222222.
        span.append("'", "#222222", true)
                .append(keywords, "#222222", true)
                .append("'", "#222222", true)
                .append(res.getString(R.string.msg_search_text02), "#222222", false)
                .newLine()
                .newLine()
                .append(res.getString(R.string.msg_search_text03), "#222222", false);
        return span.build();
    }

    public void reload() {
        // Clearing the key first means buildListUrl carries no page key. The reload is tracked as
        // a filter application only when the filter type has a non-empty value.
        model().setNextPageKey((String) null);
        loadFbiList();
        view().showRatio(.1f);

        if (StringUtil.isNotEmpty(model().getFilterData().getFilterType().getValue())) {
            fbiTracking.trackFilterApplied(model(), "cart");
        }
    }

    public void refreshList() {
        // Reloads only when the filter data has a query code. Otherwise nothing is fetched and
        // only the skip is tracked.
        if (StringUtil.isNotEmpty(model().getFilterData().getQueryCode())) {
            model().setNextPageKey((String) null);
            loadFbiList();
            view().showRatio(.1f);
            fbiTracking.trackRefresh(model(), "cart");
        } else {
            fbiTracking.trackRefreshSkipped("cart");
        }
    }

    public void setFilterChecked(boolean isAfterBuyFilterChecked) {
        model().getFilterData().setSecondaryFlag(isAfterBuyFilterChecked);
    }

    public void logImpression() {
        fbiTracking.trackImpression("cart");
    }

    public void logClick() {
        fbiTracking.trackClick("cart");
    }

    public void logScroll() {
        // Scroll is tracked under the same query-code condition that refreshList uses.
        if (StringUtil.isNotEmpty(model().getFilterData().getQueryCode())) {
            fbiTracking.trackScroll(model(), "cart");
        }
    }

    public void logBack() {
        fbiTracking.trackBack("cart");
    }

    public void onTabShown() {
        // Showing the tab only redraws existing data, while hiding it asks the view to refresh the
        // list. Both log the tab switch.
        view().notifyDataChanged();
        tabSwitchLogging.logTabSelected();
    }

    public void onTabHidden() {
        view().refreshList();
        tabSwitchLogging.logTabUnselected();
    }

    private void requestAddToCart (final ProductVitaminEntity fbiItem) {
        // The display map's id fills the path; for example, id 123 gives
        // /v3/cart/products/123/add. A missing id is formatted as the text null.
        final String cartPath = String.format("/v3/cart/products/%s/add", fbiItem.getDisplayItem().get("id"));
        List<Map.Entry<String, String>> params = buildAddParams(fbiItem);

        addCartInteractor.addToCart(cartPath, params, fbiItem, this);
    }

    private List<Map.Entry<String, String>> buildAddParams(final ProductVitaminEntity fbiItem) {
        List<Map.Entry<String, String>> params = new ArrayList<>();
        // options pairs the vendor item id with quantity 1, for example 456:1. putParams drops
        // empty values, so an empty sid is left out, while options always holds at least the colon
        // and the 1.
        putParams(params,
                "sid", cartModelFactoryLazy.get().getCartDataStore().getSid(),
                "coupangSrl", (String)fbiItem.getDisplayItem().get("id"),
                "type", "PRODUCT",
                "options", String.format("%s:%s", fbiItem.getDisplayItem().get("vendorItemId"), 1)
        );
        return params;
    }

    // keyValues alternates keys and values; pairs with an empty value are skipped
    private void putParams(final List<Map.Entry<String, String>> params, final String... keyValues) {
        // Steps two at a time, so keyValues must have even length. An odd count makes keyValues[i
        // + 1] throw ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i = i + 2) {
            final String key = keyValues[i];
            final String value = keyValues[i + 1];
            if (StringUtil.isNotEmpty(value)) {
                params.add(new AbstractMap.SimpleEntry<>(key, value));
            }
        }
    }

    @Override
    public void onCartAdded(final ProductVitaminEntity productEntity, final CartResponseDTO cartDTO) {
        CartDataStore store = cartModelFactoryLazy.get().getCartDataStore();

        // Keeps the returned sid for the next add-to-cart request and copies the returned count to
        // the badge. The reload flag tells the cart to refetch, and the cart.refresh event carries
        // the current time.
        store.setSid(cartDTO.getSid());
        BadgeSharedPref.setCartCount(cartDTO.getCartItemCount());
        store.setNeedReload(true);   // reload cart view

        final WebEvent webEvent = new WebEvent("cart.refresh", null, System.currentTimeMillis());
        WebEventManager.getInstance().post(webEvent);

        // The label is filled from resources and the view redrawn only when includedInCart is
        // absent; an item that already has the entry keeps its value.
        if (productEntity.getDisplayItem().get("includedInCart") == null) {
            productEntity.getDisplayItem().put("includedInCart", resourceWrapper.getString(R.string.item_default_v2_list_cart_added));
            view().showEmptyView();
        }
        view().setItemSelected(true, productEntity);

        showRecommendation(productEntity);

        view().showTimestamp(cartDTO.getCartItemCount());
    }

    private void showRecommendation(final ProductVitaminEntity productEntity) {
        // A link is built only when the item has a recommendation and the model holds a URL
        // template. The template is filled with the product, vendor item and item ids plus the
        // encoded title, and the result is encoded again so it fits in the url query parameter.
        // Otherwise the progress indicator is hidden.
        final String recommendationUrl = model().getRecommendationUrl();
        DisplayItemData displayItem = new DisplayItemData(productEntity);

        if (displayItem.hasRecommendation() && StringUtil.isNotEmpty(recommendationUrl)) {
            String urlParam = RequestUrisVO.formatUri(recommendationUrl,
                displayItem.getProductId(),
                displayItem.getVendorItemId(),
                displayItem.getItemId(),
                UrlUtil.encode(displayItem.getTitle()));
            urlParam = UrlUtil.encode(urlParam);
            String listUrl = "examplemall://recommendationList?url=" + urlParam;
            view().showTitle(listUrl);
        } else {
            view().hideProgress();
        }
    }

    @Override
    public void onCartAddFailed(final String url, final String message) {
        // A failed add only shows the message; the item stays unselected, as onAddToCart left it.
        view().showSubtitle(message);
    }

    private String buildListUrl() {
        final FbiFilterDataEntity filterData = model().getFilterData();
        // Combines the stored page key, each filter value in the model, the fixed link code
        // CART_FBI and the current A/B test group into the list request URL.
        return urlParamsBuilderFactory.createBuilder(FbiUrlParamsBuilder.class)
                .withPath("/v3/frequent-bought-item/list")
                .withNextPageKey(model().getNextPageKey())
                .withRocketDelivery(filterData.getRocketDelivery())
                .withOversea(filterData.getOversea())
                .withSecondaryFlag(filterData.getSecondaryFlag())
                .withRocketWow(filterData.getRocketWow())
                .withEnabled(filterData.isEnabled())
                .withSelectedKey(filterData.getSelectedKey())
                .withLinkCode("CART_FBI")
                .withAbTestGroup(CartABTest.getFbiTestGroup())
                .withExtraParams(filterData.getExtraParams())
                .build();
    }

}
