/*
 * An Android view that hosts the discount-rate component. It creates one
 * DiscountRateComponentDelegate bound to itself and a DiscountRateComponent wrapping it, and
 * exposes them as delegate and component. When it is inflated with XML attributes, initView reads
 * enabled, size and text, builds a state through DiscountRateAnatomy.buildDiscountRate, merges the
 * layout attributes into that state's styles and assigns the result to the component. Theme
 * changes go through Themeable, and onBindDefaultToken hands the current state back to the
 * component.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.discountrate

import android.content.Context
import android.os.Trace
import android.util.AttributeSet
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentAttributes
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.parseLayoutAttributes
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.platform.rds.token.foundation.Themeable
import com.telvilia.mobile.platform.rds.token.foundation.TokenDelegateForForceRebindChildren

class DiscountRateComponentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComponentView<DiscountRateState>(context, attributeSet, defStyleAttr), Themeable {

    /**
     * Property initializers run in declaration order before the init block. The delegate therefore
     * exists before the component that wraps it, and both exist before initView assigns a state.
     */
    private val discountRateDelegate = DiscountRateComponentDelegate(this)
    private val discountRateComponent = DiscountRateComponent(discountRateDelegate)
    override val tokenDelegate: TokenDelegateForForceRebindChildren<DiscountRateComponentView> =
        TokenDelegateForForceRebindChildren(this, true)

    override val delegate: ComponentDelegate<DiscountRateState> get() = discountRateDelegate
    override val component: DiscountRateComponent = discountRateComponent

    /**
     * When the view is built in code without attributes, initView is skipped and no state is set
     * here.
     */
    init {
        if (attributeSet != null) {
            initView(attributeSet)
        }
    }

    // XML 속성으로부터 상태와 레이아웃 스타일을 만든다.
    private fun initView(attrs: AttributeSet) {
        try {
            if (isTracingEnabled()) {
                Trace.beginSection("DiscountRateComponentView#initView")
            }
            // The typed array is recycled in the inner finally, even if reading or parsing throws.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiscountRateComponentView)
            try {
                val isEnabled = typedArray.getBoolean(R.styleable.DiscountRateComponentView_android_enabled, true)
                // The size attribute is an index into Size.values(), and -1 means it is absent.
                // Example: 0 selects Size.values()[0], while a missing attribute falls back to
                // Size.MEDIUM.
                val sizeAttrValue = typedArray.getInt(R.styleable.DiscountRateComponentView_rds_discount_rate_size, -1)
                val size = if (sizeAttrValue >= 0) Size.values().get(sizeAttrValue) else Size.MEDIUM
                // A missing text attribute becomes an empty CharSequence, so label text coming
                // from XML is never null.
                val content = typedArray.getText(R.styleable.DiscountRateComponentView_rds_discount_rate_text) ?: ""

                val discountRateState = DiscountRateAnatomy.buildDiscountRate(size, content, isEnabled)
                // The builder starts from the anatomy's styles, which hold the minimum height from
                // createStyles, as its ancestor styles. The XML width, height, visibility, margins
                // and paddings are then parsed on top of them.
                val styles = DiscountRateStyleBuilder(discountRateState.styles)
                    .parseLayoutAttributes(
                        context, typedArray, ComponentAttributes(
                            R.styleable.DiscountRateComponentView_android_layout_width,
                            R.styleable.DiscountRateComponentView_android_layout_height,
                            R.styleable.DiscountRateComponentView_android_visibility,
                            R.styleable.DiscountRateComponentView_android_layout_margin,
                            R.styleable.DiscountRateComponentView_android_layout_marginLeft,
                            R.styleable.DiscountRateComponentView_android_layout_marginTop,
                            R.styleable.DiscountRateComponentView_android_layout_marginRight,
                            R.styleable.DiscountRateComponentView_android_layout_marginBottom,
                            R.styleable.DiscountRateComponentView_android_padding,
                            R.styleable.DiscountRateComponentView_android_paddingLeft,
                            R.styleable.DiscountRateComponentView_android_paddingTop,
                            R.styleable.DiscountRateComponentView_android_paddingRight,
                            R.styleable.DiscountRateComponentView_android_paddingBottom,
                            R.styleable.DiscountRateComponentView_android_layout_marginStart,
                            R.styleable.DiscountRateComponentView_android_layout_marginEnd,
                            R.styleable.DiscountRateComponentView_android_paddingStart,
                            R.styleable.DiscountRateComponentView_android_paddingEnd
                        )
                    )
                    .build()

                // Only styles are replaced. The label state, tail image state, size and enabled
                // flag come from the anatomy unchanged.
                this.component.state = discountRateState.copy(styles = styles)
            } finally {
                typedArray.recycle()
            }
        } finally {
            if (isTracingEnabled()) {
                Trace.endSection()
            }
        }
    }

    /**
     * [Themeable] 의 기본 구현으로 테마를 적용한다.
     *
     * @param theme 사용된 Theme
     */
    override fun applyTheme(theme: Theme?) {
        // The qualified super call selects Themeable's implementation of applyTheme.
        super<Themeable>.applyTheme(theme)
    }

    override fun onBindDefaultToken() {
        // This reassigns the unchanged state through the component's state setter, so whatever
        // that setter does on assignment runs again. The safe call only matters if this method
        // runs before component is initialized, while the superclass is still being constructed.
        this.component?.let {
            it.state = it.state
        }
    }
}
