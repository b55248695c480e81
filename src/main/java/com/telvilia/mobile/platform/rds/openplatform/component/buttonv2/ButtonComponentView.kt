/*
 * Builds a button view whose look comes from a ButtonState held by a ButtonComponent, with this
 * view acting as host for that component's delegate. At construction, XML attributes are read once
 * from a TypedArray: appearance, size and color ordinals, label text, icons and two flags select
 * either an icon-button or a regular-button state from ButtonAnatomy. The same array then feeds
 * layout width, height, visibility, margins and paddings into a ButtonStyleBuilder, and the built
 * styles replace those of the new state before it is assigned to the component. Two attribute
 * parsers are handed to the library feature control, and they differ in how icons are read.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.buttonv2

import android.content.Context
import android.os.Trace
import android.util.AttributeSet
import android.util.TypedValue
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentAttributes
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.LocalImage
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.parseLayoutAttributes
import com.telvilia.mobile.platform.rds.openplatform.internal.tracing.isTracingEnabled
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.platform.rds.token.foundation.Themeable
import com.telvilia.mobile.platform.rds.token.foundation.TokenDelegateForForceRebindChildren
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider

class ButtonComponentView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ComponentView<ButtonState>(context, attrs, defStyleAttr), Themeable {

  /**
   * Declared before buttonComponent and before the init block because Kotlin runs property
   * initializers and init blocks in declaration order: the component needs this delegate when it
   * is built, and the init block needs the component before it can assign a state.
   */
  private val componentDelegate = ButtonComponentDelegate(this)
  private val buttonComponent = ButtonComponent(componentDelegate)
  override val tokenDelegate: TokenDelegateForForceRebindChildren<ButtonComponentView> =
    TokenDelegateForForceRebindChildren(this, true)

  /**
   * Returns the same delegate instance the component was constructed with, so the base class and
   * the component share one delegate.
   */
  override val delegate: ComponentDelegate<ButtonState>
    get() = componentDelegate

  override val component: ButtonComponent = buttonComponent

  init {
    // The feature control receives two lambdas, one calling applyAttributes and one calling
    // applyLegacyAttributes. Both do nothing when attrs is null, so a view created in code without
    // XML never has its component state set here.
    RdsLibraryFeatureControlProvider.control.run(
      "RDS-5064",
      { attrs?.also { applyAttributes(it) } },
      { attrs?.also { applyLegacyAttributes(it) } }
    )
  }

  /**
   * Differs from applyAttributes only in how images are read. It uses TypedArray.getValue, which
   * fills a TypedValue and returns whether the attribute is present, and it takes the icon-button
   * image from rds_button_icon instead of the start icon.
   */
  private fun applyLegacyAttributes(attrs: AttributeSet) {
    try {
      // Tracing is checked before beginSection and again before endSection, so the section is
      // opened and closed only when tracing is on.
      if (isTracingEnabled()) {
        Trace.beginSection("ButtonComponentView#initView")
      }
      // The returned TypedArray must be recycled, which the inner finally does even if parsing
      // throws.
      val array = context.obtainStyledAttributes(attrs, R.styleable.ButtonComponentView)
      try {
        with(array) {
          val enabled = getBoolean(R.styleable.ButtonComponentView_android_enabled, true)
          // Enum attributes are stored as ordinals. A missing attribute returns the -1 default,
          // which takeIf turns into null and the elvis turns into FILLED; a stored 1 becomes
          // values()[1], the second declared constant.
          val appearance = getInt(R.styleable.ButtonComponentView_rds_button_appearance, -1)
            .takeIf { it >= 0 }
            ?.let { ButtonAnatomy.Appearance.values()[it] }
            ?: ButtonAnatomy.Appearance.FILLED
          val size = getInt(R.styleable.ButtonComponentView_rds_button_size, -1)
            .takeIf { it >= 0 }
            ?.let { Size.values()[it] }
            ?: Size.MEDIUM
          val color = getInt(R.styleable.ButtonComponentView_rds_button_color, -1)
            .takeIf { it >= 0 }
            ?.let { ButtonAnatomy.Color.values()[it] }
            ?: ButtonAnatomy.Color.BLUE
          // A missing label becomes an empty string, so the button builder always gets non-null
          // text.
          val labelText = getText(R.styleable.ButtonComponentView_rds_button_text) ?: ""
          val startImageHolder = TypedValue()
          // The boolean result, not the TypedValue, decides whether an image exists. resourceId is
          // read only when it is true.
          val hasStartImage = getValue(R.styleable.ButtonComponentView_rds_button_startIcon, startImageHolder)
          val endImageHolder = TypedValue()
          val hasEndImage = getValue(R.styleable.ButtonComponentView_rds_button_endIcon, endImageHolder)
          val imageHolder = TypedValue()
          val hasImage = getValue(R.styleable.ButtonComponentView_rds_button_icon, imageHolder)
          val supportFontScale = getBoolean(R.styleable.ButtonComponentView_rds_button_support_font_scale, false)

          // Icon buttons get only the single icon image, while regular buttons get text and start
          // and end images, plus the font-scale flag passed as isTextButton.
          val buttonState = if (ButtonAnatomy.isIconButton(appearance)) {
            ButtonAnatomy.buildIconButton(
              context = context,
              appearance = appearance,
              size = size,
              color = color,
              iconImage = if (hasImage) LocalImage(imageHolder.resourceId) else null,
              isToggleButton = enabled
            )
          } else {
            ButtonAnatomy.buildButton(
              context = context,
              appearance = appearance,
              size = size,
              color = color,
              text = labelText,
              startImage = if (hasStartImage) LocalImage(startImageHolder.resourceId) else null,
              endImage = if (hasEndImage) LocalImage(endImageHolder.resourceId) else null,
              isToggleButton = enabled,
              isTextButton = supportFontScale
            )
          }

          // Inside with(array), this is the TypedArray, so the layout attributes are read from the
          // same array as the button attributes. The styleable indices tell the parser which slots
          // hold width, height, visibility and each margin and padding, starting from the styles
          // the anatomy builder produced.
          val styles = ButtonStyleBuilder(buttonState.styles).parseLayoutAttributes(
            context,
            this,
            ComponentAttributes(
              width = R.styleable.ButtonComponentView_android_layout_width,
              height = R.styleable.ButtonComponentView_android_layout_height,
              visibility = R.styleable.ButtonComponentView_android_visibility,
              margin = R.styleable.ButtonComponentView_android_layout_margin,
              marginLeft = R.styleable.ButtonComponentView_android_layout_marginLeft,
              marginTop = R.styleable.ButtonComponentView_android_layout_marginTop,
              marginRight = R.styleable.ButtonComponentView_android_layout_marginRight,
              marginBottom = R.styleable.ButtonComponentView_android_layout_marginBottom,
              padding = R.styleable.ButtonComponentView_android_padding,
              paddingLeft = R.styleable.ButtonComponentView_android_paddingLeft,
              paddingTop = R.styleable.ButtonComponentView_android_paddingTop,
              paddingRight = R.styleable.ButtonComponentView_android_paddingRight,
              paddingBottom = R.styleable.ButtonComponentView_android_paddingBottom,
              marginStart = R.styleable.ButtonComponentView_android_layout_marginStart,
              marginEnd = R.styleable.ButtonComponentView_android_layout_marginEnd,
              paddingStart = R.styleable.ButtonComponentView_android_paddingStart,
              paddingEnd = R.styleable.ButtonComponentView_android_paddingEnd
            )
          ).build()

          // copy keeps every other field of the built state and swaps in the styles that now
          // include the layout attributes, and only then assigns the state to the component.
          component.state = buttonState.copy(
            styles = styles,
          )
        }
      } finally {
        // Recycled inside the outer try, so the trace section is still closed afterwards even if
        // recycle is reached by an exception.
        array.recycle()
      }
    } finally {
      if (isTracingEnabled()) {
        Trace.endSection()
      }
    }
  }

  /**
   * Same flow as applyLegacyAttributes, with icons read as plain resource ids.
   */
  private fun applyAttributes(attrs: AttributeSet) {
    try {
      if (isTracingEnabled()) {
        Trace.beginSection("ButtonComponentView#initView")
      }
      val array = context.obtainStyledAttributes(attrs, R.styleable.ButtonComponentView)
      try {
        with(array) {
          val enabled = getBoolean(R.styleable.ButtonComponentView_android_enabled, true)
          val appearance = getInt(R.styleable.ButtonComponentView_rds_button_appearance, -1)
            .takeIf { it >= 0 }
            ?.let { ButtonAnatomy.Appearance.values()[it] }
            ?: ButtonAnatomy.Appearance.FILLED
          val size = getInt(R.styleable.ButtonComponentView_rds_button_size, -1)
            .takeIf { it >= 0 }
            ?.let { Size.values()[it] }
            ?: Size.MEDIUM
          val color = getInt(R.styleable.ButtonComponentView_rds_button_color, -1)
            .takeIf { it >= 0 }
            ?.let { ButtonAnatomy.Color.values()[it] }
            ?: ButtonAnatomy.Color.BLUE
          val text = getText(R.styleable.ButtonComponentView_rds_button_text) ?: ""
          // getResourceId returns the default 0 when the attribute is absent or is not a resource,
          // and 0 is treated as having no icon. For example, a set drawable id gives a LocalImage,
          // while an unset one gives null.
          val startIconResId = getResourceId(R.styleable.ButtonComponentView_rds_button_startIcon, 0)
          val startIcon = if (startIconResId != 0) LocalImage(startIconResId) else null
          val endIconResId = getResourceId(R.styleable.ButtonComponentView_rds_button_endIcon, 0)
          val endIcon = if (endIconResId != 0) LocalImage(endIconResId) else null
          val supportFontScale = getBoolean(R.styleable.ButtonComponentView_rds_button_support_font_scale, false)

          val buttonState = if (ButtonAnatomy.isIconButton(appearance)) {
            // Icon buttons take their image from the start icon attribute here.
            ButtonAnatomy.buildIconButton(
              context = context,
              appearance = appearance,
              size = size,
              color = color,
              iconImage = startIcon,
              isToggleButton = enabled
            )
          } else {
            ButtonAnatomy.buildButton(
              context = context,
              appearance = appearance,
              size = size,
              color = color,
              text = text,
              startImage = startIcon,
              endImage = endIcon,
              isToggleButton = enabled,
              isTextButton = supportFontScale
            )
          }

          // Built the same way as in the legacy parser, from the styles of the state chosen above.
          val styles = ButtonStyleBuilder(buttonState.styles).parseLayoutAttributes(
            context,
            this,
            ComponentAttributes(
              width = R.styleable.ButtonComponentView_android_layout_width,
              height = R.styleable.ButtonComponentView_android_layout_height,
              visibility = R.styleable.ButtonComponentView_android_visibility,
              margin = R.styleable.ButtonComponentView_android_layout_margin,
              marginLeft = R.styleable.ButtonComponentView_android_layout_marginLeft,
              marginTop = R.styleable.ButtonComponentView_android_layout_marginTop,
              marginRight = R.styleable.ButtonComponentView_android_layout_marginRight,
              marginBottom = R.styleable.ButtonComponentView_android_layout_marginBottom,
              padding = R.styleable.ButtonComponentView_android_padding,
              paddingLeft = R.styleable.ButtonComponentView_android_paddingLeft,
              paddingTop = R.styleable.ButtonComponentView_android_paddingTop,
              paddingRight = R.styleable.ButtonComponentView_android_paddingRight,
              paddingBottom = R.styleable.ButtonComponentView_android_paddingBottom,
              marginStart = R.styleable.ButtonComponentView_android_layout_marginStart,
              marginEnd = R.styleable.ButtonComponentView_android_layout_marginEnd,
              paddingStart = R.styleable.ButtonComponentView_android_paddingStart,
              paddingEnd = R.styleable.ButtonComponentView_android_paddingEnd
            )
          ).build()

          component.state = buttonState.copy(
            styles = styles,
          )
        }
      } finally {
        array.recycle()
      }
    } finally {
      if (isTracingEnabled()) {
        Trace.endSection()
      }
    }
  }

  /**
   * Uses the Themeable interface's implementation explicitly through super<Themeable> rather than
   * one inherited from ComponentView.
   */
  override fun applyTheme(theme: Theme?) {
    super<Themeable>.applyTheme(theme)
  }

  /**
   * Assigns the current state back to itself, so whatever the component's state setter does on
   * assignment runs again with unchanged data when default tokens are bound.
   */
  override fun onBindDefaultToken() {
    component?.state = component.state
  }
}
