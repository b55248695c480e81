/*
 * Builds an Intent that opens the travel item detail page through that page's deep link. A caller
 * starts from createBuilder and chains setters that record product, vendor item, rate, block, URL,
 * reservation and logging values in the nested builder's fields. The overridden configureIntent
 * copies all of them into one ItemDetailPageData and wraps that in a
 * TravelItemDetailPageIntentData. TravelBundleWrapper then serializes the wrapper into a bundle
 * that is merged into the Intent's extras. Setters may be called in any order or repeated, and the
 * last value wins. A value never set reaches the page as null, except numberOfValue, which
 * defaults to 1.
 */
package com.telvilia.mobile.domain.travel.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.TravelCurrentValueVO;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.tdp.idp.data.ItemDetailPageData;
import com.telvilia.mobile.domain.travel.tdp.idp.model.source.TravelItemDetailPageIntentData;

public class TravelItemDetailPageRemoteIntentBuilder {

    /**
     * Each call returns a new builder bound to the item detail deep link, so values set on one
     * builder are not shared with another.
     */
    public static IntentBuilder createBuilder() {
        return new IntentBuilder(TravelIntentLinkInfo.TRAVEL_ITEM_DETAIL_PAGE.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private TravelCurrentValueVO currentValue;
        /**
         * Defaults to 1, so a caller that never calls numberOfValue still passes a count of one
         * rather than zero.
         */
        private int numberOfValue = 1;
        private String productId;
        private String vendorItemPackageId;
        private String vendorItemId;
        private String itemId;
        private String rateCategoryId;
        private String blockId;
        private String productType;
        private String idpUrl;
        private String idpPriceUrl;
        private String reservationUrl;
        private String reservationId;
        private String reservationType;
        private TravelLogDataInfo logDataInfo;

        /**
         * Protected, so code outside this package and its subclasses has to go through
         * createBuilder, which supplies the deep link uri to the base builder.
         */
        protected IntentBuilder(String uri) {
            super(uri);
        }

        @Override
        protected void configureIntent(final Intent intent) {
            TravelItemDetailPageIntentData data = new TravelItemDetailPageIntentData();
            // Every field is passed through without checks. The ItemDetailPageData setters return
            // the object, which is why the whole payload is built in one chained expression.
            data.setData(new ItemDetailPageData().setProductType(productType)
                                                 .setProductId(productId)
                                                 .setVendorItemPackageId(vendorItemPackageId)
                                                 .setVendorItemId(vendorItemId)
                                                 .setItemId(itemId)
                                                 .setRateCategoryId(rateCategoryId)
                                                 .setBlockId(blockId)
                                                 .setIdpUrl(idpUrl)
                                                 .setIdpPriceUrl(idpPriceUrl)
                                                 .setReservationUrl(reservationUrl)
                                                 .setCurrentValue(currentValue)
                                                 .setNumberOfValue(numberOfValue)
                                                 .setReservationId(reservationId)
                                                 .setReservationType(reservationType)
                                                 .setLogDataInfo(logDataInfo));
            // The extra key comes from TravelBundleWrapper rather than from this class, so
            // whatever reads the page data must use that wrapper's key. putExtras merges this
            // bundle into extras already on the Intent and replaces entries that have the same
            // key.
            intent.putExtras(TravelBundleWrapper.create().setSerializable(data).getBundle());
        }

        public IntentBuilder productId(final String productId) {
            this.productId = productId;
            return this;
        }

        public IntentBuilder productType(final String productType) {
            this.productType = productType;
            return this;
        }

        public IntentBuilder vendorItemPackageId(final String vendorItemPackageId) {
            this.vendorItemPackageId = vendorItemPackageId;
            return this;
        }

        public IntentBuilder vendorItemId(final String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public IntentBuilder itemId(final String itemId) {
            this.itemId = itemId;
            return this;
        }

        public IntentBuilder rateCategoryId(final String rateCategoryId) {
            this.rateCategoryId = rateCategoryId;
            return this;
        }

        public IntentBuilder blockId(final String blockId) {
            this.blockId = blockId;
            return this;
        }

        public IntentBuilder idpUrl(final String idpUrl) {
            this.idpUrl = idpUrl;
            return this;
        }

        public IntentBuilder idpPriceUrl(final String idpPriceUrl) {
            this.idpPriceUrl = idpPriceUrl;
            return this;
        }

        public IntentBuilder reservationUrl(final String reservationUrl) {
            this.reservationUrl = reservationUrl;
            return this;
        }

        public IntentBuilder currentValue(final TravelCurrentValueVO currentValue) {
            this.currentValue = currentValue;
            return this;
        }

        /**
         * There is no range check: zero or negative counts are stored as given and replace the
         * default of 1.
         */
        public IntentBuilder numberOfValue(final int numberOfValue) {
            this.numberOfValue = numberOfValue;
            return this;
        }

        public IntentBuilder reservationId(final String reservationId) {
            this.reservationId = reservationId;
            return this;
        }

        public IntentBuilder reservationType(final String reservationType) {
            this.reservationType = reservationType;
            return this;
        }

        public IntentBuilder logDataInfo(final TravelLogDataInfo logDataInfo) {
            this.logDataInfo = logDataInfo;
            return this;
        }

    }

}
