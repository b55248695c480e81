/*
 * Turns taps on search results into navigation, always starting the target from the Context given
 * at construction. Links and scheme URLs go to a SchemeHandler, and unsupported schemes go to a
 * GlobalDispatcher; both are obtained from ModuleLazy holders. The stored mobile web server
 * address opens a browser view. Product entities become detail page launches through remote intent
 * builders. For ad creatives, openCreativeProduct takes a display item map from one of three
 * entity types, pulls tracking fields from its logging data and passes them all to the detail page
 * builder.
 */
package com.telvilia.mobile.domain.search.renew.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.domain.advertising.common.util.AdUriExtensionsKt;
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity;
import com.telvilia.mobile.domain.eng.common.EngUtil;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.redesign.interfaces.ClickedView;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;

public class IntentHandler {
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    private final ModuleLazy<GlobalDispatcher> globalDispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

    /**
     * Every startActivity, handleScheme, dispatch and Toast call in this class uses this context.
     */
    private Context context;

    public IntentHandler(@NonNull Context context) {
        this.context = context;
    }

    /**
     * A null link or an empty request URI is ignored, and nothing opens.
     */
    public void openLink(@Nullable final LinkVO link) {
        if (link != null && (!StringUtil.isEmpty(link.getRequestUri()))) {
            schemeHandlerLazy.get().handleScheme(context, link.getRequestUri());
        }
    }

    /**
     * Unlike openBrowserIfInstalled, this does not check the target package before starting the
     * view intent.
     */
    public void openBrowser() {
        final Uri uri = Uri.parse(NetworkSharedPref.getMobileWebServer());
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    // Opens the mobile web URL only when the package it targets can be launched
    public void openBrowserIfInstalled() {
        try {
            // The address is parsed as an intent URI only to read its package name.
            Intent intent = Intent.parseUri(NetworkSharedPref.getMobileWebServer(), Intent.URI_INTENT_SCHEME);
            // getLaunchIntentForPackage returns null when that package has no launchable activity,
            // and then nothing happens.
            if (context.getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
                // The launch itself uses the address as a plain ACTION_VIEW URI, not the intent
                // parsed above.
                final Uri uri = Uri.parse(NetworkSharedPref.getMobileWebServer());
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }

        } catch (Exception e) {
            // Any failure, including a URISyntaxException from parseUri, is logged with only its
            // message, and the user gets a short toast.
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(new Exception(e.getMessage()));
            Toast.makeText(context, R.string.unable_to_launch_browser_message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Product and item ids come from a DisplayItemData built around the entity, and the rank is
     * passed as text, so a rank of 3 becomes "3".
     */
    public void openProductDetail(@NonNull final ProductEntity productEntity,
                                  @Nullable final String intentSourceType,
                                  @NonNull final String previousScreenName,
                                  @Nullable final String impressionId,
                                  @Nullable final String placementCode
    ) {
        final DisplayItemData displayItemData = new DisplayItemData(productEntity);
        final String rank = String.valueOf(productEntity.getRank());

        CoupangDetailRemoteIntentBuilder.create()
                .productId(displayItemData.getProductId())
                .intentSourceType(intentSourceType)
                .impressionId(impressionId)
                .previousScreenName(previousScreenName)
                .rank(rank)
                .itemId(displayItemData.getItemId())
                .placementCode(placementCode)
                .start(context);
    }

    /**
     * Delegates the check to EngUtil, using this handler's context.
     */
    public boolean isEngSupported(@NonNull String schemeUrl) {
        return EngUtil.isEngScheme(context, schemeUrl);
    }

    /**
     * Supported schemes go to the SchemeHandler. Any other scheme goes to the global dispatcher
     * together with the original request URI.
     */
    public void openScheme(@NonNull String wmSchemeUrl, @NonNull String requestUri) {
        if (SchemeUtil.isSupportedScheme(wmSchemeUrl)) {
            schemeHandlerLazy.get().handleScheme(context, wmSchemeUrl);
        } else {
            globalDispatcherLazy.get().dispatch(context, wmSchemeUrl, requestUri, false);
        }
    }

    /**
     * Only ProductVitaminEntity, ProductBannerEntity and CreativeEntity items open a page; any
     * other type returns without navigating.
     */
    public void openCreativeProduct(@NonNull final ProductBaseEntity item,
                                    @Nullable final String originalKeyword,
                                    @Nullable final String searchKeyword,
                                    @NonNull final ClickedView clickedView,
                                    @NonNull final String actualFacets,
                                    @Nullable final String sdpAdClassification,
                                    final boolean searchByBarcode,
                                    @Nullable final String necessaryFacet,
                                    @Nullable HashMap<String, String> channelInfo) {
        HashMap<String, Object> displayItem = null;

        if (item instanceof ProductVitaminEntity) {
            displayItem = ((ProductVitaminEntity) item).getDisplayItem();
        } else if (item instanceof ProductBannerEntity) {
            displayItem = ((ProductBannerEntity) item).getDisplayItem();
        } else if (item instanceof CreativeEntity) {
            displayItem = ((CreativeEntity) item).getDisplayItem();
        } else {
            return;
        }

        // Item id and logging data are both read from this wrapper around the display item map.
        final DisplayItemData displayItemData = new DisplayItemData(displayItem);
        LoggingItemVO loggingLog = null;
        String rank = null;
        String eventId = null;
        String templateId = null;
        String placement = null;
        String subPlacement = null;
        final String impressionItemId = displayItemData.getItemId();

        // Only vitamin and banner items carry a rank. For a CreativeEntity, rank stays null and
        // the builder's rank setter is skipped below.
        if (item instanceof ProductVitaminEntity) {
            final ProductVitaminEntity product = (ProductVitaminEntity) item;
            rank = String.valueOf(product.getRank());
        } else if (item instanceof ProductBannerEntity) {
            final ProductBannerEntity product = (ProductBannerEntity) item;
            rank = String.valueOf(product.getRank());
        }

        // The Adzerk log takes precedence over the ad log. If both are null, eventId, placement,
        // subPlacement and templateId stay null.
        final LoggingVO loggingVO = displayItemData.getLoggingVO();
        if (loggingVO.getAdzerkLog() != null) {
            loggingLog = loggingVO.getAdzerkLog();
        } else {
            loggingLog = loggingVO.getAdLog();
        }

        String sourceType = null;

        // An empty or missing source type falls back to "search".
        if (StringUtil.isNotEmpty(loggingVO.getSourceType())) {
            sourceType = loggingVO.getSourceType();
        } else {
            sourceType = "search";
        }

        if (loggingLog != null) {
            eventId = loggingLog.getEventId();

            // Placement, sub-placement and template id are read from query data in the click log
            // URI, and only when that URI is non-empty.
            if (!StringUtil.isEmpty(loggingLog.getClickLogUri())) {
                final Uri clickLogUri = Uri.parse(loggingLog.getClickLogUri());
                placement = AdUriExtensionsKt.getPlacement(clickLogUri);
                subPlacement = AdUriExtensionsKt.getSubPlacement(clickLogUri);
                templateId = AdUriExtensionsKt.getTemplateId(clickLogUri);
            }
        }

        SdpRemoteIntentBuilder.IntentBuilder intentBuilder = SdpRemoteIntentBuilder.create(displayItem)
                        .originalKeyword(originalKeyword)
                        .searchKeyword(searchKeyword)
                        .sourceType(sourceType)
                        .itemId(impressionItemId)
                        .actualFacets(actualFacets)
                        .searchByBarcode(searchByBarcode)
                        .clickedView(clickedView.getView())
                        .sdpAdClassification(sdpAdClassification)
                        .eventId(eventId)
                        .placement(placement)
                        .subPlacement(subPlacement)
                        .templateId(templateId)
                        .necessaryFacet(necessaryFacet);
        if (rank != null) {
            intentBuilder.rank(rank);
        }
        // If the map has no "vehicleId" key, HashMap.get returns null and that null is passed to
        // the builder.
        if (channelInfo != null) {
            intentBuilder.vehicleId(channelInfo.get("vehicleId"));
        }
        // All collected fields are sent in a single start call, after the optional rank and
        // vehicle id have been set.
        intentBuilder.start(context);
    }

    /**
     * Unsupported schemes are ignored here, whereas openScheme hands them to the global
     * dispatcher.
     */
    public void openSchemeIfSupported(@NonNull String wmSchemeUrl) {
        if (SchemeUtil.isSupportedScheme(wmSchemeUrl)) {
            schemeHandlerLazy.get().handleScheme(context, wmSchemeUrl);
        }
    }
}
