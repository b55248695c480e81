/*
 * Hosts a media picker. setupGallery reads the column count, item limit and media type from the
 * intent, titles the screen by type and hides the tab menu. It then shows the gallery fragment
 * only if the permission check passes. A pending request is answered in
 * onRequestPermissionsResult, which reruns setupGallery on grant, or shows a notice and closes the
 * screen on refusal.
 */
package com.telvilia.mobile.domain.review.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.telvilia.mobile.commonui.device.permission.PermissionHelper;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.fragment.MediaGalleryFragment;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWriteLogInteractor;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

public class ImageGalleryActivity extends ReviewMaterialActivity {

    /**
     * Stays null until the permission check passes and the fragment is created.
     */
    private MediaGalleryFragment galleryFragment;

    private void setupGallery() {
        final Bundle args = new Bundle();
        MediaType mediaType = MediaType.IMAGE;
        if (getIntent() != null) {
            // When the extras are absent, the defaults are 3 columns and a limit of -1.
            args.putInt("columnCount", getIntent().getIntExtra("columnCount", 3));
            args.putInt("maxItemSize", getIntent().getIntExtra("maxItemSize", -1));
            if (getIntent().getSerializableExtra("mediaType") != null) {
                mediaType = (MediaType) getIntent().getSerializableExtra("mediaType");
            }
        }
        final String title;
        // IMAGE and VIDEO get their own titles; any other type falls back to the generic gallery
        // title.
        if (MediaType.IMAGE.equals(mediaType)) {
            title = getString(R.string.attach_image);
        } else if (MediaType.VIDEO.equals(mediaType)) {
            title = getString(R.string.attach_video);
        } else {
            title = getString(R.string.gallery);
        }
        setTitleBarFragment(TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_TITLE_DIRECTORY, title));
        NewGnbUtils.updateGnb(this);
        tabMenu.setVisibility(View.GONE);
        // the gallery is shown only once the permission is granted; otherwise it is requested with code 0
        if (PermissionHelper.checkOrRequestPermission(this, 0)) {
            galleryFragment = MediaGalleryFragment.newInstance(args, mediaType);
            replaceContentFragment(galleryFragment);
        }
    }

    @Override
    public void onBackPressed() {
        // The cancel click is logged after the default back handling has run.
        super.onBackPressed();
        ReviewWriteLogInteractor.logGeneralAttachmentCancelClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupGallery();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // An empty result array counts as a refusal, so the toast is shown and the screen
                // closes.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Runs the whole setup again, so the title bar is rebuilt and the permission
                    // check repeats before the fragment is added.
                    setupGallery();
                } else {
                    ToastUtil.show(this, com.telvilia.mobile.commonui.R.string.permission_intro_message, false);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
