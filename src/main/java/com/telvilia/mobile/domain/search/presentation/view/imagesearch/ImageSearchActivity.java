/*
 * Activity hosting the image search screen: it draws edge to edge and, on first creation, puts an
 * ImageSearchFragment into the fragment container.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch;

import android.content.Context;
import android.os.Bundle;

import androidx.core.view.WindowCompat;

import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.commonui.architecture.activity.marker.ImageSearchActivityMarker;
import com.telvilia.mobile.domain.search.R;
import com.google.android.play.core.splitcompat.SplitCompat;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Image Search Activity
 * 이미지 검색 화면
 */
@AndroidEntryPoint
public final class ImageSearchActivity extends Hilt_ImageSearchActivity implements ImageSearchActivityMarker {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // SplitCompat.installActivity runs only when CommonABTestMap.Companion.P0() returns true,
        // after the base context is attached.
        if (CommonABTestMap.Companion.P0()) {
            SplitCompat.installActivity(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(R.layout.activity_image_search);

        // Skipped on recreation because the fragment manager restores the earlier fragment, and
        // replacing it again would discard that restored instance.
        if (savedInstanceState == null) {
            // The extra is null when the launching intent lacks it, and it is passed to
            // ImageSearchFragment.Companion.a unchanged.
            String sourceType = getIntent().getStringExtra("source_type");
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, ImageSearchFragment.Companion.a(sourceType))
                    .commit();
        }
    }

    @Override
    public boolean isHandleEdgeToEdge() {
        return false;
    }
}
