/*
 * Turns list, click, filter, cart and impression events from the item list screen into logging
 * schemas and sends them through FluentLogger. Most methods first try the server-provided bypass
 * logging attached to an item or to the list model. They build their own schema only when no
 * bypass log was sent, or when bypass click schemas carry no id "10". Before anything is sent, the
 * cart id stored in shared preferences is written under "cartId" into the bypass schemas or the
 * built schema. Impression entities collected by the ImpressionLogger through markImpressionLog
 * are sent later, all at once, by flushImpressionLogList.
 */
package com.telvilia.mobile.domain.fbi.util;

import androidx.core.util.Pair;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.DisplayItemVO;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.SearchBoxVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.util.impression.ImpressionLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor;
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData;
import com.telvilia.mobile.commonui.rds.productunit.extension.DisplayItemVOExtensionsKt;
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder;
import com.telvilia.mobile.commonui.widget.schema.PlpAddToCartWarningDialogPageView;
import com.telvilia.mobile.commonui.widget.schema.QuickAddToCartSnackbarGotoCartClick;
import com.telvilia.mobile.commonui.widget.schema.QuickAddToCartSnackbarImpression;
import com.telvilia.mobile.commonui.widget.schema.SdpAddToCart;
import com.telvilia.mobile.domain.fbi.common.model.FbiListModel;
import com.telvilia.mobile.domain.fbi.common.util.FbiTracking;
import com.telvilia.mobile.domain.fbi.schema.FbiImpression;
import com.telvilia.mobile.domain.fbi.schema.FbiListDropdownFilterClick;
import com.telvilia.mobile.domain.fbi.schema.FbiListDropdownFilterSelect;
import com.telvilia.mobile.domain.fbi.schema.FbiListShortcutFilterClick;
import com.telvilia.mobile.domain.fbi.schema.FbiPageView;
import com.telvilia.mobile.domain.fbi.schema.FbiPopMessageClick;
import com.telvilia.mobile.domain.fbi.schema.FbiRocketFreshSeeAllClick;
import com.telvilia.mobile.domain.fbi.schema.SdpFbiAlsoViewCartClick;
import com.telvilia.mobile.domain.fbi.schema.SdpFbiClick;
import com.telvilia.mobile.domain.fbi.schema.SdpFbiFilterClick;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.logger.SchemaModel;
import com.telvilia.mobile.platform.member.dto.AccountType;

import java.util.List;
import java.util.Map;

public class FbiTrackingLogger extends BaseLogInteractor implements FbiTracking {

    /**
     * Supplies the trAid and trCid values written into add-to-cart, impression and page view
     * schemas; when it is null those fields become null or an empty string.
     */
    private ContributionVO contribution;
    private final ReferrerStore referrerStore;
    /**
     * May be null. In that case loggingFbiAddCartClick reads the account type from the device user
     * module instead.
     */
    private DeviceUser deviceUser;
    /**
     * Collects entities passed to markImpressionLog and later sends their bypass logs in
     * flushImpressionLogList.
     */
    private ImpressionLogger impressionLogger;
    private final FontScaleInfoProvider fontScaleInfoProvider;

    public FbiTrackingLogger(ContributionVO contribution,
                             ReferrerStore referrerStore,
                             DeviceUser deviceUser,
                             ImpressionLogger impressionLogger,
                             FontScaleInfoProvider fontScaleInfoProvider) {
        this.contribution = contribution;
        this.referrerStore = referrerStore;
        this.deviceUser = deviceUser;
        this.impressionLogger = impressionLogger;
        this.fontScaleInfoProvider = fontScaleInfoProvider;
    }

    /**
     * Returns true only when the bypass logging holds at least one non-null click schema whose id
     * is exactly "10". A null bypass, a null or empty click list, or only null entries all give
     * false.
     */
    private boolean hasClickSchemaId10(LoggingVO logging) {
        LoggingItemVO bypass = logging.getLoggingBypass();
        if (bypass == null) {
            return false;
        }
        List<EventModel> clickSchemas = bypass.getClickSchemas();
        if (CollectionUtil.isEmpty(clickSchemas)) {
            return false;
        }
        for (EventModel eventModel : clickSchemas) {
            if (eventModel != null && "10".equals(eventModel.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts each product entity as a rocket delivery item or, failing that, as a rocket fresh
     * item. An item flagged as both counts only as rocket delivery. Entities that are not
     * ProductBaseEntity, or have no display item, are skipped. Example: entities [delivery, fresh,
     * delivery+fresh, non-product] give (2, 1), and an empty list gives (0, 0).
     */
    private Pair<Long, Long> countRocketItems(List<? extends CommonListEntity> entities) {
        long rocketCount = 0;
        long rocketFreshCount = 0;

        for (CommonListEntity entity : entities) {
            DisplayItemVO displayItemVO = entity instanceof ProductBaseEntity ?
                    DisplayItemVOExtensionsKt.getDisplayItemFromEntity((ProductBaseEntity) entity) : null;
            if (displayItemVO != null && displayItemVO.getRocketDeliveryItem()) {
                rocketCount++;
            } else if (displayItemVO != null && displayItemVO.getRocketFreshItem()) {
                rocketFreshCount++;
            }
        }

        return Pair.create(rocketCount, rocketFreshCount);
    }

    @Override
    protected String getCurrentView() {
        // Uses the same tracking referrer that every built schema here puts into its "currentView"
        // extra.
        return referrerStore.getTrackingReferrer();
    }

    /**
     * Does nothing; impressions are tracked through markImpressionLog and the ImpressionLogger
     * instead.
     */
    @Override
    protected void markForImpression(CommonListEntity entity) {
    }

    @Override
    protected SchemaModelBuilder createSchemaBuilder(LumberJackLogData logData, String currentViewMode) {
        // Returns no builder. Every method in this class builds its own schema directly.
        return null;
    }

    @Override
    public void loggingFbiClick(FbiListModel fbiListModel, ProductVitaminEntity item, String actionType, String actionId) {
        DisplayItemVO displayItemVO = item.getDisplayItemVO();
        if (displayItemVO != null) {
            // The cart id is written into the display item's logging before the send attempt
            // below, so a bypass click log already carries it.
            attachCartIdToLogging(displayItemVO.getLogging());
        }
        // Bypass logs take priority: the display item's logging is tried first, then the
        // resource's logging. The fallback schema below is built only when neither send reports
        // success.
        if (displayItemVO != null && ComponentLogFacade.sendClickLogs(displayItemVO.getLogging())) {
            return;
        } else if (item.getResource() != null && item.getResource().getLogging() != null
                && ComponentLogFacade.sendClickLogs(item.getResource().getLogging())) {
            return;
        }

        // In this schema the caller's actionId wins as source type, and the logging's source type
        // is used only when actionId is empty. Unparsable or missing ids and page index become 0.
        SdpFbiClick schema = SdpFbiClick.builder()
                .setViewName("fbi_list")
                .setActionType(actionType)
                .setProductId(NumberUtil.parseLongOrDefault(displayItemVO != null ? displayItemVO.getId() : null, 0L))
                .setItemId(NumberUtil.parseLongOrDefault(displayItemVO != null ? displayItemVO.getItemId() : null, 0L))
                .setVendorItemId(NumberUtil.parseLongOrDefault(displayItemVO != null ? displayItemVO.getVendorItemId(): null, 0L))
                .setPurchaseCount(displayItemVO != null ? displayItemVO.getPurchaseCount() : 0)
                .setSourceType(StringUtil.defaultIfEmpty(actionId, displayItemVO != null && displayItemVO.getLogging() != null ? displayItemVO.getLogging().getSourceType() : null))
                .setPageIndex(NumberUtil.parseLongOrDefault(fbiListModel.getListParams().getPageIndex(), 0L))
                .setFilterMethod(fbiListModel.getListParams().getFilterMethod())
                .setSortMethod(fbiListModel.getListParams().getSortMethod())
                .setNextFlag(FeatureControl.runFeatureOrDefault("ECFS-52959",
                        () -> fbiListModel.getListParams().getNextFlag() != null && fbiListModel.getListParams().getNextFlag(),
                        () -> fbiListModel.getListParams().hasNext()))
                .setRocketDelivery(displayItemVO != null && displayItemVO.getRocketDeliveryItem())
                .setRocketFresh(displayItemVO != null && displayItemVO.getRocketFreshItem())
                .setItemCount((long) fbiListModel.getItemCount())
                .setTrAid(displayItemVO == null || displayItemVO.getLogging() == null || displayItemVO.getLogging().getContribution() == null ? null : displayItemVO.getLogging().getContribution().getTrAid())
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        attachCartId(schema);
        FluentLogger.createEventBuilder().withSchema(schema).send();
    }

    @Override
    public void loggingFbiAddCartClick(FbiListModel fbiListModel, ProductVitaminEntity currentItem,
                                       String currentPageName, String actionId) {
        DisplayItemVO displayItemVO = currentItem.getDisplayItemVO();
        // Prefers the injected device user and falls back to the module lookup only when the field
        // is null.
        AccountType userType = deviceUser == null ?
                ((DeviceUser) ModuleManager.requireModule(CommonModule.DEVICE_USER)).getAccountType() :
                deviceUser.getAccountType();
        SearchBoxVO search = fbiListModel.getListParams().getSearchBox();
        // The add-to-cart bypass logging is always sent when it is present, whatever the send call
        // returns. Only the presence of a click schema with id "10" then stops the built schema,
        // so without it the event is logged twice: once as bypass and once as SdpAddToCart.
        if (displayItemVO != null && displayItemVO.getAddToCartInfo() != null && displayItemVO.getAddToCartInfo().getLogging() != null) {
            attachCartIdToLogging(displayItemVO.getAddToCartInfo().getLogging());
            ComponentLogFacade.sendClickLogs(displayItemVO.getAddToCartInfo().getLogging());
            // a click schema with id 10 already covers this event
            if (hasClickSchemaId10(displayItemVO.getAddToCartInfo().getLogging())) return;
        }
        SdpAddToCart schema = SdpAddToCart.newBuilder()
                .setCurrentPage(currentPageName)
                .setPageName(currentPageName)
                .setProductId(NumberUtil.parseLongOrDefault(displayItemVO != null ? displayItemVO.getId() : null, 0L)) // product_id
                .setItemId(NumberUtil.parseLongOrDefault(displayItemVO != null ? displayItemVO.getItemId() : null, 0L)) // item_id
                .setVendorItemId(NumberUtil.parseLongOrDefault(displayItemVO != null ? displayItemVO.getVendorItemId() : null, 0L)) // vendor_item_id
                .setSourceType(StringUtil.defaultIfEmpty(
                     displayItemVO != null && displayItemVO.getLogging() != null ? displayItemVO.getLogging().getSourceType() : null,
                        actionId)) // source_type
                .setFbi(true) // fbi
                .setSdpUnavailable(Boolean.FALSE) // sdp_unavailable
                .setSdpOriginProductId("") // sdp_origin_product_id
                .setUnitPrice(NumberUtil.parseLongOrDefault(DisplayItemVOExtensionsKt.getSalesPriceFirst(displayItemVO).replaceAll(",", ""), 0L))// unit_price
                .setQuantity(1L) // quantity
                .setActionId(actionId) // action_id
                .setItemProductId(displayItemVO != null ? displayItemVO.getItemProductId() : null)
                .setTrAid(contribution == null ? null : contribution.getTrAid())
                .setTrCid(contribution == null ? null : contribution.getTrCid())
                .setUserType(userType == null ? null :userType.name())//user_type
                .setSearchKeyword(search != null ? search.getQuery() : null) // search keyword
                .setSubSourceType(displayItemVO != null ? displayItemVO.getSubSourceType() : null) // sub_source_type
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        attachCartId(schema);
        FluentLogger.createEventBuilder().withSchema(schema).send();
    }

    @Override
    public void loggingDropdownFilterSelect(FbiListModel listModel, String title) {
        FbiListDropdownFilterSelect dropdownFilterSelect = FbiListDropdownFilterSelect.builder()
                .setFilterTitle(title)
                .setSortMethod(listModel.getListParams().getSortType()) // sort_method
                .setFilterMethod(listModel.getListParams().getFilterType()) // filter_method
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().withSchema(dropdownFilterSelect).send();
    }

    @Override
    public void loggingFbiImpression(FbiListModel fbiListModel, String currentPageName, int endViewIndex, int endScrollIndex, String cartListKey) {
        // Both counters stay 0 for an empty list.
        int numVisibleItems = 0, numScrolledToItems = 0;
        LoggingVO loggingVO = fbiListModel.getLoggingVO();
        LoggingItemVO loggingItem = loggingVO != null ? loggingVO.getLoggingBypass() : null;
        EventModel exposureSchema = loggingItem != null ? loggingItem.getExposureSchema() : null;
        Map<String, Object> mandatory = exposureSchema != null ? exposureSchema.getMandatory() : null;
        // With no exposure schema the version defaults to "0". That keeps the mandatory-field
        // update below from running.
        String version = exposureSchema != null ? exposureSchema.getVersion() : "0";
        if (fbiListModel.getItemCount() > 0) {
            // Counts two items per view index, capped at the list size. Example: endViewIndex 5
            // with 7 items gives min(10, 7) = 7.
            numVisibleItems = Math.min(endViewIndex * 2, fbiListModel.getItemCount());
        }
        if (fbiListModel.getItemCount() > 0 && endScrollIndex > 0) {
            // Subtracts one when the item count is odd. Example: endScrollIndex 3 with 7 items
            // gives 3 * 2 - 1 = 5; with 8 items it gives 6. An endScrollIndex of 0 or less leaves
            // the value at 0.
            numScrolledToItems = endScrollIndex * 2 - (fbiListModel.getItemCount() % 2);
        }
        if (loggingVO != null) {
            // Clears the sent flag so the exposure schemas of this logging can be sent again for
            // this impression.
            loggingVO.setLogSent(false);
        }
        // Version 9 and above receive the computed counts as doubles and the cart list key in
        // their mandatory map. A non-null mandatory map implies a non-null loggingVO, so
        // setLogSent here cannot hit a null.
        if (Integer.parseInt(version) >= 9 && mandatory != null) {
            loggingVO.setLogSent(false);
            mandatory.put("numVisibleItems", (double) numVisibleItems);
            mandatory.put("numScrolledToItems", (double) numScrolledToItems);
            mandatory.put("fbiId", cartListKey);
        }
        attachCartIdToLogging(fbiListModel.getLoggingVO());
        // When the exposure schemas were logged from the bypass data, the built FbiImpression is
        // skipped.
        if (ComponentLogFacade.logExposureSchemas(fbiListModel.getLoggingVO())) return;

        Pair<Long, Long> rocketCounts = countRocketItems(fbiListModel.getItems());
        // A null count in the pair is treated as 0.
        long rocketDeliveryCount = rocketCounts.first != null ? rocketCounts.first : 0;
        long rocketFreshCount = rocketCounts.second != null ? rocketCounts.second : 0;

        // The domain, page name and view type are fixed for this impression. The rocket fresh
        // count comes before the rocket delivery count in this constructor's argument order.
        FbiImpression impression = new FbiImpression.Builder(FbiImpression.Domain.CART,
                FbiImpression.PageName.FBI, currentPageName, null, "cart_tab_fbi",
                rocketFreshCount,
                rocketDeliveryCount,
                 contribution == null ? "" : StringUtil.nullToEmpty(contribution.getTrAid()),
                (long) fbiListModel.getItemCount())
                .setNumVisibleItems((1.0 * numVisibleItems))
                .setNumScrolledToItems((1.0 * numScrolledToItems))
                .setFbiId(cartListKey)
                .build();
        attachCartId(impression);
        FluentLogger.createEventBuilder().withSchema(impression).send();
    }

    @Override
    public void loggingFilterItemClick(FbiListModel fbiListModel, String actionType) {
        SdpFbiFilterClick schema = SdpFbiFilterClick.builder()
                .setEventName(fbiListModel.getListParams().getSelectedFilter().getEventName())
                .setFilterItem(actionType) // filter_item
                .setPageIndex(NumberUtil.parseLongOrDefault(fbiListModel.getListParams().getPageIndex(), 0L))
                .setFilterMethod(fbiListModel.getListParams().getFilterMethod())
                .setSortMethod(fbiListModel.getListParams().getSortMethod())
                .setFilterOption(fbiListModel.getListParams().getFilterOption())
                .setNextFlag(FeatureControl.runFeatureOrDefault("ECFS-52959",
                    () -> fbiListModel.getListParams().getNextFlag() != null && fbiListModel.getListParams().getNextFlag(),
                    () -> fbiListModel.getListParams().hasNext()))
                .setFilterKey(fbiListModel.getListParams().getFilterKey())
                .setFilterFlag(fbiListModel.getListParams().isFilterOn() ? "on" : "off")
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().withSchema(schema).send();
    }

    @Override
    public void logAddToCartMessageImpression(String productViewKey, String actionId) {
        QuickAddToCartSnackbarImpression schema = QuickAddToCartSnackbarImpression.newBuilder()
                .setCartId(productViewKey)
                .setCurrentPage(productViewKey)
                .setActionType("add")
                .setSourceType(actionId)
                .build();
        FluentLogger.createEventBuilder().withSchema(schema).send();
    }


    @Override
    public void logAddToCartMessageGoToCartClick(String cartId, String actionId) {
        QuickAddToCartSnackbarGotoCartClick schema = QuickAddToCartSnackbarGotoCartClick.newBuilder()
                .setCartId(cartId)
                .setCurrentPage(cartId)
                .setActionType("add")
                .setSourceType(actionId)
                .build();
        FluentLogger.createEventBuilder().withSchema(schema).send();
    }

    @Override
    public void loggingAddToCartErrorPage(ProductVitaminEntity product) {
        DisplayItemVO item = product.getDisplayItemVO();
        PlpAddToCartWarningDialogPageView schema = PlpAddToCartWarningDialogPageView.newBuilder()
                .setProductId(NumberUtil.parseLongOrDefault(item != null ? item.getId() : null, 0))
                .setItemId(NumberUtil.parseLongOrDefault(item != null ? item.getItemId() : null, 0))
                .setVendorItemId(NumberUtil.parseLongOrDefault(item != null ? item.getVendorItemId() : null, 0))
                .build();
        FluentLogger.createEventBuilder().withSchema(schema).send();
    }

    @Override
    public void loggingRocketFreshSeeAllClick(String currentPageName) {
        FbiRocketFreshSeeAllClick schema = FbiRocketFreshSeeAllClick.builder()
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().withSchema(schema).send();
    }

    @Override
    public void loggingFbiAlsoViewedClick(FbiListModel fbiListModel, ProductVitaminEntity item, String actionId) {
        DisplayItemVO displayItemVO = item.getDisplayItemVO();
        // The also-viewed logging of the display item is tried first. The schema below is sent
        // only when that bypass send does not succeed.
        if (displayItemVO != null && ComponentLogFacade.sendClickLogs(displayItemVO.getAlsoViewedLogging())) {
            return;
        }
        // Source type comes from the entity's own logging, not from the display item.
        String sourceType = item.getLoggingVO() == null ? null : item.getLoggingVO().getSourceType();
        SdpFbiAlsoViewCartClick schema = SdpFbiAlsoViewCartClick.builder()
                .setActionId(actionId)
                .setViewName("fbi_list_alternative_item_view")
                .setPurchaseCount(displayItemVO != null ? displayItemVO.getPurchaseCount() : 0)
                .setItemCount((long) fbiListModel.getItemCount())
                .setItemIndex((long)fbiListModel.getItems().indexOf(item))
                .setPageIndex(NumberUtil.parseLongOrDefault(fbiListModel.getListParams().getPageIndex(), 0L))
                .setFilterMethod(fbiListModel.getListParams().getFilterMethod())
                .setSortMethod(fbiListModel.getListParams().getSortMethod())
                .setNextFlag(FeatureControl.runFeatureOrDefault("ECFS-52959",
                            () -> fbiListModel.getListParams().getNextFlag() != null && fbiListModel.getListParams().getNextFlag(),
                            () -> fbiListModel.getListParams().hasNext()))
                .setSourceType(sourceType)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().withSchema(schema).send();
    }

    @Override
    public void loggingSnackBarToCart(String currentPageName) {
        FbiPopMessageClick schema = FbiPopMessageClick.builder()
                .setCurrentPage(currentPageName)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().withSchema(schema).send();
    }

    @Override
    public void loggingFbiPage(String currentPageName, String sourceType, String actionType) {
        FbiPageView schema = FbiPageView.builder()
                .setCurrentPage(currentPageName) // current_page - mandatory
                .setSourceType(sourceType) // source_type - mandatory
                .setCartId(actionType) // cart_id - mandatory
                .setTrAid(contribution == null ? "" : StringUtil.nullToEmpty(contribution.getTrAid()))
                .setSystemFontScale(String.valueOf(fontScaleInfoProvider.getSystemFontScale()))
                .setFontScale(String.valueOf(fontScaleInfoProvider.getFontScale()))
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        attachCartId(schema);
        FluentLogger.createEventBuilder().withSchema(schema).send();
    }

    @Override
    public void loggingDropdownFilterClick(String currentPageName) {
        FbiListDropdownFilterClick schema = FbiListDropdownFilterClick.builder()
                .setCurrentPage(currentPageName)
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().withSchema(schema).send();
    }

    @Override
    public void loggingShortcutFilterClick(FbiListModel listModel, String title) {
        FbiListShortcutFilterClick schema = FbiListShortcutFilterClick.builder()
                .setFilterTitle(title)
                .setFilterFlag(listModel.getListParams().isFilterOn() ? "on" : "off") // filter_flag
                .setSortMethod(listModel.getListParams().getSortType()) // sort_method
                .putExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder().withSchema(schema).send();
    }

    @Override
    public void markImpressionLog(CommonListEntity item) {
        // Only records the entity; nothing is sent until flushImpressionLogList runs.
        impressionLogger.trackEntityImpression(item);
    }

    @Override
    public void flushImpressionLogList() {
        // Sends every bypass log the impression logger has collected and marks each one as sent. A
        // null or empty list sends nothing.
        List<LoggingVO> logVoList = impressionLogger.getLoggingBypassLogs();
        if(CollectionUtil.isNotEmpty(logVoList)){
            for (LoggingVO logVo : logVoList) {
                impressionLogger.sendLogVo(logVo);
                logVo.setLogSent(true);
            }
        }
    }

    @Override
    public boolean handleByPassLogAsType(String actionType, LoggingVO loggingVO) {
        // Hands the decision to the base class's handling of bypass logs for the given action
        // type.
        return onHandleByPassLogAsType(actionType, loggingVO);
    }

    /**
     * Puts the stored cart id into the mandatory fields of every schema of the bypass logging.
     */
    private void attachCartIdToLogging(LoggingVO loggingVO) {
        if (loggingVO == null) return; // no logging available, return immediately
        // The cart id is read from the default shared preferences under "CART_ID_SP", with an
        // empty string when it was never stored.
        CoupangSharedPref CARD_IDsp = CoupangSharedPref.getDefaultInstance();
        String CartId = CARD_IDsp.getString("CART_ID_SP", "");
        LoggingItemVO bypass = loggingVO.getLoggingBypass();
        if (bypass != null) {
            // The single exposure schema is updated only when both it and its mandatory map exist.
            // The schemas in the exposure and click lists are written without checking their
            // mandatory maps.
            if (bypass.getExposureSchema() != null && bypass.getExposureSchema().getMandatory() != null) {
                bypass.getExposureSchema().getMandatory().put("cartId", CartId);
            }
            if (bypass.getExposureSchemas()!= null) {
                for (EventModel e : bypass.getExposureSchemas()){
                    e.getMandatory().put("cartId", CartId);
                }
            }
            if (bypass.getClickSchemas() != null) {
                for(EventModel e :bypass.getClickSchemas()){
                    e.getMandatory().put("cartId", CartId);
                }
            }
        }
    }

    private void attachCartId(SchemaModel schema) {
        // A null schema is ignored. Otherwise the stored cart id, or an empty string, replaces any
        // "cartId" value already in the mandatory map.
        if (schema == null) return;
        CoupangSharedPref CARD_IDsp = CoupangSharedPref.getDefaultInstance();
        String CartId = CARD_IDsp.getString("CART_ID_SP", "");
        schema.getMandatory().put("cartId", CartId);
    }
}
