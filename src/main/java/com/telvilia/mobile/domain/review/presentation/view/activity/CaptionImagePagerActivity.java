/*
 * Full-screen pager for captioned review images. Its IntentBuilder writes the image list and start
 * position into the intent, and onCreate repacks those extras, together with review identifiers,
 * into a bundle for the pager fragment that it sets as content. Callers set the images and
 * position on the builder before building, and the fragment reads the bundle keys written here.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.presentation.model.IntentDetailData;
import com.telvilia.mobile.domain.review.presentation.view.fragment.CaptionImagePagerFragment;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class CaptionImagePagerActivity extends Hilt_CaptionImagePagerActivity {

    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle bundle = new Bundle();

        // With no intent, the fragment still receives an empty bundle.
        if (null != getIntent()) {
            bundle.putInt("position", getIntent()
                    .getIntExtra("position", 0));

            bundle.putParcelableArrayList("captionImageList", getIntent()
                    .getParcelableArrayListExtra("captionImageList"));

            // A missing productId, reviewId or market becomes an empty string, and the two middle
            // fields are always empty.
            bundle.putParcelable(
                    "REVIEW_DETAIL_INTENT",
                    new IntentDetailData(
                            StringUtil.defaultIfNull(getIntent().getStringExtra("productId"), ""),
                            StringUtil.defaultIfNull(getIntent().getStringExtra("reviewId"), ""),
                            "",
                            "",
                            StringUtil.defaultIfNull(getIntent().getStringExtra("market"), "")
                    )
            );
            // reviewSwiper stays null when the extra is absent.
            bundle.putString("reviewSwiper", getIntent().getStringExtra("reviewSwiper"));
            bundle.putInt("position", getIntent().getIntExtra("position", 0));
        }

        CaptionImagePagerFragment fragment = CaptionImagePagerFragment.newInstance(bundle);
        setContentFragment(fragment);
    }


    /**
     * Builder state is copied into the intent only in configureIntent; the launched class comes
     * from getTargetClass.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

        private List<? extends Parcelable> captionImages;

        /**
         * Stays 0, the first image, unless setPosition is called.
         */
        private int position;

        @Override
        protected  Class<?> getTargetClass() {
            return CaptionImagePagerActivity.class;
        }

        @Override
        protected void configureIntent(Intent intent) {
            intent.putExtra("position", position);
            // Copied into an ArrayList because putParcelableArrayListExtra takes that type;
            // setCaptionImages must have been called first, because a null list cannot be copied.
            intent.putParcelableArrayListExtra("captionImageList", new ArrayList<>(captionImages));
        }

        public IntentBuilder setCaptionImages(List<? extends Parcelable> medias) {
            // Holds the caller's list by reference until configureIntent copies it.
            captionImages = medias;
            return this;
        }

        public IntentBuilder setPosition(int position) {
            this.position = position;
            return this;
        }
    }
}
