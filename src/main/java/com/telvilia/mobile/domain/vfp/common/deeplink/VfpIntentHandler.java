/*
 * Static entry points that open either the VFP screen or the product collection screen from a
 * package id, a scheme URI or a collection type. Most of these methods fill empty strings for the
 * arguments they leave out and hand off to openVfpWithOptions, which builds a
 * VFPRemoteIntentBuiler intent, or to openProductCollection, which builds a
 * ProductCollectionRemoteIntentBuilder intent. Only the id based paths and the VFP path skip empty
 * ids; openProductCollection itself starts the activity for any input.
 */
package com.telvilia.mobile.domain.vfp.common.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.common.dto.product.PdpCollectionType;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public final class VfpIntentHandler {

    private VfpIntentHandler() {
    }

    /**
     * The collection type decides the target screen, and categoryId only matters for the non-grid
     * branch.
     */
    public static void openByCollectionType(Context context, PdpCollectionType collectionType, String vendorItemPackageId, String categoryId) {
        // Grid types open the VFP screen with only the package id, for example ("p1", grid) gives
        // VFP with empty search id, keyword and filter, while any other type opens the product
        // collection with "p1" and the given category.
        if(PdpCollectionType.isVfpGrid(collectionType)) {
            openVfpWithOptions(context, vendorItemPackageId, "", "", "");
        } else {
            openVfpWithSearch(context, vendorItemPackageId, categoryId, "");
        }
    }

    /**
     * Keyword, search id and vendor id are passed as empty strings; only the package id, the
     * category and the filter reach the intent.
     */
    public static void openVfpWithSearch(Context context, String vendorItemPackageId, String categoryId, String updateProductsAfterFilter) {
        openProductCollection(context, vendorItemPackageId, "", categoryId, "", "", updateProductsAfterFilter);
    }

    @Deprecated
    public static void openProductCollection(Context context, String vendorItemPackageId, String searchKeyword, String categoryId, String searchId, String vendorId, String updateProductsAfterFilter) {
        ProductCollectionRemoteIntentBuilder.productCollectionBuilder()
                .setVendorItemPackageId(vendorItemPackageId)
                .setSearchKeyword(searchKeyword)
                .setCategoryId(categoryId)
                .setSearchId(searchId)
                .setVendorId(vendorId)
                .setSearchFilter(updateProductsAfterFilter)
                .startActivity(context);
    }

    /**
     * An empty or null argument is ignored rather than launching a screen without an id.
     */
    public static void openVfpById(Context context, String vendorItemPackageIdOrUrl) {
        if(StringUtil.isNotEmpty(vendorItemPackageIdOrUrl)) {
            openVfpWithSearch(context, vendorItemPackageIdOrUrl, "", "");
        }
    }

    public static void openSchemeUri(Context context, String schemeUri) {
        // Extracts the id from the parsed URI through SchemeUtil; if no id comes back, nothing is
        // opened.
        String vid = SchemeUtil.getIdFromUri(Uri.parse(schemeUri));
        if(StringUtil.isNotEmpty(vid)) {
            openVfpWithSearch(context, vid, "", "");
        }
    }

    /**
     * Opens the VFP screen with a search context but an empty filter.
     */
    public static void openVfpWithFilter(Context context, String vendorItemPackageId, String searchId, String searchKeyword) {
        openVfpWithOptions(context, vendorItemPackageId, searchId, searchKeyword, "");
    }

    /**
     * VFP 화면 진입.
     * @deprecated openVfpById, openVfpWithSearch, openVfpWithFilter 과 같이 파라미터에 따라 각각 분리된 api 를 사용한다.
     */
    @Deprecated
    public static void openVfpWithOptions(Context context, String vendorItemPackageId, String searchId, String searchKeyword, String searchFilter) {
        // The screen is only launched when the package id is non-empty. FLAG_ACTIVITY_CLEAR_TOP
        // makes Android finish the activities above an existing instance of the target in the task
        // instead of stacking a second copy.
        if(StringUtil.isNotEmpty(vendorItemPackageId)) {
            VFPRemoteIntentBuiler.vfpBuilder()
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .setVendorItemPackageId(vendorItemPackageId)
                    .setSearchId(searchId)
                    .setSearchKeyword(searchKeyword)
                    .setSearchFilter(searchFilter)
                    .startActivity(context);
        }
    }
}
