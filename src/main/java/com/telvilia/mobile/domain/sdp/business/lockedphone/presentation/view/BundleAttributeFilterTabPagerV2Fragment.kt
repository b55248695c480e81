/*
 * Shows a full-screen filter page for one bundle option group, with one tab per filter group and a
 * list of that group's sub-options. onCreateView calls readArguments first. That call finds the
 * parent BundleProductAttributeFragment by tag, builds the sorted groups into attributeGroupsPipe
 * and records the pre-selected item, and every later setup step reads that state. A tab click or a
 * sort choice rebuilds the list through refreshFilterList. An item click, arriving through the
 * BundleAttributeGroupCallback methods, stores the new pick and requests a preview price from
 * GetBundleBillingUseCase. The confirm button pushes the pick back to the page snapshot and the
 * parent fragment, then closes the page through the activity's back press.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.event.channel.Pipe
import com.telvilia.mobile.common.module.provider.ActivityScopeProvider
import com.telvilia.mobile.commonui.architecture.fragment.BackPressable
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.lockedphone.domain.GetBundleBillingUseCase
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleAttributeLogData
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleInfoPayload
import com.telvilia.mobile.domain.sdp.business.lockedphone.monitoring.logger.BundleAttributeLogger
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.model.BundleAttributeUrlProvider
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter.BundleAttributeFooter
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter.BundleAttributeGroups
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter.BundleAttributeRecyclerViewAdapter
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget.BundleAttributeGroupCallback
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget.BundleProductPriceView
import com.telvilia.mobile.domain.sdp.interfaces.model.BundleAttributePageSnapshot
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributePageVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SelectedBundleParams
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SortOptionVO
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.FillTabItem
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * 서브옵션 확장 필터 페이지 (V2).
 *
 * 필터 그룹의 서브옵션을 한 번에 보여주며, 탭(FillTab)으로 그룹을 전환.
 * 상단 가격 영역은 [BundleProductPriceView] 를 사용.
 */
@AndroidEntryPoint
class BundleAttributeFilterTabPagerV2Fragment : Fragment(), BundleAttributeGroupCallback, BackPressable {

  /**
   * Holds the current filter groups. readArguments, a sort choice and an item selection each send
   * the whole list again, and every view method reads the latest value rather than subscribing.
   */
  private val attributeGroupsPipe: Pipe<List<SdpAttributeVO>> = Pipe()
  /**
   * A single adapter kept for the fragment's lifetime; refreshFilterList replaces its contents on
   * each rebuild.
   */
  private val adapter: BundleAttributeRecyclerViewAdapter = BundleAttributeRecyclerViewAdapter()
  /**
   * Set only when the sort bar is shown; while null, updateSortInfo writes nothing to it.
   */
  private var sortInfoCountView: TextView? = null
  private var sortInfoCurrentView: TextView? = null

  @Inject
  lateinit var attributeLogger: BundleAttributeLogger

  @Inject
  lateinit var activityScopeProvider: ActivityScopeProvider

  @Inject
  lateinit var titleBarBuilder: TitleBarBuilder

  @Inject
  lateinit var getBundleBillingUseCase: GetBundleBillingUseCase

  @Inject
  lateinit var urlProvider: BundleAttributeUrlProvider

  private var pageSnapshot: BundleAttributePageSnapshot? = null
  /**
   * The vendorItemId that was selected when the page opened, or 0 if none was. Confirm compares
   * the final pick against it, and onDetailAttributeChanged never changes it.
   */
  private var selectedVendorItemId: Long = 0L
  /**
   * The index of the tab currently shown, which is also the group index into attributeGroupsPipe;
   * the tab listener updates it.
   */
  private var selectedGroupIndex: Int = 0
  /**
   * Used only for the initial tab highlight, and readArguments sets it to 0.
   */
  private var selectedTabIndex: Int = 0
  /**
   * The latest picked sub-option; confirm and loadPreviewPrice act on it.
   */
  private var selectedDetail: SdpAttributeDetailVO? = null
  private var useRequestDiscountApi: Boolean = false
  /**
   * Each of these three values is -1 when its argument is missing.
   */
  private var summaryCount: Int = -1
  private var attributePageIndex: Int = -1
  private var attributeGroupIndex: Int = -1
  /**
   * Pages taken from the parent fragment's pagesPipe; attributePageIndex and attributeGroupIndex
   * index into them.
   */
  private var attributePages: List<AttributePageVO>? = null
  private var productAttributeFragment: BundleProductAttributeFragment? = null
  private var productPriceView: BundleProductPriceView? = null
  /**
   * Copied from the parent's initial billing payload so that preview prices render in the same
   * style.
   */
  private var newUIStyle: Boolean = false
  /**
   * The in-flight preview price request, kept so it can be disposed before a newer request starts
   * or when the view is destroyed.
   */
  private var billingDisposable: Disposable? = null
  private var selectedBundleParams: List<SelectedBundleParams>? = null
  /**
   * The vendorItemIds of the option group being edited. Preview params whose id is in this set are
   * swapped for the picked id.
   */
  private var bundleVendorItemIds: Set<Long> = emptySet()
  private var contentView: View? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Must run before the setup calls, because they read attributeGroupsPipe,
    // productAttributeFragment and attributePages, which this call fills.
    readArguments()

    // Clones the inflater onto a context themed with Theme_AppCompat, so the layout inflates with
    // that theme's attributes whatever the host theme is.
    val layoutInflater = ContextThemeWrapper(inflater.context, com.google.android.material.R.style.Theme_AppCompat)
      .let { inflater.cloneInContext(it) }
    val root = layoutInflater.inflate(
      R.layout.sdp_fragment_bundle_attribute_filter_tab_pager_v2,
      container,
      false
    )

    setupTitleBar(root)
    setupRecyclerView(root)
    setupFilterTabs(root)
    // Must precede refreshFilterList, because updateSortInfo only writes to the text views this
    // step looks up.
    setupSortInfoBar(root)
    refreshFilterList()
    // Also fills bundleVendorItemIds and selectedBundleParams, which loadPreviewPrice needs later.
    bindPriceView(root)
    setupConfirmButton(root)

    // implicit logging tag
    root.findViewById<RelativeLayout>(R.id.bundle_attribute_filter_container)?.let { container ->
      productAttributeFragment?.implicitLogDataProvider?.let { provider ->
        container.setTag(R.id.implicit_logging_tag, provider)
      }
    }

    return root
  }

  private fun readArguments() {
    val args = arguments
    summaryCount = args?.getInt("ARGUMENT_SUMMARY_CNT", -1) ?: -1
    attributePageIndex = args?.getInt("ARGUMENT_ATTRIBUTE_PAGE_INDEX", -1) ?: -1
    attributeGroupIndex = args?.getInt("ARGUMENT_ATTRIBUTE_GROUP_INDEX", -1) ?: -1
    val fragmentTag = args?.getString("ARGUMENT_ATTRIBUTE_FRAGMENT_TAG")
      ?: BundleProductAttributeFragment::class.java.name
    // Stays null when no fragment has that tag or the fragment is another type; attributePages is
    // then null and no groups are built.
    productAttributeFragment = fragmentManager?.findFragmentByTag(fragmentTag) as? BundleProductAttributeFragment
    attributePages = productAttributeFragment?.pagesPipe?.value?.pages
    pageSnapshot = activityScopeProvider.getOrNew(activity, BundleAttributePageSnapshot::class.java)
    // Scans each group for its first selected attribute. When several groups have one, the last
    // group wins: with A selecting id 10 and B selecting id 20, selectedVendorItemId ends as 20.
    pageSnapshot?.buildSortedFilterGroups(attributePages, attributePageIndex, attributeGroupIndex)?.onEach { vo ->
      vo.attributes.find { it.isSelected }?.let {
        selectedVendorItemId = it.vendorItemId
        selectedDetail = it
        useRequestDiscountApi = vo.isUseRequestDiscountApi
      }
    }?.also { groups ->
      attributeGroupsPipe.send(groups)
      // The tabs always open on the first sorted group, not on attributeGroupIndex.
      selectedTabIndex = 0
      selectedGroupIndex = 0
    }
  }

  private fun setupTitleBar(view: View) {
    val titleBar = titleBarBuilder.build(activity, TitleBarStyle.WHITE_GNB_TITLE_CLOSE, view)
    titleBar?.run {
      (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = WidgetUtil.getStatusBarHeight(context)
      // Falls back to an empty title when the argument is missing.
      this.setTitle(arguments?.getString("ARGUMENT_TITLE") ?: "")
      textMainTitle?.setTypeface(textMainTitle?.typeface, Typeface.BOLD)
      // Closing the page goes through the activity's back handling, the same path confirm uses.
      setCloseCallback { activity?.onBackPressed() }
    }
  }

  private fun setupRecyclerView(view: View) {
    // Returns early if the layout has no list view, and the adapter is then never attached.
    val recyclerView = view.findViewById<RecyclerView>(R.id.filter_recycler_view) ?: return
    recyclerView.layoutManager = LinearLayoutManager(context)
    recyclerView.adapter = adapter
  }

  private fun setupSortInfoBar(view: View) {
    // The sort bar appears only when the first group has sort options; otherwise the count and
    // name views stay null.
    val groups = attributeGroupsPipe.value ?: return
    val firstGroup = groups.firstOrNull()
    val sortOptions = firstGroup?.sortOptions
    if (sortOptions.isNullOrEmpty()) return

    val sortInfoBar = view.findViewById<View>(R.id.sort_info_bar) ?: return
    sortInfoBar.visibility = View.VISIBLE
    sortInfoCountView = view.findViewById(R.id.sort_info_count)
    sortInfoCurrentView = view.findViewById(R.id.sort_info_current)

    view.findViewById<View>(R.id.sort_info_current_container)?.let { sortContainer ->
      ClickHookDispatcher.setOnClickListener(sortContainer) {
        // Logs the sort id currently selected in the first group, or an empty string when none is
        // marked.
        val currentSelection = groups.firstOrNull()?.sortOptions?.firstOrNull { it.selected }?.sortId ?: ""
        attributeLogger.logSortFilterClick("default", currentSelection)
        showSortBottomSheet()
      }
    }
  }

  private fun bindPriceView(view: View) {
    productPriceView = view.findViewById(R.id.view_bundle_product_price)

    // 현재 SDP 페이지의 번들 속성 vendorItemId들을 수집하여 가격 갱신 시 교체해야 하는 대상 지정
    val currentGroup = attributePages?.getOrNull(attributePageIndex)?.optionGroups?.getOrNull(attributeGroupIndex)
    bundleVendorItemIds = currentGroup?.attributes?.map { it.vendorItemId }
      ?.filter { it > 0 }?.toSet() ?: emptySet()

    selectedBundleParams = pageSnapshot?.buildSelectedParams()

    // 부모 Fragment의 billingPipe에서 초기 billing 데이터 사용
    val billingPayload = productAttributeFragment?.billingPipe?.value ?: return
    newUIStyle = billingPayload.newUIStyle
    productPriceView?.bindBilling(
      billingPayload.billingInfo,
      billingPayload.newUIStyle
    )
    productPriceView?.isVisible = true
  }

  // ──────────────────────────────────────────────
  // Sort
  // ──────────────────────────────────────────────

  private fun showSortBottomSheet() {
    // Builds a bottom sheet listing the first group's sort options as radio rows; tapping a row
    // applies that option and dismisses the sheet.
    val ctx = context ?: return
    val groups = attributeGroupsPipe.value ?: return
    val firstGroup = groups.firstOrNull()
    val sortOptions = firstGroup?.sortOptions ?: return

    val bottomSheet = BaseBottomSheetDialog(ctx)
    bottomSheet.setContentView(
      LayoutInflater.from(ctx).inflate(R.layout.sdp_bottom_sheet_sort_options, null)
    )
    bottomSheet.setSkipCollapsed(true)
    bottomSheet.setShowBarIcon(false)
    bottomSheet.setShowTitle(true)
    bottomSheet.setShowDivider(false)
    bottomSheet.setDimWindow(true)
    bottomSheet.setTextButtonText(null)
    bottomSheet.setNegativeText(null)
    bottomSheet.setFooterLayout(0)

    // Returns without showing the sheet if the inflated layout lacks the list.
    val recyclerView = bottomSheet.findViewById<RecyclerView>(R.id.sort_options_list) ?: return
    recyclerView.layoutManager = LinearLayoutManager(ctx)
    recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
          R.layout.sdp_item_sort_option, parent, false
        )
        return object : RecyclerView.ViewHolder(v) {}
      }

      override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val option = sortOptions[position]
        // Requires the root of the row layout to be a RadioButton; any other root throws
        // ClassCastException here.
        val radioButton = holder.itemView as RadioButton
        radioButton.text = option.name ?: ""
        radioButton.isChecked = option.selected
        ClickHookDispatcher.setOnClickListener(holder.itemView) {
          selectSortOption(option)
          bottomSheet.dismiss()
        }
      }

      override fun getItemCount() = sortOptions.size
    }

    val filterName = getFilterName()
    // Logs the name of the tab currently shown, not the sort name.
    attributeLogger.logSortFilterImpression(filterName)
    TouchHookDispatcher.showDialog(bottomSheet)
  }

  /**
   * Marks the matching option in every group, re-sorts each group's attributes in place, resends
   * the groups and rebuilds the list.
   */
  private fun selectSortOption(selectedOption: SortOptionVO) {
    attributeLogger.logSortFilterClick("bottom_sheet", selectedOption.sortId ?: "")
    val currentGroups = attributeGroupsPipe.value ?: return
    for (group in currentGroups) {
      val options = group.sortOptions ?: continue
      for (option in options) {
        // Matches by sortId, so a group with no option carrying that id ends up with nothing
        // selected.
        option.selected = option.sortId == selectedOption.sortId
      }
    }
    for (group in currentGroups) {
      val options = group.sortOptions ?: continue
      // Sorting here reorders the groups' own attribute lists, not copies.
      options.find { it.selected }?.sortId?.let { sortBy ->
        sortAttributes(group, sortBy)
      }
    }
    attributeGroupsPipe.send(currentGroups)

    refreshFilterList()
  }

  private fun sortAttributes(group: SdpAttributeVO, sortBy: String) {
    sortFilteredAttributes(group.attributes, sortBy)
  }

  /**
   * Stable in-place sort. Missing or negative values always go last, because ascending keys fall
   * back to Int.MAX_VALUE and descending keys to Int.MIN_VALUE. For example, prices 300, missing
   * and 100 sort to 100, 300, missing under PRICE_ASC and to 300, 100, missing under PRICE_DESC.
   * An unknown sortBy leaves the order unchanged.
   */
  private fun sortFilteredAttributes(attributes: MutableList<SdpAttributeDetailVO>, sortBy: String) {
    when (sortBy) {
      "POPULAR" -> attributes.sortBy { it.sortData?.popular?.takeIf { v -> v >= 0 } ?: Int.MAX_VALUE }
      "PRICE_ASC" -> attributes.sortBy { it.sortData?.price?.takeIf { v -> v >= 0 } ?: Int.MAX_VALUE }
      "PRICE_DESC" -> attributes.sortByDescending { it.sortData?.price?.takeIf { v -> v >= 0 } ?: Int.MIN_VALUE }
      "DATA_DESC" -> attributes.sortByDescending { it.sortData?.data?.takeIf { v -> v >= 0 } ?: Int.MIN_VALUE }
      else -> return
    }
  }

  private fun updateSortInfo(displayCount: Int) {
    val groups = attributeGroupsPipe.value ?: return
    val firstGroup = groups.firstOrNull()
    val sortOptions = firstGroup?.sortOptions
    if (sortOptions.isNullOrEmpty()) return
    // Shows the selected option's name, falls back to the first option's name, and then to an
    // empty string.
    val currentName = sortOptions.find { it.selected }?.name ?: sortOptions.firstOrNull()?.name ?: ""
    // The count is the number of sub-options in the tab now shown.
    sortInfoCountView?.text = getString(R.string.sdp_sort_info_count_format, displayCount)
    sortInfoCurrentView?.text = currentName
  }

  // ──────────────────────────────────────────────
  // Filter tabs / list
  // ──────────────────────────────────────────────

  private fun refreshFilterList() {
    // Copies the selected tab's attributes into a new list and applies the first group's sort to
    // that copy. The copy goes to the adapter as one synthetic group, so the groups' own order is
    // not touched here.
    val groups = attributeGroupsPipe.value ?: return
    // 현재 그룹의 서브옵션들 + 첫 그룹의 sortOptions를 단일 그룹으로 구성하여 adapter에 전달
    val currentAttrs = mutableListOf<SdpAttributeDetailVO>()
    // If selectedGroupIndex is out of range, the list is empty and the display type falls back to
    // the first group's type.
    var currentDisplayType = groups.firstOrNull()?.displayType
    var currentUseRequestDiscountApi = false

    groups.getOrNull(selectedGroupIndex)?.let { selected ->
      currentAttrs.addAll(selected.attributes)
      currentDisplayType = selected.displayType
      currentUseRequestDiscountApi = selected.isUseRequestDiscountApi
    }

    // 정렬 정보는 첫 그룹의 sortOptions를 사용
    val sortBy = groups.firstOrNull()?.sortOptions?.firstOrNull { it.selected }?.sortId
    if (sortBy != null) {
      sortFilteredAttributes(currentAttrs, sortBy)
    }

    // Passing this fragment into BundleAttributeGroups routes item clicks back to the callback
    // methods below.
    val currentGroup = SdpAttributeVO().apply {
      displayType = currentDisplayType
      isUseRequestDiscountApi = currentUseRequestDiscountApi
      attributes.addAll(currentAttrs)
    }

    // The footer shows the selected group's first filter description, which may be null.
    val footerText = groups.getOrNull(selectedGroupIndex)?.filters?.firstOrNull()?.description

    adapter.updateData(
      null,
      null,
      BundleAttributeGroups(listOf(currentGroup), this),
      BundleAttributeFooter(footerText, false)
    )
    // Needs a full refresh because the group and footer objects are replaced each time.
    adapter.notifyDataSetChanged()
    updateSortInfo(currentAttrs.size)
  }

  private fun setupFilterTabs(view: View) {
    val groups = attributeGroupsPipe.value
    if (groups.isNullOrEmpty()) return
    val fillTab = view.findViewById<FillTab>(R.id.filter_fill_tab) ?: return
    // One tab per group, labelled with the joined text of that group's first filter name.
    val tabItems = groups.mapIndexed { index, group ->
      val label = SpannedUtil.joinText(group.filters?.firstOrNull()?.name).toString()
      createFilterFillTabItem(label, index == selectedTabIndex)
    }
    fillTab.setData(tabItems)
    fillTab.setSelectedTabPosition(selectedTabIndex)

    // The impression log gets all tab labels joined with commas.
    val tabNames = tabItems.joinToString(",") { it.name.toString() }
    attributeLogger.logTabFilterImpression(tabNames)

    // Only a change of selection rebuilds the list; tapping the current tab again does nothing.
    ClickHookDispatcher.addOnTabSelectedListener(fillTab, object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
          selectedGroupIndex = it.position
          refreshFilterList()

          // 필터 서브옵션 탭 클릭 로그
          val tabName = tabItems.getOrNull(it.position)?.name.toString()
          // If the position has no matching item, the logged name is the string "null".
          attributeLogger.logTabFilterClick(tabName)
        }
      }
      override fun onTabUnselected(tab: TabLayout.Tab?) {}
      override fun onTabReselected(tab: TabLayout.Tab?) {}
    })
  }

  /**
   * Builds a FillTab item with a label and selected flag only, with no icons and no tint.
   */
  private fun createFilterFillTabItem(name: String, isSelected: Boolean) = object : FillTabItem {
    override fun getName() = name
    override fun isSelected() = isSelected
    override fun getRightIcon(): String? = null
    override fun getLeftIcon(): String? = null
    override fun getLeftIconType() = FillTab.IconType.NONE
    override fun isUsingImageTint() = false
  }

  // ──────────────────────────────────────────────
  // Confirm / back
  // ──────────────────────────────────────────────

  private fun setupConfirmButton(view: View) {
    view.findViewById<TextView>(R.id.text_confirm).setText(R.string.description_complete)
    ClickHookDispatcher.setOnClickListener(view.findViewById(R.id.layout_confirm)) { v ->
      val detail = selectedDetail ?: return@setOnClickListener
      val vendorItemId = detail.vendorItemId
      // Writes back only when the pick differs from the item selected on open and has a positive
      // id. Opening on 10 and picking 20 reorders the snapshot and notifies the parent; picking 10
      // again only logs and closes.
      if (selectedVendorItemId != vendorItemId && vendorItemId > 0) {
        pageSnapshot?.selectAndReorder(
          attributePages,
          attributePageIndex,
          attributeGroupIndex,
          vendorItemId,
          summaryCount
        )
        // Gives the parent the id selected on open together with the new detail.
        productAttributeFragment?.onDetailAttributeChanged(
          selectedVendorItemId,
          detail,
          attributePages,
          attributeGroupIndex,
          useRequestDiscountApi
        )
      }
      // 서브옵션 확장 필터 페이지 확인 클릭 로그
      attributeLogger.logFilterPageConfirmClick()
      ImplicitLoggingUtil.logImplicitClick(v, arrayOf(), "SEE_ALL_CONFIRM")
      // Closes the page after any write-back, whether or not the selection changed.
      activity?.onBackPressed()
    }
  }

  private fun getFilterName(): String {
    val groups = attributeGroupsPipe.value ?: return ""
    val group = groups.getOrNull(selectedGroupIndex) ?: return ""
    // Returns an empty string when there are no groups, the index is out of range or the group has
    // no name.
    return SpannedUtil.joinText(group.filters?.firstOrNull()?.name)?.toString() ?: ""
  }

  // ──────────────────────────────────────────────
  // Callbacks
  // ──────────────────────────────────────────────

  override fun onOptionInfoClicked(scheme: String) {
    // Option-info clicks are delegated to the parent fragment.
    productAttributeFragment?.onOptionInfoClicked(scheme)
  }

  /**
   * See-more clicks have no effect on this page.
   */
  override fun onGroupSeeMoreClicked(type: Int, title: String, adapterPosition: Int) {
  }

  /**
   * Reached from the adapter when a sub-option is tapped. It stores the pick, marks it across all
   * groups through the snapshot, logs it, rebuilds the list and requests a preview price, but it
   * does not confirm anything.
   */
  override fun onDetailAttributeChanged(
    vendorItemId: Long,
    currentDetailVO: SdpAttributeDetailVO,
    attributePages: List<AttributePageVO>?,
    attributeGroupIndex: Int,
    useRequestDiscountApi: Boolean
  ) {
    this.selectedDetail = currentDetailVO
    this.useRequestDiscountApi = useRequestDiscountApi

    attributeGroupsPipe.value?.let { groups ->
      pageSnapshot?.selectVendorItem(groups, selectedDetail?.vendorItemId ?: 0L)
      attributeGroupsPipe.send(groups)
    }

    // 상품 선택 로그
    attributeLogger.logAttributeItemClick(currentDetailVO)

    // UI 갱신
    refreshFilterList()

    // 가격 미리보기 로드
    loadPreviewPrice()
  }

  override fun onDataDetailClicked(dataDetailScheme: String, actionInfo: ActionInfo) {
    // Data-detail clicks are delegated to the parent fragment.
    productAttributeFragment?.onDataDetailClicked(dataDetailScheme, actionInfo)
  }

  /**
   * Replaces every param whose id belongs to the option group with the picked id, keeping quantity
   * and typeId. For example, params (10, qty 1) and (99, qty 1) with group ids {10, 11} and a pick
   * of 11 become (11, qty 1) and (99, qty 1).
   */
  private fun loadPreviewPrice() {
    val detail = selectedDetail ?: return
    val selectedVendorItemId = detail.vendorItemId
    // Non-positive ids never trigger a request.
    if (selectedVendorItemId <= 0) return

    val params = selectedBundleParams ?: return

    // 번들 속성 vendorItemId만 선택된 vendorItemId로 교체
    val updatedParams = params.map { param ->
      if (param.vendorItemId in bundleVendorItemIds) {
        SelectedBundleParams(
          vendorItemId = selectedVendorItemId,
          quantity = param.quantity,
          typeId = param.typeId
        )
      } else {
        param
      }
    }
    // Stored because the swapped-in id also belongs to the group, so the next pick replaces it
    // again.
    selectedBundleParams = updatedParams

    val clickUrlPattern = attributePages?.getOrNull(attributePageIndex)?.clickUrlPattern
    // No request is made when the provider returns no URL.
    val pageScheme = urlProvider.getBundlePriceUrl(clickUrlPattern, updatedParams) ?: return

    val bundleInfo = attributePages?.getOrNull(attributePageIndex)?.bundleInfo
    val bundleInfoPayload = bundleInfo?.let { BundleInfoPayload(it) }

    // Disposes the previous request so a slower, older response cannot overwrite the newer price.
    billingDisposable?.dispose()
    // Errors are ignored, and the price view keeps the last billing it showed.
    billingDisposable = getBundleBillingUseCase.execute(pageScheme, bundleInfoPayload)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({ response ->
        productPriceView?.bindBilling(
          response.billingInfo,
          newUIStyle
        )
        productPriceView?.isVisible = true
      }, {})
  }

  override fun onBackPressed(): Boolean {
    // Always returns false, leaving every back press to the host.
    return false
  }

  override fun onResume() {
    super.onResume()
    // Logs a page view on every resume, returns from the background included.
    attributeLogger.logFilterPageView()
  }

  override fun onDestroyView() {
    // Cancels any pending preview so its callback cannot bind to a destroyed view.
    billingDisposable?.dispose()
    billingDisposable = null
    productPriceView = null
    contentView = null
    super.onDestroyView()
  }

  companion object {
    /**
     * The argument keys must match those read by readArguments and setupTitleBar. A null
     * attributeFragmentTag makes readArguments fall back to the parent class's name.
     */
    fun newInstance(
      productId: Long,
      itemId: Long,
      vendorItemId: Long,
      summaryCnt: Int,
      title: String,
      attributePageIndex: Int,
      attributeGroupIndex: Int,
      attributeFragmentTag: String?,
      data: BundleAttributeLogData?
    ) = BundleAttributeFilterTabPagerV2Fragment().also {
      it.arguments = Bundle().apply {
        putLong("ARGUMENT_PRODUCT_ID", productId)
        putLong("ARGUMENT_ITEM_ID", itemId)
        putLong("ARGUMENT_VENDOR_ITEM_ID", vendorItemId)
        putInt("ARGUMENT_SUMMARY_CNT", summaryCnt)
        putString("ARGUMENT_TITLE", title)
        putInt("ARGUMENT_ATTRIBUTE_PAGE_INDEX", attributePageIndex)
        putInt("ARGUMENT_ATTRIBUTE_GROUP_INDEX", attributeGroupIndex)
        putString("ARGUMENT_ATTRIBUTE_FRAGMENT_TAG", attributeFragmentTag)
        putParcelable("ARGUMENT_LOG_DATA", data)
      }
    }
  }
}
