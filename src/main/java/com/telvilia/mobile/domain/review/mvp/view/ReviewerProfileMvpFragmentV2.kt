/*
 * Shows a reviewer's profile and lets the user change the profile image by picking one from the
 * gallery, resetting it to the default, or importing it from Facebook. onCreateView inflates the
 * binding and runs setupViews, which creates the toast, empty view, progress and rank dialogs and
 * forwards profile clicks to the presenter. The presenter answers through the contract's view
 * methods, and several of them do something unrelated to their names, so each one's body is the
 * guide. A picked image (request 5) is resized and uploaded through the presenter. Permission
 * codes 0 and 2 resume the camera and Facebook flows, and other activity results go to the
 * Facebook callback manager.
 */
package com.telvilia.mobile.domain.review.mvp.view

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.common.wrapper.FacebookWrapper
import com.telvilia.mobile.commonui.device.CameraIntentUtil
import com.telvilia.mobile.commonui.device.permission.PermissionHelper
import com.telvilia.mobile.commonui.widget.EmptyView
import com.telvilia.mobile.commonui.widget.dialog.CoupangProgressDialog
import com.telvilia.mobile.commonui.widget.toast.ToastManager
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.ReviewCommon
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.review.common.module.ReviewModule
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator
import com.telvilia.mobile.domain.review.databinding.FragmentReviewProfileBinding
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO
import com.telvilia.mobile.domain.review.mvp.ReviewerProfileContract
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.AccessTokenTrackerInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewFileUploadApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewImageUploadInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewProfileApiInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.FacebookProfileInteractor
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewerProfileLogInteractor
import com.telvilia.mobile.domain.review.mvp.presenter.ReviewerProfilePresenterV2
import com.telvilia.mobile.domain.review.widget.ReviewerProfileView
import com.telvilia.mobile.domain.review.widget.popup.MessageWithTitleAlertDialog
import com.telvilia.mobile.domain.review.widget.popup.ReviewerRankInfoDialog
import com.telvilia.mobile.foundation.mvp.MvpFragment
import com.telvilia.mobile.foundation.util.ImageUtils

class ReviewerProfileMvpFragmentV2 : MvpFragment<ReviewerProfileContract.View, ReviewerProfilePresenterV2>(), ReviewerProfileContract.View {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a safe call.
     */
    private var binding: FragmentReviewProfileBinding? = null
    private var emptyView: EmptyView? = null
    private var toastManager: ToastManager? = null
    private var progressDialog: CoupangProgressDialog? = null
    private var imageSettingDialog: Dialog? = null
    /**
     * Holds the last picked image so hideProfile can run the upload again with the same URI.
     */
    private var profileImageUri: Uri? = null
    private var rankInfoDialog: ReviewerRankInfoDialog? = null
    private var callback: Callback? = null

    /**
     * Built on first access. In practice that is the read in createPresenter, where
     * createNavigator receives this fragment.
     */
    private val navigatorLazy: Lazy<ReviewNavigator> = lazy {
        ModuleManager.get<ReviewModelProvider>(ReviewModule.REVIEW_MODEL_PROVIDER).createNavigator(this)
    }

    private val navigator: ReviewNavigator
        get() = navigatorLazy.value

    private val resourceWrapper: ResourceWrapper = ModuleManager.get<ResourceWrapper>(CommonModule.RESOURCE_WRAPPER)

    private val deviceUser: DeviceUser = ModuleManager.get(CommonModule.DEVICE_USER)

    /**
     * Created in onCreate. onActivityResult passes it to the Facebook wrapper for every request
     * code except 5.
     */
    private var callbackManagerHolder: FacebookWrapper.CallbackManagerHolder? = null

    interface Callback {
        fun onProfileLoaded(reviewerProfile: ReviewerProfileVO?)
    }

    companion object {
        /**
         * These indexes match the order of settingList in showRetry, so reordering that list means
         * updating these values too.
         */
        private const val DIALOG_GALLERY: Int = 0

        private const val DIALOG_DEFAULT_IMAGE: Int = 1

        private const val DIALOG_FACEBOOK: Int = 2

        /**
         * The extras become the fragment arguments. onActivityCreated reads "memberId" from them.
         */
        fun newInstance(extras: Bundle?): ReviewerProfileMvpFragmentV2 {
            return ReviewerProfileMvpFragmentV2().apply {
                arguments = extras
            }
        }
    }

    private fun updateProfileImage(profileImageUri: Uri?) {
        // Stores the URI and decodes the bitmap, then resizes it through ImageUtils.resizeBitmap
        // with 1024. A null bitmap from that step means no upload happens.
        if (profileImageUri != null || profileImageUri != this.profileImageUri) {
            this.profileImageUri = profileImageUri
            val compressBitmap = ImageUtils.resizeBitmap(ImageUtils.getBitmapFromUri(activity, profileImageUri), 1024)
            compressBitmap?.also { bitmap ->
                presenter.uploadProfileBitmap(bitmap)
            }
        }
    }

    private fun setupViews() {
        // Without a context this returns early and leaves the widgets null, which the null-safe
        // calls elsewhere tolerate.
        val context = context ?: return
        toastManager = ToastManager(context)
        emptyView = EmptyView(context).apply {
            // The empty view is attached only when the context is an Activity that contains
            // review_parent_layout. Otherwise it is created but never shown.
            if (context is Activity) {
                context.findViewById<ViewGroup>(R.id.review_parent_layout)?.addView(this)
            }
        }
        // Made non-cancelable and immune to outside touches, so only setContentVisible(false) can
        // dismiss it.
        progressDialog = CoupangProgressDialog(context).apply {
            setMessage(context.getString(com.telvilia.mobile.commonui.R.string.str_loading))
            setProgressStyle(ProgressDialog.STYLE_SPINNER)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
        rankInfoDialog = ReviewerRankInfoDialog(activity)
        rankInfoDialog?.setListener(object : MessageWithTitleAlertDialog.OnDialogListener {
            // Confirming the rank dialog starts the write-review flow and then dismisses the
            // dialog.
            override fun onConfirmClick() {
                presenter.onWriteReviewClick()
                rankInfoDialog?.dismissIfShowing()
            }

            override fun onDismissed() {
            }
        })
        // This depends on binding being inflated before setupViews runs, which onCreateView
        // guarantees.
        binding?.content?.apply {
            setGoToCoupangLoungeText(getString(R.string.go_to_lounge))
            setLoungeIntroBubbleText(getString(R.string.lounge_intro))
            setProfileClickListener(object : ReviewerProfileView.OnProfileClickListener {
                override fun onAddImageClick() {
                    presenter.onAddImageClick()
                }

                override fun onCloseClick() {
                    presenter.onCloseClick()
                }

                override fun openSettingWebPage() {
                    presenter.openSettingWebPage()
                }

                override fun onRefreshClick() {
                    presenter.onRefreshClick()
                }

                override fun onInfoClick() {
                    presenter.onInfoClick()
                }

                override fun onProfileImageClick(imageUrl: String?) {
                    presenter.onProfileImageClick(imageUrl)
                }
            })
        }
    }

    /**
     * Reading navigator here triggers its lazy creation. requireContext throws if the fragment is
     * not attached.
     */
    override fun createPresenter(): ReviewerProfilePresenterV2 = ReviewerProfilePresenterV2(deviceUser,
            navigator,
            resourceWrapper,
            ReviewProfileApiInteractor(context),
            ReviewFileUploadApiInteractor(context),
            ReviewImageUploadInteractor(),
            FacebookProfileInteractor(requireContext()),
            AccessTokenTrackerInteractor())

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // The presenter gets a member ID only when the arguments carry one. Otherwise
            // initMemberId is never called.
            it.getString("memberId")?.let { memberId ->
                presenter.initMemberId(memberId)
            }
        }
    }

    private fun openCamera() {
        // Request code 5 must match the case handled in onActivityResult.
        CameraIntentUtil.startImagePicker(activity, 5)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Non-OK results are dropped, including those meant for the Facebook callback manager.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            5 -> updateProfileImage(data?.data)
            else -> FacebookWrapper.onActivityResult(callbackManagerHolder, requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackManagerHolder = FacebookWrapper.CallbackManagerHolder(object : FacebookWrapper.LoginCallback {
            override fun onSuccess() {
            }

            override fun onError(errorMessage: String?) {
                showMessage(errorMessage)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentReviewProfileBinding.inflate(layoutInflater)
        setupViews()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // 0 is the camera request from the gallery option and 2 is the storage request from the
        // Facebook option. Any other code is ignored.
        if (requestCode != 0 && requestCode != 2) return
        // getOrNull treats an empty grant array as a denial, so the denial toast is shown.
        if (grantResults.getOrNull(0) != PackageManager.PERMISSION_GRANTED) {
            showMessage(getString(com.telvilia.mobile.commonui.R.string.permission_denied))
        } else {
            if (requestCode == 0) {
                openCamera()
            } else {
                presenter.connectFacebook()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Also called from onViewCreated, so the first display runs this twice.
        presenter.applyCurrentUser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.applyCurrentUser()
    }

    override fun setContentVisible(visible: Boolean) {
        // Does nothing when the activity is gone or finishing, so no dialog is shown on a closing
        // window. A value of true shows the spinner dialog.
        if (activity == null || activity?.isFinishing == true) return
        if (visible) {
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    override fun showMessage(message: String?) {
        // Null messages are silently dropped.
        message?.also {
            toastManager?.show(it)
        }
    }

    override fun hideRetryButton() {
        // Opens the rank info dialog, whose confirm button leads to writing a review.
        rankInfoDialog?.showDialog()
    }

    private fun onImageSettingSelected(dialog: DialogInterface, which: Int) {
        if (which == DIALOG_GALLERY) {
            // The camera opens right away only when the check returns true. Otherwise the answer
            // arrives in onRequestPermissionsResult with code 0.
            if (PermissionHelper.checkCameraPermission(this, 0)) {
                openCamera()
            }
        } else if (which == DIALOG_DEFAULT_IMAGE) {
            presenter.deleteProfileImage()
        } else if (which == DIALOG_FACEBOOK) {
            ReviewerProfileLogInteractor.logFacebookImageClick()
            // Logged before the permission check, so the click is recorded even when permission is
            // still pending.
            if (PermissionHelper.checkStoragePermission(this, 2)) {
                presenter.connectFacebook()
            }
        } else {
            // Any other index only closes the chooser, through showProfileLoading.
            showProfileLoading()
        }
    }

    override fun showRetry() {
        // Opens the image-source chooser. The item order gallery, default, Facebook must stay
        // aligned with the DIALOG_ constants.
        val settingList = arrayOf(
                resourceWrapper.getString3(R.string.review_pick_from_gallery),
                resourceWrapper.getString3(R.string.review_profile_default_image_set),
                resourceWrapper.getString3(R.string.review_profile_from_facebook))
        val alertBuilder = AlertDialog.Builder(activity)
        imageSettingDialog = alertBuilder
                .setTitle(R.string.review_profile_image_setting)
                .setItems(settingList) { dialog, which -> onImageSettingSelected(dialog, which) }
                .create()
                .apply {
                    setCanceledOnTouchOutside(true)
                    show()
                }
    }

    /**
     * Hiding uses GONE, so the empty view takes no layout space. The load status is applied only
     * when the view is shown.
     */
    override fun showEmptyState(visible: Boolean, loadStatus: EmptyView.LoadStatus?) {
        if (visible) {
            emptyView?.visibility = View.VISIBLE
            emptyView?.setEmptyView(loadStatus)
        } else {
            emptyView?.visibility = View.GONE
        }
    }

    /**
     * The host callback receives the same profile, including null, right after the view binds it.
     */
    override fun bindProfile(reviewerProfile: ReviewerProfileVO?) {
        binding?.content?.bindProfile(reviewerProfile)
        callback?.onProfileLoaded(reviewerProfile)
    }

    override fun showProfileLoading() {
        // Dismisses the image chooser only if it exists and is showing.
        imageSettingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun hideProfile() {
        // Uploads again with the stored URI. If no image was picked yet, that URI is null.
        updateProfileImage(profileImageUri)
    }

    override fun showProfileContent() {
        // Shows the temporary-load-failure text as a toast.
        showMessage(ReviewCommon.getAppString(R.string.temporary_load_fail))
    }

    override fun refreshProfile() {
        // Shows the data-failure text as a toast.
        showMessage(resourceWrapper.getString3(R.string.msg_data_fail))
    }

    override fun showFollowButton() {
        // Starts Facebook login asking only for public_profile. The result returns through
        // onActivityResult to callbackManagerHolder, and errors appear as toasts.
        FacebookWrapper.login(null, activity, listOf("public_profile"))
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun onAppBarOffsetChanged(verticalOffset: Int) {
        // Alpha is (offset + height) / height. For example, with height 400 an offset of 0 gives
        // 1, -100 gives 0.75, and -400 gives 0.
        val collapsingToolbarViewHeight = binding?.content?.height?.toFloat() ?: 0f
        ((verticalOffset + collapsingToolbarViewHeight) / collapsingToolbarViewHeight).run {
            binding?.content?.alpha = this
        }
    }
}
