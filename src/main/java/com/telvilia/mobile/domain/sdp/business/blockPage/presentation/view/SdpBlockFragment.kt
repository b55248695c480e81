/*
 * Shows a block page built from an SdpBlockInfoVO passed in the fragment arguments, and lets the
 * user switch accounts from it. The info is read and handed to the view model in onCreate.
 * Observers are registered in onViewCreated, and showBlockInfo is then asked for. Emissions from
 * blockInfoLiveData fill the title, description, button and image. Tapping the button, onResume
 * and the back path all go through the view model, whose LiveData then triggers a login launch or
 * removes this fragment.
 */
package com.telvilia.mobile.domain.sdp.business.blockPage.presentation.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.blockPage.presentation.viewmodels.SdpBlockViewModel
import com.telvilia.mobile.domain.sdp.databinding.SdpFragmentReloginBinding
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpBlockInfoVO
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SdpBlockFragment : Hilt_SdpBlockFragment() {

    @Inject
    lateinit var badgeSharedPref: BadgeSharedPref

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    val viewModel: SdpBlockViewModel by viewModels()

    /**
     * Held only between onCreateView and onDestroyView, so every later access goes through a safe
     * call.
     */
    private var binding: SdpFragmentReloginBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SdpFragmentReloginBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Names the Hilt base class explicitly so the call reaches the generated supertype's
        // onViewCreated.
        super<Hilt_SdpBlockFragment>.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // Called after the observers are attached, so the view model's answer reaches
        // bindBlockInfo through blockInfoLiveData.
        viewModel.showBlockInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // The safe cast gives null when the key is absent or holds another type, and that null is
        // passed on to the view model unchanged.
        val blockInfo = arguments?.getSerializable("BLOCK_INFO") as? SdpBlockInfoVO
        viewModel.setBlockInfo(blockInfo)
    }

    private fun bindBlockInfo(blockInfo: SdpBlockInfoVO) {
        setupTitleBar(binding?.root)
        // Stores the info on the root view so the implicit click logging done later from this view
        // can find it.
        binding?.root?.setTag(R.id.implicit_logging_tag, blockInfo)
        ImplicitManager.getInstance().logImpression(context, blockInfo)

        binding?.title?.apply {
            // Each text view is hidden when its source string is null or empty, but its text is
            // still set from that value.
            setVisible(this, blockInfo.title.isNullOrEmpty().not())
            text = SpannedUtil.buildSpannableList(context, blockInfo.title)
        }
        binding?.description?.apply {
            setVisible(this, blockInfo.description.isNullOrEmpty().not())
            text = SpannedUtil.buildSpannableList(context, blockInfo.description)
        }
        binding?.actionButton?.apply {
            setVisible(this, blockInfo.button.isNullOrEmpty().not())
            text = SpannedUtil.buildSpannableList(context, blockInfo.button)
            ClickHookDispatcher.setOnClickListener(this, View.OnClickListener{
                viewModel.onChangeAccountClick()
                ImplicitLoggingUtil.logImplicitClick(it, emptyArray(), "ACTION_BUTTON")
            })
        }

        binding?.image?.apply {
            val image = blockInfo.image
            if(image != null) {
                if(StringUtil.isNotEmpty(image.url) ) {
                    // Clears any drawable already shown before the new URL is loaded.
                    setImageResource(0)
                    visibility = View.VISIBLE
                    val option = ImageLoader.newRequester().load(image.url)
                    // An explicit size is requested only when both dimensions are positive. For
                    // example, width 40 and height 0 load the image at its natural size.
                    if (image.width > 0 && image.height > 0) {
                        option.size(Dp.viewToPixels(this, image.width), Dp.viewToPixels(this, image.height))
                    }
                    option.into(this)
                }
                else {
                    visibility = View.GONE
                }
            }
            else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Removes this fragment if it is visible, logs the impression and a BACK click, finishes the
     * host activity, and then defers to the base result.
     */
    override fun onBackPressed(): Boolean {
        loginSuccess()
        viewModel.logBlockImpression()
        binding?.root?.let { ImplicitLoggingUtil.logImplicitClick(it, emptyArray(), "BACK") }
        activity?.finish()
        return super.onBackPressed()
    }

    private fun loginSuccess() {
        // Only a visible fragment is removed. This avoids committing a removal for one that is not
        // on screen.
        if (isVisible) {
            val fm = requireFragmentManager()
            fm.beginTransaction().remove(this).commit()
        }
    }

    private fun setupTitleBar(root: View?) {
        // The title bar's close button routes into onBackPressed, so closing and pressing back
        // share the same teardown and logging.
        val titleBar = titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE_SEARCH_CART, root)
        titleBar?.run {
            setCloseCallback {
                onBackPressed()
            }
            buttonHome?.visibility = View.VISIBLE
            // The cart badge is read once, whenever the block info is bound.
            val count = badgeSharedPref.totalCartCount
            setCartBadge(count)
        }
        NewGnbUtils.setWhiteStatusBar(activity)
        activity?.window?.decorView?.run {
            systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onResume() {
        // Runs on every resume, including a return from the login screen, so the view model can
        // react to an account switch before the base resume runs.
        viewModel.onAccountChanged()
        super.onResume()
    }

    private fun launchLogin() {
        // Stops silently when the fragment is no longer attached to an activity.
        val activity = activity ?: return

        activity.run {
            val loginParam = LoginParam.Builder()
                    .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .build()

            // Starts login with the clear-top intent flag and request code 107.
            Member.login(this, loginParam, 107)
        }
    }

    private fun observeViewModel() {
        viewModel.accountChangeLiveData.observe(viewLifecycleOwner, Observer {
            launchLogin()
        })

        viewModel.resetLiveData.observe(viewLifecycleOwner, Observer {
            loginSuccess()
        })

        viewModel.blockInfoLiveData.observe(viewLifecycleOwner, Observer { blockInfo ->
            bindBlockInfo(blockInfo!!)
        })
    }

    companion object {
        /**
         * Stores the info under the same key that onCreate reads back.
         */
        fun newInstance(blockInfo: SdpBlockInfoVO): SdpBlockFragment {
            val fragment = SdpBlockFragment()
            val args = Bundle().apply {
                putSerializable("BLOCK_INFO", blockInfo)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
