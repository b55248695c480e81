/*
 * Turns a landing URI that carries a coupangSrl query parameter into a launch of the travel detail
 * screen. handleUri copies the query values into fields. handleContext later reads those fields to
 * fill the detail intent builder, so both calls must reach the same instance and handleUri must
 * come first. When coupangSrl is empty, neither method does any work.
 */
package com.telvilia.mobile.domain.travel.landing.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.domain.travel.common.TravelEntryPoint;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.EntryPointAccessors;

public class DetailSchemeHandler extends SchemeAction {

    /**
     * Used only as the gate for both methods: only its emptiness is checked, and its value is
     * never passed on.
     */
    private String coupangSrl;
    private String srl;
    private String categoryId;
    private String searchKeyword;
    private String searchId;
    private String type;
    private String sourceType;
    private String channel;
    private String vendorItemId;
    private String itemId;
    private String productImage;

    @Override
    protected void handleUri(Uri uri) {
        coupangSrl = uri.getQueryParameter("coupangSrl");

        if (StringUtil.isNotEmpty(coupangSrl)) {
            // Only q, searchId, category_id, sourceType and channel go through nullToEmpty; srl,
            // type and the three values read with getQueryParameterSafe are stored exactly as
            // returned.
            searchKeyword = StringUtil.nullToEmpty(uri.getQueryParameter("q"));
            searchId = StringUtil.nullToEmpty(uri.getQueryParameter("searchId"));
            // This collection id, not the coupangSrl query value, is what the builder later
            // receives as coupangSrl.
            srl = SchemeUtil.getCollectionId(uri);
            type = uri.getQueryParameter("type");
            categoryId = StringUtil.nullToEmpty(uri.getQueryParameter("category_id"));
            sourceType = StringUtil.nullToEmpty(uri.getQueryParameter("sourceType"));
            channel = StringUtil.nullToEmpty(uri.getQueryParameter("channel"));
            vendorItemId = SchemeUtil.getQueryParameterSafe(uri.toString(), "vendorItemId");
            itemId = SchemeUtil.getQueryParameterSafe(uri.toString(), "itemId");
            productImage = SchemeUtil.getQueryParameterSafe(uri.toString(), "productImage");
        }
    }

    @Override
    protected void handleContext(Context context) {
        if (StringUtil.isNotEmpty(coupangSrl)) {
            // The builder is fetched from the Hilt application entry point on each call, and the
            // calendar is always requested to be shown.
            TravelEntryPoint entryPoint = EntryPointAccessors.fromApplication(context, TravelEntryPoint.class);
            entryPoint.getCoupangDetailRemoteIntentBuilder()
                    .coupangSrl(srl)
                    .categoryId(categoryId)
                    .searchKeyword(searchKeyword)
                    .searchId(searchId)
                    .showCalendar(true)
                    .sourceType(sourceType)
                    .channel(channel)
                    .vendorItemId(vendorItemId)
                    .itemId(itemId)
                    .productImage(productImage)
                    .start(context);
        }
    }

    @Override
    public boolean accepts(Uri uri) {
        return true;
    }
}
