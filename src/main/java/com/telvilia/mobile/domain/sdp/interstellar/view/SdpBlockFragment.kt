/*
 * Shows a full-screen block page built from an SdpBlockInfoVO passed in the fragment arguments,
 * with a title bar and an optional title, description, button and image. newInstance stores the
 * info, onCreateView inflates the binding and hands the info to the presenter, and onViewCreated
 * asks the presenter to show it; showBlock renders each part. The button forwards to the
 * presenter, hideBlock starts a change-account login request, and onResume lets the presenter
 * handle a login change. Back, the hardware back key and the title-bar close all run
 * onBackPressed, which removes the fragment, logs and finishes the activity.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder
import com.telvilia.mobile.domain.notification.common.badge.BadgeSharedPref
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpBlockInfoVO
import com.telvilia.mobile.domain.sdp.databinding.SdpFragmentReloginBinding
import com.telvilia.mobile.domain.sdp.interstellar.presenter.SdpBlockPresenter
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.showIf
import com.telvilia.mobile.image.loader.ImageLoader

class SdpBlockFragment : BaseMvpFragment<SdpBlockView, SdpBlockPresenter>(), SdpBlockView {

    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared there so the fragment
     * holds no destroyed views.
     */
    private var binding: SdpFragmentReloginBinding? = null
    /**
     * Throws if read outside that window, so use it only from view-lifetime callbacks.
     */
    private val requireBinding: SdpFragmentReloginBinding
        get() = binding!!

    override fun createPresenter(): SdpBlockPresenter {
        return SdpBlockPresenter()
    }

    /**
     * Removes the fragment, logs through the presenter and finishes the activity, all before the
     * base handling runs. The title-bar close and the back key both end up here.
     */
    override fun onBackPressed(): Boolean {
        clearBlock()
        presenter.logBlockShown()
        activity?.finish()
        return super.onBackPressed()
    }

    /**
     * Starts the login flow with a clear-top flag and the change-account request type and source,
     * for a result under request code 107 from the hosting activity. It does not touch the views.
     */
    override fun hideBlock() {
        LoginRemoteIntentBuilder.create().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .setRequestType(
                "CHANGE_ACCOUNT_ACCESS"
            ).setSource("CHANGE_ACCOUNT_ACCESS").startForResult(activity, 107)
    }

    private fun setupTitleBar(parent: View) {
        val titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER)
            .build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE_SEARCH_CART, parent)
        titleBar.setCloseCallback { closeFragment(this) }
        titleBar.buttonHome?.visibility = View.VISIBLE
        titleBar.setCartBadge(BadgeSharedPref.getTotalCartCount())
        NewGnbUtils.updateStatusBar(activity)
        // The light status bar flag needs API 23. Assigning it replaces every other system UI flag
        // on the decor view.
        if (Build.VERSION.SDK_INT >= 23) {
            val decorView = activity?.window?.decorView
            decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun closeFragment(sdpBlockFragment: SdpBlockFragment) {
        sdpBlockFragment.onBackPressed()
    }

    private fun onLoginButtonClicked(sdpBlockFragment: SdpBlockFragment, view: View) {
        sdpBlockFragment.presenter.onLoginAccountChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SdpFragmentReloginBinding.inflate(inflater, container, false)
        // Missing arguments, or a stored value that is not an SdpBlockInfoVO, both give the
        // presenter null.
        presenter.setBlockInfo(if (arguments == null) null else arguments!!.getSerializable("BLOCK_INFO") as? SdpBlockInfoVO)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        // Runs before the base onResume on every resume of the fragment.
        presenter.handleLoginChange()
        super.onResume()
    }

    override fun onViewCreated(viewArg: View, savedInstanceState: Bundle?) {
        super.onViewCreated(viewArg, savedInstanceState)
        presenter.showBlockInfo()
    }

    override fun showBlock(blockInfo: SdpBlockInfoVO) {
        setupTitleBar(requireBinding.root)
        val title = requireBinding.title
        // Each text part is hidden when its attributes are null or empty, but its text is still
        // set.
        title.showIf(!blockInfo.title.isNullOrEmpty())
        title.text = SpannedUtil.fromTextAttributes(blockInfo.title)
        val description = requireBinding.description
        description.showIf(!blockInfo.description.isNullOrEmpty())
        description.text = SpannedUtil.fromTextAttributes(blockInfo.description)
        val button = requireBinding.button
        button.showIf(!blockInfo.button.isNullOrEmpty())
        button.setText(SpannedUtil.fromTextAttributes(blockInfo.button))
        button.setOnClickListener { onLoginButtonClicked(this, it) }
        val imageView = requireBinding.imageView
        val image = blockInfo.image
        // A missing image, or one with an empty URL, hides the view. Otherwise the old drawable is
        // cleared before the new load starts.
        if (image == null) {
            imageView.visibility = View.GONE
        } else if (StringUtil.isNotEmpty(image.url)) {
            imageView.setImageResource(0)
            imageView.visibility = View.VISIBLE
            val request = ImageLoader.getInstance().load(image.url)
            // Requests a resize only when both sizes are positive; otherwise no resize is
            // requested.
            if (image.width > 0 && image.height > 0) {
                request.resize(Dp.viewToPx(imageView, image.width), Dp.viewToPx(imageView, image.height))
            }
            request.into(imageView)
        } else {
            imageView.visibility = View.GONE
        }
    }

    override fun clearBlock() {
        // Skips the removal when the fragment is not visible. commit schedules the removal rather
        // than running it at once.
        if (isVisible) {
            requireFragmentManager().beginTransaction().remove(this).commit()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key so the block's own back path runs instead of the default.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {

        /**
         * Stores the info under the same key that onCreateView reads.
         */
        @JvmStatic
        fun newInstance(blockInfo: SdpBlockInfoVO): SdpBlockFragment {
            val fragment = SdpBlockFragment()
            val args = Bundle()
            args.putSerializable("BLOCK_INFO", blockInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
