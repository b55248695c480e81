/*
 * Builds the intent for the travel detail screen through the TRAVEL_DETAIL_PAGE deep link. Eleven
 * value setters each store one field on the builder: the product, vendor item package, vendor
 * item, original vendor item, item and reservation ids, the product image, product type,
 * reservation type, availability status and log data. configureIntent copies them in one pass into
 * a TravelDetailPageIntentData, wraps that with TravelBundleWrapper and merges the resulting
 * bundle into the extras. No value is checked, so anything left unset goes through as null, and
 * setting a field twice keeps only the last value.
 */
package com.telvilia.mobile.domain.travel.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.source.TravelDetailPageIntentData;

/**
 * 여행 상세 화면
 */
public class TravelDetailPageRemoteIntentBuilder {

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(TravelIntentLinkInfo.TRAVEL_DETAIL_PAGE.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private String productId;
        private String vendorItemPackageId;
        private String vendorItemId;
        private String originalVendorItemId;
        private String itemId;
        private String productImage;
        private String productType;
        private AvailabilityStatusData statusData;
        private String reservationId;
        private String reservationType;
        private TravelLogDataInfo logDataInfo;
        private boolean contribution;

        protected IntentBuilder(String deeplink) {
            super(deeplink);
        }

        @Override
        protected void configureIntent(Intent intent) {
            // A ContributionIntentProvider holding the contribution flag is registered on the base
            // builder each time this runs, before the extras are written.
            addProvider(new ContributionIntentProvider(contribution));

            // Each setter on TravelDetailPageIntentData returns the data object, so this one chain
            // fills every field. The builder's values are read only when configureIntent runs, so
            // the order of the earlier setter calls does not matter. To add a new field, it must
            // be stored by a builder setter and also copied here, or it will never reach the
            // screen.
            intent.putExtras(TravelBundleWrapper.create()
                    .setSerializable(TravelDetailPageIntentData.create()
                            .setProductId(productId)
                            .setVendorItemPackageId(vendorItemPackageId)
                            .setVendorItemId(vendorItemId)
                            .setOriginalVendorItemId(originalVendorItemId)
                            .setItemId(itemId)
                            .setProductImage(productImage)
                            .setProductType(productType)
                            .setStatusData(statusData)
                            .setReservationId(reservationId)
                            .setReservationType(reservationType)
                            .setLogDataInfo(logDataInfo)).getBundle());
        }

        public IntentBuilder setItemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public IntentBuilder setLogDataInfo(TravelLogDataInfo logDataInfo) {
            this.logDataInfo = logDataInfo;
            return this;
        }

        public IntentBuilder setOriginalVendorItemId(String originalVendorItemId) {
            this.originalVendorItemId = originalVendorItemId;
            return this;
        }

        public IntentBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public IntentBuilder setProductImage(String productImage) {
            this.productImage = productImage;
            return this;
        }

        public IntentBuilder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public IntentBuilder setReservationId(String reservationId) {
            this.reservationId = reservationId;
            return this;
        }

        public IntentBuilder setReservationType(String reservationType) {
            this.reservationType = reservationType;
            return this;
        }

        public IntentBuilder setStatusData(AvailabilityStatusData statusData) {
            this.statusData = statusData;
            return this;
        }

        public IntentBuilder setVendorItemId(String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public IntentBuilder setVendorItemPackageId(String vendorItemPackageId) {
            this.vendorItemPackageId = vendorItemPackageId;
            return this;
        }

        /**
         * FLAG_ACTIVITY_SINGLE_TOP lets Android deliver the intent to an existing instance of the
         * target activity already on top of the task, through onNewIntent, instead of creating a
         * second one; the receiver must handle new extras there.
         */
        public IntentBuilder addSingleTopFlag() {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return this;
        }
    }
}
