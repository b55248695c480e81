/*
 * Builds the intent for the travel detail map screen through the TRAVEL_DETAIL_PAGE_MAP deep link.
 * Chained setters collect the product id, vendor item package id, product type, title, a raw list
 * of map items and log data. configureIntent copies all of them into one new
 * TravelDetailMapIntentData and stores it as a single extra, rather than as separate keys.
 */
package com.telvilia.mobile.domain.travel.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.TravelIntentLinkInfo;
import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.TravelLogDataInfo;
import com.telvilia.mobile.domain.travel.map.source.TravelDetailMapIntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * 여행 상세 지도 화면
 */
public class TravelDetailPageMapRemoteIntentBuilder {

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(TravelIntentLinkInfo.TRAVEL_DETAIL_PAGE_MAP.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private String productId;
        private String vendorItemPackageId;
        private String productType;
        private String title;
        /**
         * This is a raw List, so the type of its elements is not checked at compile time; the map
         * screen decides how to read them.
         */
        private List items;
        private TravelLogDataInfo logDataInfo;

        protected IntentBuilder(String deeplink) {
            super(deeplink);
        }

        @Override
        protected void configureIntent(Intent intent) {
            // A missing item list is replaced with an empty ArrayList, so the payload never
            // carries null data. The builder field itself is reassigned, so a later build also
            // sees this empty list.
            if (items == null) {
                items = new ArrayList<>();
            }

            // A new payload object is made on each call, so it reflects the builder's values at
            // the moment of building.
            TravelDetailMapIntentData tvo = new TravelDetailMapIntentData();
            tvo.setProductType(productType);
            tvo.setProductId(productId);
            tvo.setVendorItemPackageId(vendorItemPackageId);
            tvo.setTitle(title);
            tvo.setData(items);
            tvo.setLogDataInfo(logDataInfo);

            // The map screen must read the payload under the key MAP_DATA.
            intent.putExtra("MAP_DATA", tvo);
        }

        public IntentBuilder setLogDataInfo(TravelLogDataInfo logDataInfo) {
            this.logDataInfo = logDataInfo;
            return this;
        }

        public IntentBuilder setItems(List items) {
            this.items = items;
            return this;
        }

        public IntentBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public IntentBuilder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        public IntentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public IntentBuilder setVendorItemPackageId(String vendorItemPackageId) {
            this.vendorItemPackageId = vendorItemPackageId;
            return this;
        }
    }
}
