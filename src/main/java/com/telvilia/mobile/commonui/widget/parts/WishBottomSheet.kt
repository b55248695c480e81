/*
 * View for the wish bottom sheet, which shows one modular widget below a header with a dismiss
 * image. Setup must go in order: initWidgetFactory builds the factory around the given
 * ActionHandleService, so the widget's actions go to the caller. Only after that can renderWidget
 * bind the entity into the wishFSPWidget slot. setDismissActions wires the header's close image to
 * callbacks supplied by the owning dialog.
 */
package com.telvilia.mobile.commonui.widget.parts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.databinding.BottomSheetDialogHeaderBinding
import com.telvilia.mobile.commonui.databinding.LayoutWishBottomSheetBinding
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import dagger.hilt.android.EntryPointAccessors

class WishBottomSheet @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Assigned only in initWidgetFactory; calling renderWidget first throws because this lateinit
     * is still unset.
     */
    private lateinit var modularWidgetFactory: ModularWidgetFactory

    private val binding: LayoutWishBottomSheetBinding =
        LayoutWishBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var goToWishListListener: () -> Unit

    /**
     * Binds the included header's root lazily, on first use by setDismissActions.
     */
    private val bottomSheetDialogHeader: BottomSheetDialogHeaderBinding by lazy {
        BottomSheetDialogHeaderBinding.bind(binding.header.getRoot())
    }

    fun renderWidget(modularWidgetEntity: ModularWidgetEntity) {
        modularWidgetFactory.bind(binding.wishFSPWidget, modularWidgetEntity)
    }

    /**
     * On a tap, dismiss runs before trackImpression, so the tracking callback runs after the
     * dismiss request.
     */
    fun setDismissActions(dismiss: () -> Unit, trackImpression: () -> Unit) {
        ClickHookDispatcher.setOnClickListener(bottomSheetDialogHeader.imageDismissBottomSheet) {
            dismiss()
            trackImpression()
        }
    }

    /**
     * Each call makes a new provider and factory, replacing any earlier factory.
     */
    fun initWidgetFactory(actionHandleService: ActionHandleService) {
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            CommonUiModuleEntryPoint::class.java
        )

        // The supplied actionHandleService goes into the provider, so actions fired by the
        // rendered widget reach the caller's handler.
        val dependenciesProvider = DependenciesProviderImpl(
            entryPoint.getCommonGsonProvider(),
            actionHandleService = actionHandleService
        )
        modularWidgetFactory = ModularWidgetFactory(
            dependenciesProvider,
            this.getOrCreateLifecycleOwner()
        )
    }
}
