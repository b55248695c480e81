/*
 * Shows a media gallery fragment for writing reviews once the needed read permissions are granted.
 * onCreate calls showGallery, which packs intent extras into fragment arguments and sets the title
 * bar. It adds NewMediaGalleryFragment or MediaGalleryFragment only after checkMediaPermission
 * passes; otherwise a permission request is made and showGallery runs again on grant. Back presses
 * are logged with the product and template that showGallery stored.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.device.permission.PermissionHelper;
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.MediaType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.dto.CommentTemplateVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.fragment.MediaGalleryFragment;
import com.telvilia.mobile.domain.review.presentation.view.fragment.NewMediaGalleryFragment;
import com.telvilia.mobile.domain.review.util.ReviewTimeProvider;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.permission.RuntimePermissions;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ImageGalleryActivity extends Hilt_ImageGalleryActivity {

  private RuntimePermissions runtimePermissions;
  private ReviewWriteLogInteractor writeLogInteractor;
  private ReviewProductVO product;
  CommentTemplateVO commentTemplate;
  /**
   * Package-private so that ImageGalleryActivity_MembersInjector can assign this field and
   * reviewTimeProvider directly.
   */
  ReferrerStore referrerStore;
  ReviewTimeProvider reviewTimeProvider;

  /**
   * Returns true only when every permission in the version-specific set is granted. At the first
   * missing permission it starts a request with code 0 and returns false. The first call builds
   * the RuntimePermissions object, and later calls use requestAgain. The grant callback runs
   * showGallery again.
   */
  private boolean hasStoragePermission() {
    final String[] permissions;
    // From API 33, storage access is split into image and video permissions, and both are required
    // here.
    if (Build.VERSION.SDK_INT >= 33) {
      permissions = new String[]{
          Manifest.permission.READ_MEDIA_IMAGES,
          Manifest.permission.READ_MEDIA_VIDEO
      };
    } else {
      permissions = new String[]{
          Manifest.permission.READ_EXTERNAL_STORAGE
      };
    }

    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(this, permission)
          != PackageManager.PERMISSION_GRANTED) {
        if (runtimePermissions == null) {
          runtimePermissions = RuntimePermissions.with(this)
              .permissions(permissions)
              .onGranted(this::showGallery)
              .onNeverAskAgain(this::showSettingsDialog)
              .onShowRationale(this::showRationaleDialog)
              .request(0);
        } else {
          runtimePermissions.requestAgain();
        }
        return false;
      }
    }
    return true;
  }

  /**
   * IMAGE and VIDEO delegate to PermissionHelper with request code 0, which matches
   * onRequestPermissionsResult. Any other MediaType value returns false, so no fragment is added.
   */
  private boolean checkMediaPermission(MediaType type) {
    switch (type) {
      case IMAGE:
        return PermissionHelper.checkImagePermission(this, 0);
      case VIDEO:
        return PermissionHelper.checkVideoPermission(this, 0);
      case ALL:
        return hasStoragePermission();
    }

    return false;
  }

  private ReviewWriteLogInteractor getWriteLogInteractor() {
    // Built on first use from the two injected fields and reused afterwards.
    if (writeLogInteractor == null) {
      writeLogInteractor = new ReviewWriteLogInteractor(referrerStore, reviewTimeProvider);
    }
    return writeLogInteractor;
  }

  private String getGalleryTitle(MediaType type) {
    switch (type) {
      case IMAGE:
        return getString(R.string.attach_image);
      case VIDEO:
        return getString(R.string.attach_video);
      case ALL:
        return getString(R.string.attach_all);
      // Reached only for a MediaType value other than the three cases above.
      default:
        return getString(R.string.gallery);
    }
  }

  private void showRationaleDialog() {
    if (runtimePermissions != null) {
      TouchHookDispatcher.showDialog(RuntimePermissionDialog.createRationaleDialog(this, runtimePermissions));
    }
  }

  private void showSettingsDialog() {
    if (runtimePermissions != null) {
      TouchHookDispatcher.showDialog(RuntimePermissionDialog.createSettingsDialog(this, runtimePermissions));
    }
  }

  private void showGallery() {
    Bundle arg = new Bundle();
    MediaType mediaType = MediaType.IMAGE;
    // Defaults when extras are absent: 3 columns, maxItemSize -1, rating -1, maxVideoItemSize 0,
    // isLaunchCamera false, and media type IMAGE.
    if (getIntent() != null) {
      arg.putInt("columnCount", getIntent().getIntExtra("columnCount", 3));
      arg.putInt("maxItemSize", getIntent().getIntExtra("maxItemSize", -1));
      if (getIntent().getSerializableExtra("mediaType") != null) {
        mediaType = (MediaType) getIntent().getSerializableExtra("mediaType");
      }
      arg.putSerializable("disclaimer", getIntent().getSerializableExtra("disclaimer"));
      // A product extra of another class throws here. It is then left out of the arguments, and
      // the product field keeps its previous value.
      try {
        product = (ReviewProductVO)getIntent().getSerializableExtra("product");
        arg.putSerializable("product", product);
      } catch (ClassCastException e) {
        // a product of another type is left out of the arguments
      }
      commentTemplate = getIntent().getParcelableExtra("WRITE_REVIEW_TEMPLATE");
      arg.putParcelable("WRITE_REVIEW_TEMPLATE", commentTemplate);
      arg.putInt("rating", getIntent().getIntExtra("rating", -1));
      arg.putBoolean("isLaunchCamera", getIntent().getBooleanExtra("isLaunchCamera", false));
      arg.putInt("maxVideoItemSize", getIntent().getIntExtra("maxVideoItemSize", 0));
    }

    boolean isNewGallery = getIntent().getBooleanExtra("isNewGallery", false);
    // The new gallery always uses the attach-all title; the old gallery picks the title from the
    // media type.
    String title = isNewGallery ? getString(R.string.attach_all) : getGalleryTitle(mediaType);
    setTitleBarFragment(TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_TITLE_DIRECTORY, title));
    NewGnbUtils.initStatusBar(this);
    tabMenuView.setVisibility(View.GONE);

    // Without permission nothing is added now. The grant path calls showGallery again, which
    // rebuilds the arguments and the title bar.
    if (checkMediaPermission(mediaType)) {
      if (isNewGallery) {
        setContentFragment(NewMediaGalleryFragment.Companion.newInstance(arg, mediaType));
      } else {
        setContentFragment(MediaGalleryFragment.newInstance(arg, mediaType));
      }
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Logged after super.onBackPressed. product and commentTemplate are null if showGallery never
    // set them.
    getWriteLogInteractor().logBackClick(product, commentTemplate);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showGallery();
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode,
      final String[] permissions, final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Every request in this class uses code 0. Only grantResults[0] is checked, and an empty
    // array, as after a cancelled request, counts as denied: a toast is shown and the screen
    // finishes.
    if (requestCode == 0) {
      boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
      if (granted) {
        showGallery();
      } else {
        ToastUtil.show(this, com.telvilia.mobile.commonui.R.string.permission_intro_message, false);
        finish();
      }
    }
  }
}
