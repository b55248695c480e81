/*
 * Inflates the shared bottom sheet layout into this view, attaches its header binding and keeps
 * the header's dismiss image. A widget factory is built lazily from a JSON provider, which comes
 * from the application's Hilt entry point, and from a lifecycle owner that belongs to this view.
 */
package com.telvilia.mobile.commonui.widget.parts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint
import com.telvilia.mobile.commonui.databinding.BottomSheetDialogHeaderBinding
import com.telvilia.mobile.commonui.databinding.CommonBottomSheetBinding
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory
import dagger.hilt.android.EntryPointAccessors

class SearchCommonBottomSheet @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Passing this as parent with attach set to true adds the inflated layout as this view's own
     * children.
     */
    private val binding = CommonBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The header is an included layout, so its binding is made by binding the included root, not
     * by inflating again.
     */
    private val headerBinding = BottomSheetDialogHeaderBinding.bind(binding.header.root)
    private val dismissImage = headerBinding.imageDismissBottomSheet

    /**
     * Lazy, so the application entry point is only looked up on first access, not while the view
     * is constructed.
     */
    private val dependenciesProvider by lazy {
        DependenciesProviderImpl(
            EntryPointAccessors.fromApplication(
                context, CommonUiModuleEntryPoint::class.java
            ).getCommonGsonProvider()
        )
    }

    /**
     * Built on first access; it needs both the provider above and a lifecycle owner tied to this
     * view.
     */
    private val modularWidgetFactory by lazy {
        ModularWidgetFactory(
            dependenciesProvider,
            this.getOrCreateLifecycleOwner()
        )
    }
}
