/*
 * Lets the user pick images and videos from the device in a grid and returns the chosen URIs to
 * the hosting activity as its result. Arguments are read in onCreate into a config for
 * NewMediaGalleryViewModel. onViewCreated then wires the confirm button and the grid, starts
 * observing, and loads device media. Grid taps go to view-model toggles, and the view model's
 * LiveData drive the UI, the camera and video-editor launches, the directory picker, snack bars
 * and the final result. Two activity results come back: request code 55 for a camera capture and 0
 * for a video edit.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceXmlReadTask
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceXmlReadTaskFactory
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent
import com.telvilia.mobile.commonui.device.CameraIntentUtil
import com.telvilia.mobile.commonui.device.permission.RuntimePermissionDialog
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.design.dialog.Popup
import com.telvilia.mobile.domain.review.common.MediaType
import com.telvilia.mobile.domain.review.common.deeplink.ImageDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentDisclaimerVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.databinding.FragmentNewMediaGalleryBinding
import com.telvilia.mobile.domain.review.dto.BucketNameSetVO
import com.telvilia.mobile.domain.review.dto.CommentTemplateVO
import com.telvilia.mobile.domain.review.dto.DeviceMediaVO
import com.telvilia.mobile.domain.review.presentation.model.MediaGalleryModel
import com.telvilia.mobile.domain.review.presentation.view.activity.ReviewMaterialActivity
import com.telvilia.mobile.domain.review.presentation.view.widget.adapter.NewMediaGalleryGridAdapter
import com.telvilia.mobile.domain.review.presentation.viewmodels.NewMediaGalleryViewModel
import com.telvilia.mobile.domain.review.presentation.viewmodels.NewMediaGalleryViewModel.SnackBarMessageType
import com.telvilia.mobile.foundation.util.ImageUtils
import com.telvilia.mobile.permission.RuntimePermissions
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import javax.inject.Provider

/**
 * Hilt fills imageDetailRemoteIntentBuilderProvider when the fragment attaches, so it is ready
 * before any grid tap.
 */
@AndroidEntryPoint
class NewMediaGalleryFragment : Hilt_NewMediaGalleryFragment(), TitleBarFragment.Callback,
    ResourceXmlReadTask.XmlAttributeValueCallback {

    companion object {
        /**
         * Adds mediaType to the caller's bundle itself (or to a new one if null); every other key
         * that readArguments expects, such as maxItemSize, must already be in that bundle.
         */
        fun create(bundle: Bundle?, mediaType: MediaType): NewMediaGalleryFragment =
            NewMediaGalleryFragment().apply {
                arguments = (bundle ?: Bundle()).apply {
                    putSerializable("mediaType", mediaType)
                }
            }
    }

    /**
     * Scoped to this fragment, so the selection state outlives view recreation but not the
     * fragment.
     */
    private val viewModel by viewModels<NewMediaGalleryViewModel>()

    @Inject
    lateinit var imageDetailRemoteIntentBuilderProvider: Provider<ImageDetailRemoteIntentBuilder>

    /**
     * Assigned in setupMediaGrid; the uiState observer calls submitList on it, so setupMediaGrid
     * must run before observeViewModel.
     */
    private lateinit var mediaGridAdapter: NewMediaGalleryGridAdapter
    /**
     * Stays null until openCamera runs; until then the permission dialogs and
     * onRequestPermissionsResult forwarding do nothing.
     */
    private var runtimePermissions: RuntimePermissions? = null
    /**
     * Holds only the most recently shown permission dialog; each show replaces it.
     */
    private var permissionDialog: Dialog? = null
    private var xmlReadTask: ResourceXmlReadTask? = null
    private lateinit var binding: FragmentNewMediaGalleryBinding
    /**
     * Set when a capture intent is launched and read back for request code 55; if it is null, a
     * successful capture result is ignored.
     */
    private var cameraImageUri: Uri? = null

    /**
     * Only non-empty lists become extras, so a caller sees a missing extra rather than an empty
     * list; for example, two images and no videos yield only "imageUriList". RESULT_OK is set even
     * when both lists are empty.
     */
    private fun finishWithResult(imageUriList: ArrayList<String>, videoUriList: ArrayList<String>) {
        val bundle = Intent().apply {
            if (imageUriList.isNotEmpty()) putStringArrayListExtra("imageUriList", imageUriList)
            if (videoUriList.isNotEmpty()) putStringArrayListExtra("videoUriList", videoUriList)
        }
        activity?.setResult(Activity.RESULT_OK, bundle)
        finishActivity()
    }

    /**
     * The task reports back through onFilePathValue because this fragment is passed as its
     * callback; if the factory returns null, nothing runs and no camera opens.
     */
    private fun readCameraFilePath() {
        xmlReadTask = ResourceXmlReadTaskFactory.create(context, this).also { task ->
            task?.execute()
        }
    }

    /**
     * Used when the camera permission was denied with never-ask-again; it needs both a context and
     * runtimePermissions.
     */
    private fun showIntroDialog() {
        context?.let { ctx ->
            runtimePermissions?.let { perms ->
                permissionDialog = RuntimePermissionDialog.createIntroDialog(ctx, perms)
                permissionDialog?.let { TouchHookDispatcher.showDialog(it) }
            }
        }
    }

    private fun showIdentifyDialog() {
        context?.let { ctx ->
            runtimePermissions?.let { perms ->
                permissionDialog = RuntimePermissionDialog.createIdentifyDialog(ctx, perms)
                permissionDialog?.let { TouchHookDispatcher.showDialog(it) }
            }
        }
    }

    /**
     * Only IMAGE and VIDEO items toggle selection; any other media type is ignored.
     */
    private fun onMediaClick(vo: DeviceMediaVO) {
        when (vo.mediaType) {
            MediaType.IMAGE -> viewModel.toggleImage(vo)
            MediaType.VIDEO -> viewModel.toggleVideo(vo)
            else -> Unit
        }
    }

    /**
     * Only images open a detail view, and it is built from a one-element list at position 0, so
     * the viewer shows just this image.
     */
    private fun openImageDetail(vo: DeviceMediaVO, position: Int) {
        vo.imageUri?.let { imageUri ->
            if (vo.mediaType == MediaType.IMAGE) {
                val imageUriList = arrayListOf(imageUri)
                val contributionBuilder = imageDetailRemoteIntentBuilderProvider.get()
                    .position(0)
                    .imageUriList(imageUriList)
                    .dotEnable(false)
                    .closeButtonEnable(false)
                    .isRightCloseButton(false)
                // The view starts only when the builder is a ContributionIntentBuilder; otherwise
                // the tap launches nothing.
                if (contributionBuilder is ContributionIntentBuilder) {
                    activity?.let { contributionBuilder.start(it) }
                }
            }
        }
    }

    private fun onCameraGrantedPermission() {
        readCameraFilePath()
    }

    private fun onCameraNeverAskAgain() {
        showIntroDialog()
    }

    private fun onShowExplainCamera() {
        showIdentifyDialog()
    }

    /**
     * Builds a CAMERA permission request with request code 1. A grant leads to readCameraFilePath
     * and then the capture, an explain case shows the identify dialog, and never-ask-again shows
     * the intro dialog. Results reach it only through onRequestPermissionsResult.
     */
    private fun openCamera() {
        runtimePermissions = RuntimePermissions
            .withFragment(this)
            .permission("android.permission.CAMERA")
            .onGranted { onCameraGrantedPermission() }
            .onShowExplain { onShowExplainCamera() }
            .onNeverAskAgain { onCameraNeverAskAgain() }
            .withRequestCode(1)
    }

    /**
     * Resolves the URI to a decoded file path and opens the editor with request code 0 only if
     * that file exists; otherwise the tap silently does nothing.
     */
    private fun openVideoEditor(vo: DeviceMediaVO) {
        val originVideoPath: String =
            Uri.decode(ImageUtils.getRealPathFromUri(requireContext(), vo.imageUri))

        if (File(originVideoPath).exists()) {
            VideoEditorActivity.intentBuilder()
                .originVideoPath(originVideoPath)
                .videoMediaId(vo.id)
                .startFromFragmentForResult(this, 0)
        }
    }

    /**
     * Runs in onCreate, so the config is applied before loadDeviceMedia. Defaults are 0 for both
     * size limits, MediaType.ALL, rating -1 and no camera launch. With no arguments bundle,
     * applyConfig is never called.
     */
    private fun readArguments() {
        val args = arguments ?: return
        val maxItemSize = args.getInt("maxItemSize", 0)
        val maxVideoItemSize = args.getInt("maxVideoItemSize", 0)
        // The safe cast makes a missing or wrongly typed value fall back to ALL instead of
        // throwing.
        val mediaType = args.getSerializable("mediaType") as? MediaType ?: MediaType.ALL
        val disclaimer = args.getSerializable("disclaimer") as? AttachmentDisclaimerVO
        val product = args.getSerializable("product") as? ReviewProductVO
        val writeReviewTemplateInfo = args.getParcelable<CommentTemplateVO>("WRITE_REVIEW_TEMPLATE")
        val rating = args.getInt("rating", -1)
        val isLaunchCamera = args.getBoolean("isLaunchCamera", false)
        viewModel.applyConfig(
            MediaGalleryModel.GalleryConfig(
                maxItemSize,
                maxVideoItemSize,
                mediaType,
                disclaimer,
                product,
                writeReviewTemplateInfo,
                rating,
                isLaunchCamera
            )
        )
    }

    /**
     * The close button only calls resetUiState; the disclaimer layout's visibility is set solely
     * by the uiState observer.
     */
    private fun showDisclaimer(vo: AttachmentDisclaimerVO) {
        val ctx = context ?: return
        binding.disclaimerTitle.text = SpannedUtil.buildSpannableList(ctx, vo.title)
        binding.disclaimerDescription.text = SpannedUtil.buildSpannableList(ctx, vo.description)
        ClickHookDispatcher.setOnClickListener(binding.disclaimerCloseButton) {
            viewModel.resetUiState()
        }
    }

    /**
     * The paths published here come back through the mediaPaths observer, which ends in
     * finishWithResult.
     */
    private fun setupConfirmButton() {
        ClickHookDispatcher.setOnClickListener(binding.confirmButton) {
            viewModel.publishMediaPaths()
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner so they stop when the view is destroyed and never
     * touch a stale binding.
     */
    private fun observeViewModel() {
        viewModel.disclaimer.observe(viewLifecycleOwner) { vo ->
            showDisclaimer(vo)
        }
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            binding.disclaimerLayout.visibility = if (state.disclaimerVisible) View.VISIBLE else View.GONE
            // The bottom button layout is hidden, not disabled, while confirmButtonEnabled is
            // false.
            binding.bottomButtonLayout.visibility = if (state.confirmButtonEnabled) View.VISIBLE else View.GONE
            mediaGridAdapter.submitList(state.mediaItems)
        }
        // Any non-null refresh event starts the camera permission flow.
        viewModel.refresh.observe(viewLifecycleOwner) { event ->
            if (event != null) openCamera()
        }
        viewModel.selectVideo.observe(viewLifecycleOwner) { event ->
            event?.content?.let { openVideoEditor(it) }
        }
        viewModel.directory.observe(viewLifecycleOwner) { vo ->
            showDirectoryPicker(vo)
        }
        // Finishes without setting a result, so the caller receives the default RESULT_CANCELED
        // unless a result was set earlier.
        viewModel.close.observe(viewLifecycleOwner) { shouldClose ->
            if (shouldClose) activity?.finish()
        }
        viewModel.snackBar.observe(viewLifecycleOwner) { event ->
            showSnackBar(event.content)
        }
        // The first list holds image URIs and the second video URIs; they are copied into
        // ArrayList because putStringArrayListExtra requires that type.
        viewModel.mediaPaths.observe(viewLifecycleOwner) { pair ->
            finishWithResult(ArrayList(pair.first), ArrayList(pair.second))
        }
    }

    /**
     * ReviewMaterialActivity finishes after its exit transition; any other activity finishes
     * immediately.
     */
    private fun finishActivity() {
        activity?.let {
            if (it is ReviewMaterialActivity) {
                ActivityCompat.finishAfterTransition(it)
            } else {
                it.finish()
            }
        }
    }

    /**
     * Adapter callbacks in order: a (vo, position) tap opens the detail view, a vo tap toggles
     * selection, and the camera cell calls onCameraSelected.
     */
    private fun setupMediaGrid() {
        mediaGridAdapter = NewMediaGalleryGridAdapter(
            { vo, position ->
                openImageDetail(vo, position)
            },
            { vo ->
                onMediaClick(vo)
            },
            { viewModel.onCameraSelected() }
        )
        binding.mediaList.apply {
            // The column count comes from "columnCount" and defaults to 3, both when the key is
            // missing and when there are no arguments.
            layoutManager = GridLayoutManager(
                context,
                arguments?.getInt("columnCount", 3) ?: 3
            )
            adapter = mediaGridAdapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    private fun showDirectoryPicker(vo: BucketNameSetVO) {
        val ctx = context ?: return
        // The array's first entry is the all-media label passed in here; the real bucket names
        // follow it.
        val items = vo.getBucketNameArray(getString(R.string.all_product))
        TouchHookDispatcher.showDialog(
            Popup.builder(ctx)
                .setTitleResId(com.telvilia.mobile.domain.review.R.string.select_directory)
                .setItems(items) { dialogInterface, which ->
                    // The first entry stands for all media and selects no bucket
                    val bucketName = if (which in 1 until items.size) items[which] else null
                    // Index 0, or any index outside the array, selects null, which means no bucket
                    // filter.
                    viewModel.selectBucket(bucketName)
                    dialogInterface.dismiss()
                }
                .create()
        )
    }

    /**
     * The limit messages insert fixed counts, 10 for images and 1 for video, into their format
     * strings; the duration message has no placeholder.
     */
    private fun showSnackBar(type: SnackBarMessageType) {
        val message = when (type) {
            SnackBarMessageType.IMAGE_LIMIT_EXCEEDED -> {
                requireContext().getString(com.telvilia.mobile.domain.review.R.string.attach_image_max_error_message)
                    .format("10")
            }
            SnackBarMessageType.VIDEO_LIMIT_EXCEEDED -> {
                requireContext().getString(com.telvilia.mobile.domain.review.R.string.attach_video_max_error_message)
                    .format("1")
            }
            SnackBarMessageType.INVALID_VIDEO_DURATION -> {
                requireContext().getString(com.telvilia.mobile.domain.review.R.string.attach_video_length_error_message)
            }
        }
        SnackBar.make(binding.snackBarContainer)
            .withText(message)
            .show()
    }

    /**
     * Any result other than RESULT_OK is dropped. Code 55 is the camera capture from
     * onFilePathValue, and code 0 is the editor from openVideoEditor.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == 55) {
            // The captured image is added with the current time in milliseconds as its second
            // argument.
            cameraImageUri?.let { uri ->
                viewModel.selectMedia(
                    DeviceMediaVO(
                        MediaType.IMAGE,
                        System.currentTimeMillis(),
                        uri
                    )
                )
            }
        }

        if (requestCode == 0 && intent != null) {
            val originVideoPath = intent.getStringExtra("originVideoPath")
            if (originVideoPath != null) {
                // Falls back to -1 when the editor returns no media id.
                val videoMediaId = intent.getLongExtra("videoMediaId", -1L)
                viewModel.applyCroppedVideo(videoMediaId, originVideoPath)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching it to the container; the fragment manager adds
        // the returned root.
        binding = FragmentNewMediaGalleryBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Called by the XML read task. A path launches the capture intent with request code 55 and
     * keeps its URI; a null path shows a failure toast and no camera.
     */
    override fun onFilePathValue(filePath: String?) {
        if (filePath != null) {
            cameraImageUri = CameraIntentUtil.captureImageUri(
                this@NewMediaGalleryFragment,
                55,
                filePath
            )
        } else {
            Toast.makeText(
                activity,
                getString(R.string.webview_review_video_upload_fail_notification_text),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onReceiveEvent(event: MultiFragmentEvent?, extra: Any?) {
        // Null events are dropped; every other event goes to the view model unchanged.
        if (event == null) return
        viewModel.handleEvent(event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, none of the grant, explain or never-ask-again callbacks would
        // fire.
        runtimePermissions?.onResult(requestCode, permissions, grantResults)
    }

    /**
     * Media loading comes last so that the grid adapter and observers exist when the first uiState
     * arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupConfirmButton()
        setupMediaGrid()
        observeViewModel()
        viewModel.loadDeviceMedia()
    }
}
