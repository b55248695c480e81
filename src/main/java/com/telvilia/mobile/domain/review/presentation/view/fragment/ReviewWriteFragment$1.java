/*
 * Reacts to ReviewWriteFragment's attach menu, reaching the fragment's state only through its
 * static accessors and package-visible fields. General and smart photo attach both require write
 * data, then request the media-image permission; a fresh grant opens the gallery or the smart
 * attach screen, limited by the remaining attach count. Video attach checks availability, then
 * either goes straight to the gallery or shows a reminder alert whose buttons
 * ReviewWriteFragment$1$1 handles. Clicks are logged once the action has been chosen.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentTemplateVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewCaptionImageVO;
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewSharedPref;
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.OnAttachMenuItemClickListener;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.permission.RuntimePermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

class ReviewWriteFragment$1 implements OnAttachMenuItemClickListener {
  /**
   * The fragment every handler reads; the nested alert listener also reaches it through this
   * field.
   */
  final ReviewWriteFragment writeFragment;

  ReviewWriteFragment$1(final ReviewWriteFragment writeFragment) {
    this.writeFragment = writeFragment;
  }

  @Override
  public void onGeneralAttachClick() {
    // No permission request and no log happen until write data is loaded.
    if (ReviewWriteFragment.getWriteData(writeFragment) == null)
      return;

    final RuntimePermissions.Caller
        permissionBuilder = RuntimePermissions.withFragment(writeFragment);
    // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES, older versions for
    // READ_EXTERNAL_STORAGE; only a fresh grant runs attachGeneralImages, while already-granted,
    // denied and permanently denied outcomes go to the fragment's handlers, and the started
    // request is stored on the fragment.
    ReviewWriteFragment.setPermissionRequest(writeFragment, permissionBuilder
        .withPermissions(
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE
        )
        .setOnGranted(this::attachGeneralImages)
        .setOnAlreadyGranted(() -> ReviewWriteFragment.handlePermissionAlreadyGranted(writeFragment))
        .setOnDenied(() -> ReviewWriteFragment.handlePermissionDenied(writeFragment))
        .setOnPermanentDenied(() -> ReviewWriteFragment.handlePermissionPermanentlyDenied(writeFragment))
        .start(0));
  }

  @Override
  public void onSmartAttachClick() {
    if (ReviewWriteFragment.getWriteData(writeFragment) == null)
      return;

    final RuntimePermissions.Caller
        permissionBuilder = RuntimePermissions.withFragment(writeFragment);
    // Same permission flow as onGeneralAttachClick, except that a fresh grant opens the smart
    // attach screen.
    ReviewWriteFragment.setPermissionRequest(writeFragment, permissionBuilder
        .withPermissions(
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE
        )
        .setOnGranted(this::attachSmartImages)
        .setOnAlreadyGranted(() -> ReviewWriteFragment.handlePermissionAlreadyGranted(writeFragment))
        .setOnDenied(() -> ReviewWriteFragment.handlePermissionDenied(writeFragment))
        .setOnPermanentDenied(() -> ReviewWriteFragment.handlePermissionPermanentlyDenied(writeFragment))
        .start(0));
  }

  @Override
  public void onAttachTipClick() {
    // The tip needs a template; without one, no dialog is shown but the click is still logged.
    if (ReviewWriteFragment.getReviewTemplate(writeFragment) != null) {
      // Video mode shows a pager over all how-to-video example URLs, copied into a new list for
      // the bundle; photo mode shows a single example image.
      if (ReviewWriteFragment.isVideoAttachMode(writeFragment)) {
        Bundle args = new Bundle();
        ArrayList<String> urls = new ArrayList<>();
        urls.addAll(ReviewWriteFragment.getReviewTemplate(writeFragment).getExampleUrlsHowToVideoReview());
        args.putStringArrayList("imageUrlList", urls);
        writeFragment.dialogWrapper.showFragmentDialog(writeFragment.getChildFragmentManager(),
            ImagePagerDialogFragment.newInstance(args));
      } else {
        Bundle args = new Bundle();
        args.putString("imageUrl", ReviewWriteFragment.getReviewTemplate(writeFragment).getExampleUrlHowToAttachPhoto());
        writeFragment.dialogWrapper.showFragmentDialog(writeFragment.getChildFragmentManager(),
            ImageDialogFragment.newInstance(args));
      }
    }

    ReviewWriteFragment.getLogInteractor(writeFragment).logAttachTipClick(ReviewWriteFragment.getProductId(writeFragment), ReviewWriteFragment.getVendorItemId(writeFragment));
  }

  private void attachGeneralImages() {
    // With, say, 3 slots left, the gallery allows up to 3 picks; with 0, the max-count message is
    // shown instead.
    if (ReviewWriteFragment.getRemainingAttachCount(writeFragment) > 0) {
      writeFragment.openImageGallery(ReviewWriteFragment.getRemainingAttachCount(writeFragment), ReviewWriteFragment.getAttachOption(writeFragment));
    } else {
      ReviewWriteFragment.showMaxAttachCountMessage(writeFragment);
    }

    ReviewWriteFragment.getLogInteractor(writeFragment).logGeneralAttachClick(ReviewWriteFragment.getProductId(writeFragment), ReviewWriteFragment.getVendorItemId(writeFragment));
  }

  private void attachSmartImages() {
    if (ReviewWriteFragment.getRemainingAttachCount(writeFragment) > 0) {
      // Starts from a fresh list, so the removals in openSmartAttachScreen never touch the
      // template's own list.
      List<AttachmentTemplateVO> attachmentTemplateVOS = new ArrayList<>();
      if (ReviewWriteFragment.getReviewTemplate(writeFragment) != null) {
        attachmentTemplateVOS.addAll(ReviewWriteFragment.getReviewTemplate(writeFragment).getAttachmentTemplates());
      }
      openSmartAttachScreen(attachmentTemplateVOS, ReviewWriteFragment.getWriteData(writeFragment).getReviewCaptionImageSet());
    } else {
      ReviewWriteFragment.showMaxAttachCountMessage(writeFragment);
    }

    ReviewWriteFragment.getLogInteractor(writeFragment).logSmartAttachClick(ReviewWriteFragment.getProductId(writeFragment), ReviewWriteFragment.getVendorItemId(writeFragment));
  }

  /**
   * Drops each template whose id matches an image already in the caption image set, skipping ids
   * of 0 or less; e.g. templates 1, 2, 3 with caption ids {2, 0} leave 1 and 3, relying on
   * AttachmentTemplateVO equality with an instance built from the id alone.
   */
  private void openSmartAttachScreen(List<AttachmentTemplateVO> selectedImages, Set<ReviewCaptionImageVO> customizedImageSet) {
    if (CollectionUtil.isNotEmpty(customizedImageSet)) {
      for (ReviewCaptionImageVO vo : customizedImageSet) {
        if (vo.getId() > 0) {
          selectedImages.remove(new AttachmentTemplateVO(vo.getId()));
        }
      }
    }

    // The screen gets the filtered templates plus the same remaining count and attach option as
    // the plain gallery.
    writeFragment.navigator.toReviewSmartAttachImageActivity(selectedImages, ReviewWriteFragment.getRemainingAttachCount(writeFragment), ReviewWriteFragment.getAttachOption(writeFragment));
  }

  @Override
  public void onVideoAttachClick() {
    if (ReviewWriteFragment.getWriteData(writeFragment) == null)
      return;

    // Unavailable video only shows a message; otherwise Wi-Fi or a switched-off reminder goes
    // straight to the gallery.
    if (ReviewWriteFragment.isVideoAttachable(writeFragment)) {
      if (ReviewWriteFragment.isWifiConnected(writeFragment) || !ReviewSharedPref.isVideoUploadReminderEnabled()) {
        attachVideoFromGallery();
      } else {
        // Off Wi-Fi with the reminder on, the alert is shown and the reminder is switched off at
        // once, so later clicks skip it whichever button is pressed.
        ReviewVideoAlertFragment alertFragment = new ReviewVideoAlertFragment();
        alertFragment.setAlertItemClickListener(new ReviewWriteFragment$1$1(this));
        writeFragment.dialogWrapper.showFragmentDialog(writeFragment.getChildFragmentManager(), alertFragment);
        ReviewSharedPref.setVideoUploadReminderEnabled(false);
      }
    } else {
      ReviewWriteFragment.showVideoUnavailableMessage(writeFragment);
    }

    // Logged on every path past the write-data check.
    ReviewWriteFragment.getLogInteractor(writeFragment).logVideoAttachClick();
  }

  /**
   * Static bridge that lets ReviewWriteFragment$1$1 reach the private attachVideoFromGallery.
   */
  static void attachVideoGalleryFor(final ReviewWriteFragment$1 listener) {
    listener.attachVideoFromGallery();
  }

  private void attachVideoFromGallery() {
    // The feature switch chooses between the permission-checked path and opening the picker
    // directly with no permission request.
    FeatureControl.runFeatureOrFallback("MSV-848/ReviewWriteFragment/attachMenuItemClickListener/callVideoGallery", () -> requestVideoPermission(), () -> openVideoPicker());
  }

  private void requestVideoPermission() {
    final RuntimePermissions.Caller
        permissionBuilder = RuntimePermissions.withFragment(writeFragment);
    // Android 13 and later ask for READ_MEDIA_VIDEO, earlier versions for READ_EXTERNAL_STORAGE; a
    // fresh grant opens the video gallery, and other outcomes go to the fragment's handlers.
    ReviewWriteFragment.setPermissionRequest(writeFragment, permissionBuilder
        .withPermissions(
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_VIDEO
                : Manifest.permission.READ_EXTERNAL_STORAGE
        )
        .setOnGranted(this::openImagePicker)
        .setOnAlreadyGranted(() -> ReviewWriteFragment.handlePermissionAlreadyGranted(writeFragment))
        .setOnDenied(() -> ReviewWriteFragment.handlePermissionDenied(writeFragment))
        .setOnPermanentDenied(() -> ReviewWriteFragment.handlePermissionPermanentlyDenied(writeFragment))
        .start(0));
  }

  /**
   * Opens the video gallery with the fragment's current attach option.
   */
  private void openImagePicker() {
    writeFragment.openVideoGallery(ReviewWriteFragment.getAttachOption(writeFragment));
  }

  private void openVideoPicker() {
    writeFragment.openVideoGallery(ReviewWriteFragment.getAttachOption(writeFragment));
  }
}
