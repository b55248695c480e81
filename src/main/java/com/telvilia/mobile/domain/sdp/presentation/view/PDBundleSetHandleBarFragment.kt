/*
 * Shows a bundle set handle bar as a fragment that rebuilds itself from presenter callbacks. The
 * two argument objects set by newInstance are read in createPresenter, and onViewCreated asks the
 * presenter to refresh. The presenter then calls updateHandleBarContent to bind the header, item
 * list, summary, bottom buttons and option radio buttons. The header toggle shows or hides the
 * item list and resizes the content area, and it records its state in `expanded` so later rebinds
 * keep it. Option checks, quantity changes and log events go back to the presenter, and closing
 * pops the activity's back stack.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DividerItemDecoration
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.model.BundleSetInteractorImp
import com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget.BundleSetHandleBarTotalInfoView
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentBundleSetHandleBarBinding
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BottomButtonItemVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleHandleBarOptionVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarInfoVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSetHandleBarVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.deepCopy
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.adapter.BundleSetHandleBarListAdapter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.DividerExcludeLastItemDecoration
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.presenter.PDBundleSetHandleBarPresenter
import com.telvilia.mobile.domain.sdp.util.EventHelper
import com.telvilia.mobile.domain.sdp.util.EventHelperImpl
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.parts.RadioButton
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KCallable

/**
 * Acts as both the view the presenter drives and the owner of the binding; binding is set in
 * onCreateView, so presenter callbacks must not arrive before it.
 */
@AndroidEntryPoint
class PDBundleSetHandleBarFragment : Hilt_PDBundleSetHandleBarFragment<PDBundleSetHandleBarView, PDBundleSetHandleBarPresenter>(),
    PDBundleSetHandleBarView {
    @Inject
    lateinit var network: CoupangNetwork

    lateinit var binding: ProductDetailFragmentBundleSetHandleBarBinding
    /**
     * Starts true and is changed only by applyHandleBarState. When true, the item list and first
     * divider are hidden and the content height is left at WRAP_CONTENT. Each
     * updateHandleBarContent passes it to the header and to applyContentHeight, so a toggle
     * survives later presenter updates.
     */
    private var expanded = true // 접혀있는 핸들바 펼치기 버튼 노출용 변수
    /**
     * Set only when the context is a ViewModelStoreOwner, so the instance is scoped to that host
     * and shared with other screens that use the same owner.
     */
    private lateinit var sharedViewModel: ProductDetailSharedViewModel

    companion object {
        private const val ARGUMENT_BUNDLE_INFO = "ARGUMENT_BUNDLE_INFO"
        private const val ARGUMENT_BUNDLE_HANDLE_BAR = "ARGUMENT_BUNDLE_HANDLE_BAR"

        /**
         * bundleInfo goes through deepCopy before it is serialized, while handleBarInfo is stored
         * as given. createPresenter reads both back under the same keys.
         */
        fun newInstance(bundleInfo: BundleInfoVO, handleBarInfo: BundleSetHandleBarInfoVO) : PDBundleSetHandleBarFragment {
            return PDBundleSetHandleBarFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGUMENT_BUNDLE_INFO, bundleInfo.deepCopy())
                    putSerializable(ARGUMENT_BUNDLE_HANDLE_BAR, handleBarInfo)
                }
            }
        }

        /**
         * The bottom (snack bar container) and top handle clicks both end in close().
         */
        private fun onBottomCloseClick(fragment: PDBundleSetHandleBarFragment, view: View) {
            fragment.close()
        }

        private fun onTopCloseClick(fragment: PDBundleSetHandleBarFragment, view: View) {
            fragment.close()
        }

        /**
         * headerExpanded true hides the list and divider and restores WRAP_CONTENT height. False
         * shows them and schedules the one-shot pre-draw height check. The state is stored in
         * expanded afterward, and a log event is sent only when a LoggingVO is supplied.
         */
        private fun applyHandleBarState(fragment: PDBundleSetHandleBarFragment, headerExpanded: Boolean, extraLoggingVO: LoggingVO?) {
            with(fragment) {
                binding.handlebarItemList.visibility = if (headerExpanded) View.GONE else View.VISIBLE
                binding.handlebarTitleViewDivider1.visibility = if (headerExpanded) View.GONE else View.VISIBLE
                applyContentHeight(isExpanded = headerExpanded)
                expanded = headerExpanded
                extraLoggingVO?.let {
                    presenterOf(fragment).logEvent(it)
                }
            }
        }

        /**
         * Only checked events reach the presenter. The false event that fires when another button
         * in the group is unchecked is ignored, so one selection gives one selectHandleBar call.
         */
        private fun onOptionChecked(fragment: PDBundleSetHandleBarFragment, position: Int, buttonView: CompoundButton, isChecked: Boolean) {
            with(fragment) {
                if (isChecked) {
                    presenterOf(fragment).selectHandleBar(position)
                }
            }
        }

        /**
         * Lets the static companion helpers reach the fragment's presenter.
         */
        private fun presenterOf(fragment: PDBundleSetHandleBarFragment): PDBundleSetHandleBarPresenter = fragment.presenter
    }

    private fun initSharedViewModel() {
        val temp = context
        if (temp is ViewModelStoreOwner) {
            sharedViewModel = ViewModelProvider(temp).get(ProductDetailSharedViewModel::class.java)
        }
    }

    /**
     * Picks the button list at index page, so page must be a valid index into bottomButtonBarList.
     * A null list posts nothing.
     */
    private fun showBottomButtons(bottomButtonBarList: List<MutableList<BottomButtonItemVO>>?, page: Int) {
        bottomButtonBarList?.let {
            BottomButtonItemDTO(it[page]).run {
                context?.let { context ->
                    val eventHelper: EventHelper = EventHelperImpl(context)
                    val event: KCallable<*> = PageEvent::onBottomButtonUpdate
                    // Posts the bottom buttons to the page event channel of this product detail instance
                    val liveData = if (eventHelper.contextHash == 0) {
                        L.d("EventHelper", "Invalid context hash")
                        null
                    } else {
                        // The channel key ends with the instance id mapped from the context hash.
                        // For example, id 3 gives "<PageEvent canonical
                        // name>/onBottomButtonUpdate/3".
                        val instanceId = ProductDetailInstanceManager.getInstanceId(eventHelper.contextHash)
                        var key = PageEvent::class.java.canonicalName + "/" + event.name + "/" + instanceId
                        val annotation = PageEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                        // With fragment scope the key also gets "/" plus the context info, so only
                        // listeners on that exact key receive the buttons.
                        if (annotation?.scope == "SCOPE_FRAGMENT") {
                            key = key + "/" + eventHelper.contextInfo
                        }
                        L.info(
                            "EventHelper",
                            eventHelper.javaClass.simpleName + " post " + PageEvent::class.java.simpleName + "::" +
                                event.name + " [" + key + "]"
                        )
                        // If the channel is not a BusMutableLiveData, the safe cast yields null
                        // and the buttons are silently not posted.
                        @Suppress("UNCHECKED_CAST")
                        LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<BottomButtonItemDTO>
                    }
                    // On the main thread the value is set at once. From any other thread postValue
                    // delivers it later on the main thread, and an exception is reported to the
                    // error collector.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        liveData?.value = this
                    } else {
                        liveData?.postValue(this)
                        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
                    }
                }
            }
        }
    }

    /**
     * Old buttons are removed first so repeated updates do not stack duplicates. isChecked is set
     * before the listener is attached, so the initial selection does not call selectHandleBar
     * again. A null or empty list hides the options and their divider.
     */
    private fun showHandleBarOptions(handleBarOptions: List<BundleHandleBarOptionVO>?, selectedSetIndex: Int) {
        binding.handlebarOptions.removeAllViews()
        if (CollectionUtil.isNotEmpty(handleBarOptions)) {
            binding.handlebarOptions.visibility = View.VISIBLE
            binding.handlebarTitleViewDivider3.visibility = View.VISIBLE
            handleBarOptions?.forEachIndexed { position, handleBarOption ->
                binding.handlebarOptions.context?.run {
                    val radioButton = RadioButton.create(this, RadioButton.Style.SMALL).apply {
                        val optionTitle = SdpTextUtil.buildSpannable(context, handleBarOption.title)
                        text = optionTitle
                        if (selectedSetIndex == position) {
                            isChecked = true
                        }
                    }
                    binding.handlebarOptions.addView(radioButton)
                    ClickHookDispatcher.setCompoundButtonOnCheckedChangeListener(radioButton) { buttonView, isChecked ->
                        onOptionChecked(this@PDBundleSetHandleBarFragment, position, buttonView, isChecked)
                    }
                }
            }
        } else {
            binding.handlebarOptions.visibility = View.GONE
            binding.handlebarTitleViewDivider3.visibility = View.GONE
        }
    }

    /**
     * Expanded restores WRAP_CONTENT and requests layout only if the height differs, which avoids
     * a redundant layout pass. Collapsed adds a pre-draw listener that removes itself on its first
     * call, so each call checks at most one frame.
     */
    private fun applyContentHeight(isExpanded: Boolean) {
        if (isExpanded) {
            if (binding.contentLayout.layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                binding.contentLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.contentParentLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.contentLayout.requestLayout()
            }
        } else {
            binding.handlebarItemList.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.handlebarItemList.viewTreeObserver.removeOnPreDrawListener(this)
                    return when {
                        // A wrap-content area whose parent top sits above the background bottom is
                        // shrunk to 0. Returning false cancels this frame so the new height is
                        // drawn next.
                        binding.contentLayout.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT && binding.contentParentLayout.top < binding.background.bottom -> {
                            // 보이던 전체 화면이 실제 보여지는 영역보다 큰 경우 overlay 로 변경 시 제대로 보이지 않을 수 있으므로 높이를 0으로 조정한다.
                            binding.contentLayout.layoutParams.height = 0
                            binding.contentParentLayout.layoutParams.height = 0
                            binding.contentLayout.requestLayout()
                            false
                        }
                        // This branch can run only on a later call, because the listener is
                        // already removed after it sets height 0. A zero-height area whose list
                        // scrolls in neither direction returns to WRAP_CONTENT. Otherwise the
                        // frame is drawn unchanged.
                        binding.contentLayout.layoutParams.height == 0 &&
                                !binding.handlebarItemList.canScrollVertically(1) &&
                                !binding.handlebarItemList.canScrollVertically(-1) -> {
                            //높이가 0인데 기본 리스트 높이가 스크롤바가 없이 정상 적으로 보이면 원래 높이로 되돌린다.
                            binding.contentLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            binding.contentParentLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            binding.contentLayout.requestLayout()
                            false
                        }
                        else -> true
                    }
                }
            })
        }
    }

    /**
     * Does nothing without an activity or once the manager's state is saved, since popBackStack is
     * not allowed after state is saved.
     */
    override fun close() {
        activity?.supportFragmentManager?.let { fm ->
            if (fm.isStateSaved.not()) {
                fm.popBackStack()
            }
        }
    }

    /**
     * initSharedViewModel must run before the full presenter is built, because that presenter
     * receives sharedViewModel. If either argument is missing, the fragment closes and gets a
     * presenter built only from network. A null context gives context hash 0.
     */
    override fun createPresenter(): PDBundleSetHandleBarPresenter {
        val bundleInfoVO = arguments?.getSerializable(ARGUMENT_BUNDLE_INFO) as? BundleInfoVO
        val bundleSetHandleBarInfo = arguments?.getSerializable(ARGUMENT_BUNDLE_HANDLE_BAR) as? BundleSetHandleBarInfoVO

        initSharedViewModel()

        return if (bundleInfoVO == null || bundleSetHandleBarInfo == null) {
            close()
            PDBundleSetHandleBarPresenter(network)
        } else {
            val contextHash = context?.hashCode() ?: 0
            PDBundleSetHandleBarPresenter(
                contextHash,
                BundleSetInteractorImp(network),
                bundleInfoVO,
                bundleSetHandleBarInfo,
                sharedViewModel
            )
        }
    }

    /**
     * The divider decoration is added only if the drawable resolves, and the decoration skips the
     * last item.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProductDetailFragmentBundleSetHandleBarBinding.inflate(inflater, container, false)

        binding.handlebarItemList.adapter = BundleSetHandleBarListAdapter()
        ContextCompat.getDrawable(binding.handlebarItemList.context, R.drawable.divider_sdp_handlebar_bundle_items)?.let {
            val decoration = DividerExcludeLastItemDecoration(binding.handlebarItemList.context, DividerItemDecoration.VERTICAL, it)
            binding.handlebarItemList.addItemDecoration(decoration)
        }

        ClickHookDispatcher.setOnClickListener(binding.topOpenHandleView) { view ->
            onTopCloseClick(this@PDBundleSetHandleBarFragment, view)
        }
        ClickHookDispatcher.setOnClickListener(binding.snackBarContainer) { view ->
            onBottomCloseClick(this@PDBundleSetHandleBarFragment, view)
        }

        return binding.root
    }

    /**
     * refresh runs only after onCreateView has set binding, because the presenter's callbacks
     * write to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.refresh()
    }

    /**
     * A null header or summary hides its view. A null items list keeps the adapter's previous
     * items.
     */
    override fun updateHandleBarContent(handleBarInfoVO: BundleSetHandleBarInfoVO, handleBarVO: BundleSetHandleBarVO, handleBarIndex: Int, selectedSetIndex: Int) {
        handleBarVO.header?.let {
            binding.handlebarTitleView.visibility = View.VISIBLE
            binding.handlebarTitleView.bindData(it, expanded) { isExpanded, loggingVO ->
                applyHandleBarState(this@PDBundleSetHandleBarFragment, isExpanded, loggingVO)
            }
        } ?: binding.handlebarTitleView.run {
            this.visibility = View.GONE
        }

        // Reapplies the stored toggle state because a rebind may change the list contents and so
        // the needed height.
        applyContentHeight(isExpanded = expanded)

        handleBarVO.items?.let {
            (binding.handlebarItemList.adapter as? BundleSetHandleBarListAdapter)?.updateItems(it)
        }

        handleBarVO.summary?.let {
            binding.handlebarTotalInfoView.visibility = View.VISIBLE
            binding.handlebarTotalInfoView.bindData(
                it, handleBarInfoVO.wowBenefitNudge, handleBarIndex, handleBarVO.quantity,
                object : BundleSetHandleBarTotalInfoView.OnBundleSetTotalInfoListener {
                    // The fragment closes first, and then the host callback runs. If no callback
                    // is set, only the close happens.
                    override fun onWowNudgeClick() {
                        close()
                        callback?.onSchemeClick()
                    }

                    // The new quantity and the handle bar's update URL go to the presenter, which
                    // handles the change request.
                    override fun onQuantityValueChange(quantity: Int) {
                        presenterOf(this@PDBundleSetHandleBarFragment).requestQuantityChange(
                            quantity,
                            handleBarInfoVO.quantityUpdateUrl
                        )
                    }

                    // The tip is shown in the snack bar container, which also closes the fragment
                    // when tapped.
                    override fun showExceedQuantityLimitTip(text: CharSequence) {
                        SnackBar.obtain(binding.snackBarContainer).withText(text).show()
                    }
                }
            )
        } ?: binding.handlebarTotalInfoView.run {
            visibility = View.GONE
        }

        // set page
        showBottomButtons(handleBarInfoVO.bottomButtonBarList, selectedSetIndex)
        // selectedSetIndex picks both the bottom button page above and the option radio button
        // checked here.
        showHandleBarOptions(handleBarInfoVO.handleBarOptions, selectedSetIndex)
    }

    /**
     * Implemented by the host to handle a scheme click after the fragment closes itself.
     */
    interface Callback {
        fun onSchemeClick()
    }

    /**
     * Nullable and set by the host after creation. When it is null, onWowNudgeClick only closes
     * the fragment.
     */
    var callback: Callback? = null
}
