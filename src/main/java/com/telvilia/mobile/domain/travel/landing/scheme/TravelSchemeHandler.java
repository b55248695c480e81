/*
 * Routes a travel landing URI to one of seven page parsers, chosen by its page query parameter.
 * The parsers arrive through the constructor, and handleUri records the URI and its page value.
 * handleContext compares that value against fixed names and hands the full URI and the context to
 * the matching parser. A page value that matches none of the names leaves the call with no effect.
 */
package com.telvilia.mobile.domain.travel.landing.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.domain.travel.abtest.TravelABTest;
import com.telvilia.mobile.domain.travel.scheme.TravelBottomSheetWebViewSchemeParser;
import com.telvilia.mobile.domain.travel.scheme.TravelDetailPageSchemeParser;
import com.telvilia.mobile.domain.travel.scheme.TravelGatewayPageSchemeParser;
import com.telvilia.mobile.domain.travel.scheme.TravelItemDetailPageSchemeParser;
import com.telvilia.mobile.domain.travel.scheme.TravelListPageSchemeParser;
import com.telvilia.mobile.domain.travel.scheme.TravelListSearchInputSchemeParser;
import com.telvilia.mobile.domain.travel.scheme.TravelOptionHandlerPageSchemeParser;
import com.telvilia.mobile.foundation.util.StringUtil;

public class TravelSchemeHandler extends SchemeAction {

    private TravelDetailPageSchemeParser detailPageParser;
    private TravelListPageSchemeParser listPageParser;
    private TravelListSearchInputSchemeParser listSearchInputParser;
    private TravelItemDetailPageSchemeParser itemDetailPageParser;
    private TravelOptionHandlerPageSchemeParser optionHandlerPageParser;
    private TravelGatewayPageSchemeParser gatewayPageParser;
    private TravelBottomSheetWebViewSchemeParser bottomSheetWebViewParser;

    private Uri uri;
    /**
     * Read with getQueryParameterSafe from the URI text; it selects the branch in handleContext
     * and is replaced on each handleUri call.
     */
    private String page;

    /**
     * Only stores the parsers; in handleContext each one is used for exactly one page value.
     */
    public TravelSchemeHandler(TravelDetailPageSchemeParser detailPageParser,
                               TravelListPageSchemeParser listPageParser,
                               TravelListSearchInputSchemeParser listSearchInputParser,
                               TravelItemDetailPageSchemeParser itemDetailPageParser,
                               TravelOptionHandlerPageSchemeParser optionHandlerPageSchemeParser,
                               TravelGatewayPageSchemeParser gatewayPageSchemeParser,
                               TravelBottomSheetWebViewSchemeParser bottomSheetWebViewParser) {
        this.detailPageParser = detailPageParser;
        this.listPageParser = listPageParser;
        this.listSearchInputParser = listSearchInputParser;
        this.itemDetailPageParser = itemDetailPageParser;
        this.optionHandlerPageParser = optionHandlerPageSchemeParser;
        this.gatewayPageParser = gatewayPageSchemeParser;
        this.bottomSheetWebViewParser = bottomSheetWebViewParser;
    }

    @Override
    protected void handleUri(final Uri uri) {
        this.uri = uri;
        this.page = SchemeUtil.getQueryParameterSafe(uri.toString(), "page");
    }

    @Override
    protected void handleContext(final Context context) {
        // Branches are tested top to bottom and at most one runs; page=gateway, for example, fails
        // the first five comparisons and goes to gatewayPageParser.
        if (StringUtil.isEqual(page, "detail")) {
            detailPageParser.openDetailPage(context, uri);
        } else if (StringUtil.isEqual(page, "list")) {
            listPageParser.handleListPageUri(context, uri);
        } else if (StringUtil.isEqual(page, "listSearchInput")) { //트래블 키워드 검색
            listSearchInputParser.handleSearchInputUri(context, uri);
        } else if (StringUtil.isEqual(page, "itemDetail")) {
            itemDetailPageParser.openItemDetailPage(context, uri);
        } else if (StringUtil.isEqual(page, "optionHandler")) {
            optionHandlerPageParser.startOptionHandler(context, uri);
        } else if (StringUtil.isEqual(page, "gateway")) {
            gatewayPageParser.handleScheme(context, uri);
        } else if (StringUtil.isEqual(page, "bottomSheetWebView") &&
                TravelABTest.isStayBottomSheetWebViewEnabled() &&
                context != null) {
            // Reached only when page is bottomSheetWebView, the stay bottom sheet test is enabled
            // and the context is non-null; if either extra check fails, the URI is dropped rather
            // than sent to another parser.
            bottomSheetWebViewParser.openBottomSheetWebView(context, uri);
        }
    }

    @Override
    public boolean accepts(Uri uri) {
        return true;
    }
}
