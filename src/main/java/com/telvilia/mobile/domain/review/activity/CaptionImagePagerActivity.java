/*
 * Opens a pager of caption images at a given start position. The static builder writes the
 * position and the image list into intent extras. onCreate copies them under the same keys into
 * the arguments of the pager fragment it places as content, so the keys on both sides must stay in
 * step.
 */
package com.telvilia.mobile.domain.review.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.fragment.CaptionImagePagerFragment;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;

import java.util.ArrayList;
import java.util.List;

public class CaptionImagePagerActivity extends ReviewMaterialActivity {

    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        // Without an intent the bundle stays empty and the fragment gets neither a position nor a
        // list.
        if (getIntent() != null) {
            bundle.putInt("position", getIntent().getIntExtra("position", 0));
            bundle.putParcelableArrayList("captionImageList", getIntent().getParcelableArrayListExtra("captionImageList"));
        }
        replaceContentFragment(CaptionImagePagerFragment.newInstance(bundle));
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private int position;
        private List<ReviewAttachmentInfoVO> captionImages;

        @Override
        protected void putExtras(@NonNull Intent intent) {
            intent.putExtra("position", position);
            // Copied into an ArrayList because the parcelable list extra requires one;
            // captionImages must be set first, since a null list throws here.
            intent.putParcelableArrayListExtra("captionImageList", new ArrayList<>(captionImages));
        }

        @Override
        protected Class<?> getTargetActivityClass() {
            return CaptionImagePagerActivity.class;
        }

        public CaptionImagePagerActivity.IntentBuilder setCaptionImages(List<ReviewAttachmentInfoVO> captionImages) {
            this.captionImages = captionImages;
            return this;
        }

        /**
         * Index the pager starts on; left unset it is 0, the same default onCreate falls back to
         * when reading the extra.
         */
        public CaptionImagePagerActivity.IntentBuilder setPosition(int position) {
            this.position = position;
            return this;
        }
    }
}
