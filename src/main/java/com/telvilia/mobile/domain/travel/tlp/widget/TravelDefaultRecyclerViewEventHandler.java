/*
 * Turns click events from travel list items into navigation. handleEvent ignores anything but
 * CLICK, then checks the item's type in a fixed order. Product and panorama items open a detail
 * page through TravelDetailPageRemoteIntentBuilder; message-link, rolling-banner, category, grid
 * and recommendation items pass a scheme URL to the SchemeHandler module. For category, grid and
 * recommendation items, the URL comes from the data object and appendParams adds source type,
 * channel, page name and image. The channel code depends on the concrete Activity class of the
 * context.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.content.Context;
import android.text.TextUtils;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.data.listitem.TravelBaseProductListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelCmsPanoramaListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelDoubleGridListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelHorizontalCategoryListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelRecommendationProductListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelRollingBannerListItem;
import com.telvilia.mobile.domain.travel.data.listitem.TravelSearchMessageLinkListItem;
import com.telvilia.mobile.domain.travel.gateway.view.TravelGatewayPageActivity;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelImageItemVO;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelRecommendationProductItemVO;
import com.telvilia.mobile.domain.travel.landing.intentbuilder.TravelDetailPageRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.tlp.view.TravelListPageSearchActivity;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.util.UrlUtil;

public class TravelDefaultRecyclerViewEventHandler {
    /**
     * Fetched through getModule() each time a scheme-based click is handled.
     */
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);


    private String getChannelName(Context context) {
        // Compares exact classes, so a subclass of either activity, or any other context such as a
        // wrapper, yields an empty channel.
        if (context.getClass() == TravelListPageSearchActivity.class) {
            return "TSRP"; // search result page
        } else if (context.getClass() == TravelGatewayPageActivity.class) {
            return "TGP"; // gateway page
        }
        return "";
    }

    /**
     * Parameters are joined with '&', so the scheme is expected to carry a query already. Example:
     * from the gateway page, a scheme ending '?id=1' with source type A and page name Hot gains
     * '&sourceType=A&channel=TGP&pageName=Hot'.
     */
    private String appendParams(Context context, String scheme, LoggingVO logging, String pageName, String productImage) {
        // A null scheme is returned as is, and handleUrl then receives null.
        if (scheme == null) {
            return scheme;
        }
        if (logging != null && logging.getSourceType() != null) {
            // Source type is appended without a contains check, unlike the other keys.
            scheme += "&sourceType=" + logging.getSourceType();
        }
        if (!scheme.contains("channel=")) {
            // Added even when getChannelName returns an empty string, which gives 'channel=' with
            // no value.
            scheme += "&channel=" + getChannelName(context);
        }
        if (!scheme.contains("pageName=") && !TextUtils.isEmpty(pageName)) {
            scheme += "&pageName=" + pageName;
        }
        if (!scheme.contains("productImage=") && !TextUtils.isEmpty(productImage)) {
            // Only the image path is URL-encoded; the other values are appended as they are.
            scheme += "&productImage=" + UrlUtil.encodeUrl(productImage);
        }
        return scheme;
    }

    public void handleEvent(Context context, ListItemEntity.ItemEvent event, Object item, Object data, AvailabilityStatusData availabilityStatusData, TravelLogDataInfo logDataInfo) {
        // Only clicks navigate; PAGE_SELECTED and any other events do nothing here.
        if (event != ListItemEntity.ItemEvent.CLICK) {
            return;
        }

        // The first matching type wins. An item that matches no branch, or a category, grid or
        // recommendation item whose data has another type, causes no navigation.
        if (item instanceof TravelBaseProductListItem) {
            TravelBaseProductListItem productListItem = (TravelBaseProductListItem) item;

            // The log data gets the item's search ID and this screen's channel, then the detail
            // page starts with the item's identifiers and availability data.
            TravelDetailPageRemoteIntentBuilder.newBuilder()
                    .travelLogDataInfo(TravelLogDataInfo.copy(logDataInfo)
                                                .setSearchId(productListItem.getSearchId())
                                                .setChannel(getChannelName(context)))
                    .productId(productListItem.getProductId())
                    .vendorItemPackageId(productListItem.getVendorItemPackageId())
                    .vendorItemId(productListItem.getVendorItemId())
                    .itemId(productListItem.getItemId())
                    .path(productListItem.getPath())
                    .productType(productListItem.getProductType())
                    .availabilityStatusData(availabilityStatusData)
                    .start(context);

        } else if (item instanceof TravelCmsPanoramaListItem) {
            TravelCmsPanoramaListItem cmsPanoramaListItem = (TravelCmsPanoramaListItem) item;

            // Panorama items pass fewer identifiers than product items: no vendor item ID, item ID
            // or path.
            TravelDetailPageRemoteIntentBuilder.newBuilder()
                    .travelLogDataInfo(TravelLogDataInfo.copy(logDataInfo)
                            .setSearchId(cmsPanoramaListItem.getSearchId())
                            .setChannel(getChannelName(context)))
                    .productId(cmsPanoramaListItem.getProductId())
                    .vendorItemPackageId(cmsPanoramaListItem.getVendorItemPackageId())
                    .productType(cmsPanoramaListItem.getProductType())
                    .availabilityStatusData(availabilityStatusData)
                    .start(context);

        } else if (item instanceof TravelSearchMessageLinkListItem) {
            TravelSearchMessageLinkListItem listItem = (TravelSearchMessageLinkListItem) item;

            schemeHandlerLazy.getModule().handleUrl(context, listItem.getButtonScheme());

        } else if (item instanceof TravelRollingBannerListItem) {
            TravelRollingBannerListItem listItem = (TravelRollingBannerListItem) item;

            schemeHandlerLazy.getModule().handleUrl(context, listItem.getScheme());

        } else if ((item instanceof TravelHorizontalCategoryListItem ||
                item instanceof TravelDoubleGridListItem)
                && data instanceof TravelImageItemVO) {
            TravelImageItemVO vo = (TravelImageItemVO) data;

            // The VO's name becomes the pageName parameter unless the scheme already sets one.
            schemeHandlerLazy.getModule().handleUrl(context, appendParams(context, vo.getScheme(),
                    vo.getLogging(), vo.getName(), vo.getImagePath()));

        } else if (item instanceof TravelRecommendationProductListItem
                    && data instanceof TravelRecommendationProductItemVO) {
            TravelRecommendationProductItemVO productItemVO = (TravelRecommendationProductItemVO) data;

            // Passing null as the page name means no pageName parameter is added for
            // recommendation products.
            schemeHandlerLazy.getModule().handleUrl(context, appendParams(context, productItemVO.getScheme(),
                    productItemVO.getLogging(), null, productItemVO.getImagePath()));
        }
    }
}
