/*
 * Builds TravelSchemeHandler with its seven page parsers. The factory is created with one Provider
 * per parser. get() asks each Provider for its parser and passes the parsers, in constructor
 * order, to newInstance.
 */
package com.telvilia.mobile.domain.travel.landing.scheme;

import com.telvilia.mobile.domain.travel.scheme.TravelBottomSheetWebViewSchemeParser;
import com.telvilia.mobile.domain.travel.scheme.TravelDetailPageSchemeParser;
import com.telvilia.mobile.domain.travel.scheme.TravelGatewayPageSchemeParser;
import com.telvilia.mobile.domain.travel.scheme.TravelItemDetailPageSchemeParser;
import com.telvilia.mobile.domain.travel.scheme.TravelListPageSchemeParser;
import com.telvilia.mobile.domain.travel.scheme.TravelListSearchInputSchemeParser;
import com.telvilia.mobile.domain.travel.scheme.TravelOptionHandlerPageSchemeParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata
@ScopeMetadata
public final class TravelSchemeHandler_Factory implements Factory<TravelSchemeHandler> {
  // One Provider per constructor parameter of TravelSchemeHandler; they are stored here and read
  // only in get().
  private final Provider<TravelDetailPageSchemeParser> detailPageParserProvider;

  private final Provider<TravelListPageSchemeParser> listPageParserProvider;

  private final Provider<TravelListSearchInputSchemeParser> listSearchInputParserProvider;

  private final Provider<TravelItemDetailPageSchemeParser> itemDetailPageParserProvider;

  private final Provider<TravelOptionHandlerPageSchemeParser> optionHandlerPageParserProvider;

  private final Provider<TravelGatewayPageSchemeParser> gatewayPageParserProvider;

  private final Provider<TravelBottomSheetWebViewSchemeParser> bottomSheetWebViewParserProvider;

  // Keeps the Providers without calling them, so no parser is obtained until get() runs.
  public TravelSchemeHandler_Factory(Provider<TravelDetailPageSchemeParser> detailPageParserProvider,
      Provider<TravelListPageSchemeParser> listPageParserProvider,
      Provider<TravelListSearchInputSchemeParser> listSearchInputParserProvider,
      Provider<TravelItemDetailPageSchemeParser> itemDetailPageParserProvider,
      Provider<TravelOptionHandlerPageSchemeParser> optionHandlerPageParserProvider,
      Provider<TravelGatewayPageSchemeParser> gatewayPageParserProvider,
      Provider<TravelBottomSheetWebViewSchemeParser> bottomSheetWebViewParserProvider) {
    this.detailPageParserProvider = detailPageParserProvider;
    this.listPageParserProvider = listPageParserProvider;
    this.listSearchInputParserProvider = listSearchInputParserProvider;
    this.itemDetailPageParserProvider = itemDetailPageParserProvider;
    this.optionHandlerPageParserProvider = optionHandlerPageParserProvider;
    this.gatewayPageParserProvider = gatewayPageParserProvider;
    this.bottomSheetWebViewParserProvider = bottomSheetWebViewParserProvider;
  }

  @Override
  public TravelSchemeHandler get() {
    // Each call asks all seven Providers once, left to right, and returns a new handler; whether
    // repeated calls receive the same parser objects depends on what each Provider returns.
    return newInstance(detailPageParserProvider.get(), listPageParserProvider.get(), listSearchInputParserProvider.get(), itemDetailPageParserProvider.get(), optionHandlerPageParserProvider.get(), gatewayPageParserProvider.get(), bottomSheetWebViewParserProvider.get());
  }

  // Lets callers that already hold the parsers build a handler without Providers. Every parameter
  // has a distinct type, so passing the arguments to the constructor in the wrong order fails to
  // compile rather than mixing the parsers up.
  public static TravelSchemeHandler newInstance(
      TravelDetailPageSchemeParser detailPageParser, TravelListPageSchemeParser listPageParser,
      TravelListSearchInputSchemeParser listSearchInputParser,
      TravelItemDetailPageSchemeParser itemDetailPageParser,
      TravelOptionHandlerPageSchemeParser optionHandlerPageSchemeParser,
      TravelGatewayPageSchemeParser gatewayPageSchemeParser,
      TravelBottomSheetWebViewSchemeParser bottomSheetWebViewParser) {
    // The option handler and gateway parsers arrive as optionHandlerPageSchemeParser and
    // gatewayPageSchemeParser and are stored in the handler's optionHandlerPageParser and
    // gatewayPageParser fields.
    return new TravelSchemeHandler(detailPageParser, listPageParser, listSearchInputParser, itemDetailPageParser, optionHandlerPageSchemeParser, gatewayPageSchemeParser, bottomSheetWebViewParser);
  }
}
