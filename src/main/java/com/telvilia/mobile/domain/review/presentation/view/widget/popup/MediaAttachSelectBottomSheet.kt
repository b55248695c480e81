/*
 * A bottom sheet for choosing how to attach media: a close button, a gallery button and a camera
 * button. Picking gallery or camera posts a fragment result carrying the chosen MediaAttachType,
 * logs the click and dismisses the sheet. The camera choice is refused while no image slots
 * remain, and a snackbar explains why instead. The product and item ids and the remaining counts
 * come from the arguments that newInstance writes, and they stay 0 until obtainArguments copies
 * them back.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.setFragmentResult
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findBottomSheetLayout
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.databinding.FragmentMediaAttachSelectBottomSheetBinding
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor
import com.telvilia.mobile.domain.review.monitoring.schema.ReviewPhotoSelectionBottomSheetImpression
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.Lazy

@AndroidEntryPoint
class MediaAttachSelectBottomSheet :
	Hilt_MediaAttachSelectBottomSheet() {

	/**
	 * Only the image count is checked, by onCameraClicked; its default of 0 means the camera is
	 * refused.
	 */
	private var remainingImageCount: Int = 0
	private var remainingVideoCount: Int = 0
	private var productId: Long = 0L
	private var vendorItemId: Long = 0L

	/**
	 * Built on the first snackbar request and reused afterwards, so each instance adds at most one
	 * CoordinatorLayout to the decor view.
	 */
	private var snackBarContainer: ViewGroup? = null

	@Inject
	lateinit var logger: ReviewWriteLogInteractor

	/**
	 * Inflated on the first getBinding call without a parent; createBinding reads the inflater
	 * from the fragment's context.
	 */
	private val bindingLazy: Lazy<FragmentMediaAttachSelectBottomSheetBinding> =
		lazy { createBinding() }

	/**
	 * The result is set before dismiss, so a listener registered under SUCCESS_RESULT_KEY receives
	 * the Serializable enum.
	 */
	private fun dismissWithResult(attachType: MediaAttachType) {
		val bundle =
			Bundle().apply { putSerializable(RESULT_KEY_MEDIA_ATTACH_TYPE, attachType) }
		setFragmentResult(SUCCESS_RESULT_KEY, bundle)
		logger.logNormalAttachClick(productId, vendorItemId, attachType.toClickArea())
		dismiss()
	}

	private fun bindClickListeners() {
		ClickHookDispatcher.setOnClickListener(binding.closeButton) { onCloseClicked(it) }
		ClickHookDispatcher.setOnClickListener(binding.galleryButton) { onAlbumClicked(it) }
		ClickHookDispatcher.setOnClickListener(binding.cameraButton) { onCameraClicked(it) }
	}

	private fun showSnackBar(msg: String) {
		// Returns silently when the dialog, its window or the material bottom sheet view is
		// absent, for example before the dialog is shown.
		val decorView = dialog?.window?.decorView as? ViewGroup ?: return
		val bottomSheet = decorView.findViewById<ViewGroup>(
			com.google.android.material.R.id.design_bottom_sheet
		) ?: return
		if (snackBarContainer == null) {
			CoordinatorLayout(
				ContextThemeWrapper(
					context,
					com.telvilia.mobile.commonui.R.style.Theme_AppCompat
				)
			).also { coordinatorLayout ->
				val lp = coordinatorLayout.layoutParams ?: ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT
				)
				(lp as? ViewGroup.MarginLayoutParams)?.apply {
					// A fresh CoordinatorLayout has no layout params, so this new
					// MarginLayoutParams is always used. The margin is the sheet content's height
					// at the first request, which keeps the snackbar area above the sheet; later
					// size changes are not applied.
					bottomMargin = binding.root.height
				}
				coordinatorLayout.layoutParams = lp
				snackBarContainer = coordinatorLayout
				decorView.addView(coordinatorLayout)
			}
		}
		// The snackbar is hosted in the shared container and anchored to the bottom sheet view.
		snackBarContainer?.let { container ->
			SnackBar.obtain(
				container,
				bottomSheet,
				0,
				SnackBar.Location.BOTTOM,
				1005
			).setAnchorView(bottomSheet).withText(msg).show()
		}
	}

	override fun getBinding(): FragmentMediaAttachSelectBottomSheetBinding = bindingLazy.value

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The sheet cannot be dragged, and its peek height equals the screen height, so it opens
		// at full height; the configured behavior is stored in behavior.
		findBottomSheetLayout()?.also { bottomSheet ->
			BottomSheetBehavior.from(bottomSheet).apply {
				isDraggable = false
				state = BottomSheetBehavior.STATE_DRAGGING
				peekHeight = DeviceInfoUtil.getScreenHeight(context)
			}.let { behavior = it }
		}
		bindClickListeners()
		logger.logPhotoSelectionBottomSheetImpression(
			productId,
			vendorItemId,
			ReviewPhotoSelectionBottomSheetImpression.ReviewType.PQR
		)
	}

	/**
	 * Reads the keys written by newInstance; a missing key yields 0.
	 */
	override fun obtainArguments() {
		arguments?.also { bundle ->
			remainingImageCount = bundle.getInt(KEY_REMAIN_IMAGE_COUNT)
			remainingVideoCount = bundle.getInt(KEY_REMAIN_VIDEO_COUNT)
			productId = bundle.getLong(KEY_PRODUCT_ID)
			vendorItemId = bundle.getLong(KEY_VENDOR_ITEM_ID)
		}
	}

	companion object {

		const val SUCCESS_RESULT_KEY = "MediaAttachSelectBottomSheet"
		const val RESULT_KEY_MEDIA_ATTACH_TYPE = "mediaAttachType"

		const val KEY_REMAIN_IMAGE_COUNT = "remainImageCount"
		const val KEY_REMAIN_VIDEO_COUNT = "remainVideoCount"
		const val KEY_PRODUCT_ID = "productId"
		const val KEY_VENDOR_ITEM_ID = "vendorItemId"

		fun newInstance(
			remainingImageCount: Int,
			remainingVideoCount: Int,
			productId: Long,
			vendorItemId: Long
		): MediaAttachSelectBottomSheet {
			return MediaAttachSelectBottomSheet().apply {
				arguments = Bundle().apply {
					putInt(KEY_REMAIN_IMAGE_COUNT, remainingImageCount)
					putInt(KEY_REMAIN_VIDEO_COUNT, remainingVideoCount)
					putLong(KEY_PRODUCT_ID, productId)
					putLong(KEY_VENDOR_ITEM_ID, vendorItemId)
				}
			}
		}

		/**
		 * Declared as extensions inside the companion so they can reach the sheet's private
		 * members.
		 */
		private fun MediaAttachSelectBottomSheet.createBinding() =
			FragmentMediaAttachSelectBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)

		private fun MediaAttachSelectBottomSheet.onCloseClicked(clickedView: View) {
			dismiss()
		}

		private fun MediaAttachSelectBottomSheet.onAlbumClicked(clickedView: View) {
			dismissWithResult(MediaAttachType.ALBUM)
		}

		private fun MediaAttachSelectBottomSheet.onCameraClicked(clickedView: View) {
			// The album choice has no limit, but the camera needs at least one image slot. With
			// remainingImageCount 0, the error message is formatted with the literal "10" and
			// shown as a snackbar.
			if (remainingImageCount > 0) {
				dismissWithResult(MediaAttachType.CAMERA)
			} else {
				showSnackBar(
					String.format(
						requireContext().getString(R.string.attach_image_max_error_message),
						"10"
					)
				)
			}
		}
	}

	enum class MediaAttachType {
		ALBUM,

		CAMERA;

		/**
		 * This string is the click area passed to logNormalAttachClick.
		 */
		fun toClickArea(): String {
			return when (this) {
				ALBUM -> "albumSelection"
				CAMERA -> "cameraCapture"
			}
		}
	}
}
