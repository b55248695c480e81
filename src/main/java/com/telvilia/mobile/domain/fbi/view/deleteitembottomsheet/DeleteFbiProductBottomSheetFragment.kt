/*
 * Shows a bottom sheet that asks the user to confirm deleting one product. It has a header with a
 * close icon and a product summary, and a footer built from layout data whose delete button
 * reports back. newInstance packs the footer, product summary and delete parameters into
 * arguments, and onCreate reads them into fields. onCreateView then builds the header and footer
 * into one lazily inflated binding, and onViewCreated expands the sheet and makes outside taps
 * dismiss it. The delete button publishes the delete parameters as a fragment result under
 * RESULT_FRAGMENT_KEY and closes the sheet, so the deletion itself is left to whoever listens for
 * that key.
 */
package com.telvilia.mobile.domain.fbi.view.deleteitembottomsheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlexBoxDynamicViewItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.product.displayitem.BrandInfoVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.search.bottomsheet.CommonBottomSheetHeaderVO
import com.telvilia.mobile.common.dto.uwidget.copyWithoutClientData
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.BottomSheetHeaderProductUnitVO
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.BottomSheetHeaderProductUnitView
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findBottomSheetLayout
import com.telvilia.mobile.commonui.fragment.commonbottomsheet.findTouchOutsideView
import com.telvilia.mobile.commonui.widget.commonlist.header.BottomSheetNavigationHeaderView
import com.telvilia.mobile.domain.fbi.R
import com.telvilia.mobile.domain.fbi.databinding.FragmentDeleteFbiItemBottomSheetBinding
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.dynamiclayout.applyDataModel
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class DeleteFbiProductBottomSheetFragment : Hilt_DeleteFbiProductBottomSheetFragment() {

    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    /**
     * These fields are filled only by readArguments in onCreate, so they are set before
     * onCreateView builds the header; each stays null when its argument is missing.
     */
    private var productUnit: BottomSheetHeaderProductUnitVO? = null
    private var headerView: BottomSheetNavigationHeaderView? = null
    private var productUniqueId: String? = null
    private var productDeleteUrl: String? = null
    private var productDeleteData: HashMap<String, Any>? = null

    /**
     * The binding is inflated once, on first access, with no parent, so getBinding and
     * onCreateView return the same view tree for this fragment instance.
     */
    private val bindingLazy by lazy { inflateBinding() }

    private val onProductUnitClick: (BottomSheetHeaderProductUnitVO, View) -> Unit = { vo, view ->
        openProductDetail(vo, view)
    }

    private val onHeaderCloseClick: () -> Unit = {
        dismissSheet()
    }

    /**
     * 푸터에 상품 삭제 버튼을 그리고,
     * 상품 삭제 버튼에 대한 onClick 이벤트를 생성하여 이벤트 발생시 RequestKey 에 데이터를 포함
     */
    override fun onFooterReady() {
        // footer is inherited rather than declared here. When it is null, no footer is drawn; when
        // it is not a FlexBoxDynamicViewItemVO holding a FlexBoxVO, the casts throw
        // ClassCastException.
        footer?.let { footer ->
            val flexBoxLayout = FlexboxLayout(context)
            (footer as FlexBoxDynamicViewItemVO).also {
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Only the entry keyed DELETE_FBI_PRODUCT_BUTTON gets a listener from this
                // fragment.
                flexBoxLayout.applyDataModel(
                    vo = it.data as FlexBoxVO,
                    clickListeners = mapOf(
                        DELETE_FBI_PRODUCT_BUTTON to OnClickListener { view, vo -> onDeleteButtonClick(view, vo) }
                    )
                )
                binding.llFooterContainer.addView(flexBoxLayout, params)
            }
        }
    }

    /**
     * Missing arguments do not fail here: the URL becomes an empty string, the data becomes an
     * empty map, and the unique id may be null. The result is set before dismiss, so the
     * parameters are published even though the sheet closes right away.
     */
    private fun onDeleteButtonClick(view: View, vo: ActionVO): Boolean {
        setFragmentResult(
            RESULT_FRAGMENT_KEY,
            bundleOf(
                PRODUCT_DELETE_URL to (productDeleteUrl ?: ""),
                PRODUCT_DELETE_DATA to (productDeleteData ?: emptyMap<String, Any>()),
                PRODUCT_UNIQUE_ID to productUniqueId
            )
        )
        dismiss()
        return true
    }

    private fun onBrandInfoClick(brandInfo: BrandInfoVO) {
        // 삭제 바텀시트에서 브랜드 정보 클릭의 경우 아무 동작도 하지 않음.
    }

    private fun setCloseClickListener() {
        // Tapping the area outside the sheet closes it; the click is registered through
        // ClickHookDispatcher rather than directly on the view.
        ClickHookDispatcher.setOnClickListener(findTouchOutsideView(this)) { view ->
            onCloseClick(view)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The header gets a transparent background, and its end icon closes the sheet; title and icon
     * come from the passed VO.
     */
    private fun createNavigationHeader(commonBottomSheetHeaderVO: CommonBottomSheetHeaderVO): BottomSheetNavigationHeaderView {
        val context = requireContext()
        val bottomSheetNavigationHeaderView = BottomSheetNavigationHeaderView(context)
        bottomSheetNavigationHeaderView.bind(commonBottomSheetHeaderVO)

        bottomSheetNavigationHeaderView.setBackgroundColor(Color.TRANSPARENT)
        bottomSheetNavigationHeaderView.setEndIconOnClick(onHeaderCloseClick)

        return bottomSheetNavigationHeaderView
    }

    private fun readArguments() {
        arguments?.let { bundle ->
            productUnit = bundle.getSerializable(PRODUCT_UNIT) as? BottomSheetHeaderProductUnitVO
            // Strings that newInstance stored with putSerializable still read back through
            // getString, because the stored objects are Strings.
            productUniqueId = bundle.getString(PRODUCT_UNIQUE_ID)
            productDeleteUrl = bundle.getString(PRODUCT_DELETE_URL)
            // This is an unchecked cast: a missing value gives null, while a stored value that is
            // not a HashMap throws ClassCastException.
            @Suppress("UNCHECKED_CAST")
            productDeleteData = bundle.getSerializable(PRODUCT_DELETE_DATA) as HashMap<String, Any>?
        }
    }

    private fun dismissSheet() {
        dismiss()
    }

    /**
     * Only ProductVitaminEntity products open a detail page; for other entity types the tap does
     * nothing. Before navigating, the delivery badge on the shared entity is replaced in place
     * with a copy made by copyWithoutClientData.
     */
    private fun openProductDetail(vo: BottomSheetHeaderProductUnitVO, view: View) {
        (vo.productBaseEntity as? ProductVitaminEntity)?.also {
            if (it.sduiDeliveryBadge != null) {
                it.sduiDeliveryBadge = it.sduiDeliveryBadge?.copyWithoutClientData()
            }
            globalDispatcher.moveToDetail(requireContext(), it, null, vo.sourceType)
        }

    }

    /**
     * Nullable nested fields are mapped straight through, so a missing thumbnail, pricing unit or
     * display item leaves the matching field null. It uses no fragment state, which lets
     * newInstance call it on an instance whose arguments are not attached yet.
     */
    fun toProductUnitVO(productUnitDataVO: ProductUnitDataVO): BottomSheetHeaderProductUnitVO = BottomSheetHeaderProductUnitVO(
        imageUrl = productUnitDataVO.thumbnailImage?.url,
        title = productUnitDataVO.title,
        salesPrice = productUnitDataVO.pricingUnitVO?.salesPrice,
        deliveryBadgeIconUrl = productUnitDataVO.pricingUnitVO?.deliveryBadgeIconUrl,
        productBaseEntity = productUnitDataVO.productBaseEntity,
        displayItemAdditionalDiscountBadge = productUnitDataVO.displayItem?.pricingDiscountBadgeInfo,
        displayItemBrandInfo = productUnitDataVO.displayItem?.brandInfoFlexBox
    )

    private fun inflateBinding(): FragmentDeleteFbiItemBottomSheetBinding =
        FragmentDeleteFbiItemBottomSheetBinding.inflate(LayoutInflater.from(context), null, false)

    override fun getBinding(): FragmentDeleteFbiItemBottomSheetBinding = bindingLazy

    override fun onHeaderReady() {
        val closeClickIcon = ImageVO().apply {
            iconUrl = "http://images.cdn.example/image/rds/icon/hdpi/ic_close_outline.png"
            width = 14
            height = 14
        }
        // The navigation header has no title; its only content is the 14 by 14 close icon set as
        // the end icon.
        headerView = createNavigationHeader(
            CommonBottomSheetHeaderVO(
                title = null,
                titleTextColor = null,
                endIcon = closeClickIcon
            )
        )
        val viewItemLayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val headerProductUnitView = BottomSheetHeaderProductUnitView(requireContext())
        // When no product unit argument was given, the product view is still added to the header,
        // but it is left unbound.
        productUnit?.also { productUnit ->
            headerProductUnitView.bind(productUnit, onProductUnitClick, ::onBrandInfoClick)
        }
        // The navigation header is added before the product summary, so it comes first in the
        // container.
        binding.llHeaderContainer.apply {
            addView(headerView, viewItemLayoutParams)
            addView(headerProductUnitView, viewItemLayoutParams)
        }
    }

    override fun getTheme() = R.style.RoundedBottomSheetStyle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    /**
     * Header and footer are built here, which relies on readArguments having already run in
     * onCreate.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root.also {
            onHeaderReady()
            onFooterReady()
        }
    }

    /**
     * The behavior is set only if the sheet layout is found. expandAndLock also runs from
     * onBehaviorReady, so the sheet is expanded both when the view is created and when the
     * behavior becomes ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        findBottomSheetLayout(this)?.also { layout ->
            bottomSheetBehavior = BottomSheetBehavior.from(layout)
        }
        expandAndLock()
        setCloseClickListener()
    }

    override fun onBehaviorReady() {
        expandAndLock()
    }

    internal companion object {
        const val TAG = "deleteFbiProductBottomSheetFragment"
        /**
         * onDeleteButtonClick publishes PRODUCT_DELETE_URL, PRODUCT_DELETE_DATA and
         * PRODUCT_UNIQUE_ID under this key, so a result listener must register with the same
         * string.
         */
        const val RESULT_FRAGMENT_KEY = "deleteFbiProductKey"
        const val DELETE_FBI_PRODUCT_BUTTON = "deleteFbiProductButton"

        /**
         * Product 삭제를 위한 데이터 파라미터 KEY
         * [PRODUCT_UNIQUE_ID]: 상품 삭제를 위해 필요한 파라미터
         * [PRODUCT_DELETE_URL]: 상품 삭제를 위해 호출할 URI
         * [PRODUCT_DELETE_DATA]: 상품 삭제를 위해 전달할 데이터
         */
        const val PRODUCT_UNIQUE_ID = "productUniqueId"
        const val PRODUCT_DELETE_URL = "productDeleteUrl"
        const val PRODUCT_DELETE_DATA = "productDeleteData"

        /**
         * 상품에 대한 간단한 정보를 띄우기 위한 데이터 파라미터 KEY
         */
        const val PRODUCT_UNIT = "productUnit"

        /**
         * fbi 모듈의 상품 삭제 bottomsheet 를 생성합니다.
         *
         * Parameters:
         *
         * [data] BottomSheet 데이터. footer 가 사용됩니다.
         *
         * [productUnitDataVO] Productunit, 상품 제목과 이미지등이 포함됩니다.
         *
         * [productUniqueId] 상품 삭제를 위해 필요한 데이터
         *
         * [productDeleteUrl] 상품 삭제를 위해 호출할 URI
         *
         * [productDeleteData] 상품 삭제를 위해 전달될 데이터
         */
        fun newInstance(
            data: OpenBottomSheetVO,
            productUnitDataVO: ProductUnitDataVO,
            productUniqueId: String,
            productDeleteUrl: String,
            productDeleteData: HashMap<String, Any>
        ): DeleteFbiProductBottomSheetFragment {
            // Despite its name, args is the fragment itself; toProductUnitVO is called on it
            // before its arguments are attached.
            val args = DeleteFbiProductBottomSheetFragment()

            // productEntity 의 Sdui DeliveryBadge 를 복사본으로 교체
            val productBaseEntity = productUnitDataVO.productBaseEntity
            // This replaces the badge on the caller's entity object rather than on a copy of the
            // entity, so the caller also sees the badge without client data.
            if (productBaseEntity is ProductVitaminEntity) {
                if (productBaseEntity.sduiDeliveryBadge != null) {
                    productBaseEntity.sduiDeliveryBadge = productBaseEntity.sduiDeliveryBadge?.copyWithoutClientData()
                }
            }
            // The footer is stored under the literal key "FOOTER", which is not one of this
            // companion's constants. The strings are stored with putSerializable and read back
            // with getString.
            val bundle = Bundle().apply {
                putSerializable("FOOTER", data.footer)
                putSerializable(PRODUCT_UNIT, args.toProductUnitVO(productUnitDataVO))
                putSerializable(PRODUCT_UNIQUE_ID, productUniqueId)
                putSerializable(PRODUCT_DELETE_URL, productDeleteUrl)
                putSerializable(PRODUCT_DELETE_DATA, productDeleteData)
            }
            args.arguments = bundle

            return args
        }
    }
}
