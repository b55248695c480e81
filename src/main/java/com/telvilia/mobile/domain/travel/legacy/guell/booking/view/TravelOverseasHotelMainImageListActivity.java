/*
 * Hosts TravelOverseasHotelMainImageListFragment as the body of the activity, and finishes at once
 * when there is no launch intent. The nested IntentBuilder puts the image URL list and a start
 * position into the "IMAGE_URLS" and "POSITION" extras.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.content.Intent;
import android.os.Bundle;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public final class TravelOverseasHotelMainImageListActivity extends Hilt_TravelOverseasHotelMainImageListActivity {
    private void initContent(Bundle savedInstanceState) {
        if (getIntent() == null) {
            finish();
        } else {
            showBodyFragment(savedInstanceState, TravelOverseasHotelMainImageListFragment.newInstance());
        }

    }

    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent(savedInstanceState);
    }

    public static class IntentBuilder extends ActivityIntentBuilder<TravelOverseasHotelMainImageListActivity.IntentBuilder> {
        private List<String> imageUrls;
        private int position;

        public IntentBuilder() {
        }

        @Override
        protected void configureIntent(Intent intent) {
            // putStringArrayListExtra needs an ArrayList, so the list is copied into one.
            // setImageUrls must have been called first, because copying a null list throws
            // NullPointerException. The position stays 0 unless it is set.
            intent.putStringArrayListExtra("IMAGE_URLS", new ArrayList<>(this.imageUrls));
            intent.putExtra("POSITION", this.position);
        }

        @Override
        protected Class getTargetClass() {
            return TravelOverseasHotelMainImageListActivity.class;
        }

        public TravelOverseasHotelMainImageListActivity.IntentBuilder setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
            return this;
        }

        public TravelOverseasHotelMainImageListActivity.IntentBuilder setPosition(int position) {
            this.position = position;
            return this;
        }

        public TravelOverseasHotelMainImageListActivity.IntentBuilder setNewTaskFlag() {
            // Adds a fixed intent flag through the base builder's addFlags and returns the builder
            // for chaining.
            this.addFlags(536870912);
            return this;
        }
    }
}
