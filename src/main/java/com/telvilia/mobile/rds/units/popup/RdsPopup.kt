/*
 * Two fluent builders collect popup settings and turn them into an RdsFixDialogFragment.
 * CustomBuilder hosts caller-supplied content (a layout id or a View). DefaultBuilder fills a
 * template with a title, optional divider and message, plus styling. In both, build() creates the
 * fragment through a factory, applies the theme if one was set, attaches the close, positive,
 * negative and dismiss callbacks, and records the fragment. Settings are read only inside build(),
 * so any change made after a build affects only later builds.
 */
package com.telvilia.mobile.rds.units.popup

import android.content.DialogInterface
import android.view.View
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.units.buttonLayout.ButtonLayoutOrientation
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle

class RdsPopup {

    /**
     * Most CustomBuilder settings can only be given as constructor named arguments; the button
     * texts also have setters. By default the close listener just dismisses the fragment.
     */
    class CustomBuilder(

        private var contentLayoutId: Int = 0,
        private var contentView: View? = null,
        private var closeIconType: CloseIconType = CloseIconType.BLACK,
        private var closeButtonClickListener: ((View?, RdsPopupFragment) -> Unit)? = { view, fragment ->
            fragment.dismiss()
        },
        private var positiveButtonText: CharSequence = "",
        internal var positiveButtonStyle: PositiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
        internal var positiveButtonClickListener: ((View?, RdsPopupFragment) -> Unit)? = null,
        private var negativeButtonText: CharSequence = "",
        internal var negativeButtonStyle: NegativeButtonStyle = NegativeButtonStyle.OUTLINE_BLUE,
        internal var negativeButtonClickListener: ((View?, RdsPopupFragment) -> Unit)? = null,
        private var buttonLayoutOrientation: ButtonLayoutOrientation = ButtonLayoutOrientation.HORIZONTAL,
        private var minHeight: Int? = null,
        private var dismissListener: ((DismissReason, DialogInterface?) -> Unit)? = null,
        private var theme: Theme? = null
    ) {
        // build() stores the most recently built fragment here.
        private var dialog: RdsFixDialogFragment? = null

        fun build(): RdsFixDialogFragment {
            // The close listener goes to the factory here and is also assigned to cancelListener
            // below. The positive and negative listeners are not passed to create; they are
            // attached afterwards through setters.
            val dialog = CustomPopupFragment.create(
                closeIconType = closeIconType,
                closeButtonClickListener = closeButtonClickListener,
                positiveButtonText = positiveButtonText,
                positiveButtonStyle = positiveButtonStyle,
                negativeButtonText = negativeButtonText,
                negativeButtonStyle = negativeButtonStyle,
                buttonOrientation = buttonLayoutOrientation,
                contentLayoutId = contentLayoutId,
                contentView = contentView,
                minHeight = minHeight
            )

            // The theme is applied only when non-null. Otherwise the fragment keeps whatever
            // create gave it.
            theme?.run {
                dialog.setTheme(this)
            }

            // Listeners are attached after construction, so each call to build wires its own fresh
            // fragment. Calling build twice yields two independent fragments that share the same
            // lambdas.
            dialog.cancelListener = closeButtonClickListener
            dialog.setPositiveListener(positiveButtonClickListener)
            dialog.setNegativeListener(negativeButtonClickListener)
            dialog.setDismissCallback(dismissListener)

            // The local val of the same name shadows the property, so the qualified receiver
            // writes the property. Each build overwrites the previous reference.
            this@CustomBuilder.dialog = dialog

            return dialog
        }

        fun setPositiveButtonText(positiveButtonText: CharSequence?): CustomBuilder {
            // A null argument becomes an empty CharSequence, so the field stays non-null.
            this.positiveButtonText = positiveButtonText ?: ""
            return this
        }

        fun setNegativeButtonText(negativeButtonText: CharSequence?): CustomBuilder {
            this.negativeButtonText = negativeButtonText ?: ""
            return this
        }
    }

    /**
     * Builds a template popup with a title, message and optional divider. messageGravity defaults
     * to -1 and has no setter; like contentLayoutId, it can only be changed through the
     * constructor.
     */
    class DefaultBuilder(
        private var title: CharSequence = "",
        private var closeIconType: CloseIconType = CloseIconType.BLACK,
        private var closeButtonClickListener: ((View?, RdsPopupFragment) -> Unit)? = { view, fragment ->
            fragment.dismiss()
        },
        private var showTitleDivider: Boolean = false,
        private var message: CharSequence = "",
        private var messageGravity: Int = -1,
        private var contentLayoutId: Int = 0,
        private var contentView: View? = null,
        private var positiveButtonText: CharSequence = "",
        internal var positiveButtonStyle: PositiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
        internal var positiveButtonClickListener: ((View?, RdsPopupFragment) -> Unit)? = null,
        private var negativeButtonText: CharSequence = "",
        internal var negativeButtonStyle: NegativeButtonStyle = NegativeButtonStyle.OUTLINE_BLUE,
        internal var negativeButtonClickListener: ((View?, RdsPopupFragment) -> Unit)? = null,
        private var buttonLayoutOrientation: ButtonLayoutOrientation = ButtonLayoutOrientation.HORIZONTAL,
        private var minHeight: Int? = null,
        private var dismissListener: ((DismissReason, DialogInterface?) -> Unit)? = null,
        private var theme: Theme? = null,
        private var messageTextSetting: DefaultTemplatePopupFragment.TextSetting? = null,
    ) {
        private var dialog: RdsFixDialogFragment? = null

        fun build(): RdsFixDialogFragment {
            // Unlike CustomBuilder, the close listener is not passed to create here. It reaches
            // the fragment only through cancelListener below.
            val dialog = DefaultTemplatePopupFragment.create(
                title = title,
                message = message,
                messageGravity = messageGravity,
                closeIconType = closeIconType,
                showTitleDivider = showTitleDivider,

                positiveButtonText = positiveButtonText,
                positiveButtonStyle = positiveButtonStyle,
                negativeButtonText = negativeButtonText,
                negativeButtonStyle = negativeButtonStyle,
                buttonOrientation = buttonLayoutOrientation,
                contentLayoutId = contentLayoutId,
                contentView = contentView,
                minHeight = minHeight,
                messageTextSetting = messageTextSetting
            )

            theme?.run {
                dialog.setTheme(this)
            }

            // The close listener is nullable only when null is passed to the constructor. The
            // setter accepts only a non-null lambda.
            dialog.cancelListener = closeButtonClickListener
            dialog.setPositiveListener(positiveButtonClickListener)
            dialog.setNegativeListener(negativeButtonClickListener)
            dialog.setDismissCallback(dismissListener)

            this@DefaultBuilder.dialog = dialog

            return dialog
        }

        fun setTitle(title: CharSequence): DefaultBuilder {
            this.title = title
            return this
        }

        fun setCloseIconType(closeIconType: CloseIconType): DefaultBuilder {
            this.closeIconType = closeIconType
            return this
        }

        // This replaces the default listener that dismisses the fragment. A replacement must call
        // dismiss itself if the close button should still close the popup.
        fun setCloseButtonClickListener(listener: ((View?, RdsPopupFragment) -> Unit)): DefaultBuilder {
            this.closeButtonClickListener = listener
            return this
        }

        fun setShowTitleDivider(showTitleDivider: Boolean): DefaultBuilder {
            this.showTitleDivider = showTitleDivider
            return this
        }

        fun setMessage(message: CharSequence): DefaultBuilder {
            this.message = message
            return this
        }

        fun setMessageTextSetting(messageTextSetting: DefaultTemplatePopupFragment.TextSetting): DefaultBuilder {
            this.messageTextSetting = messageTextSetting
            return this
        }

        // As with all setters, the value is read in build(). Setting it after build leaves the
        // already built fragment unchanged.
        fun setPositiveButtonClickListener(listener: ((View?, RdsPopupFragment) -> Unit)): DefaultBuilder {
            this.positiveButtonClickListener = listener
            return this
        }

        // A null argument is stored as an empty CharSequence.
        fun setPositiveButtonText(positiveButtonText: CharSequence?): DefaultBuilder {
            this.positiveButtonText = positiveButtonText ?: ""
            return this
        }

        fun setPositiveButtonStyle(positiveButtonStyle: PositiveButtonStyle): DefaultBuilder {
            this.positiveButtonStyle = positiveButtonStyle
            return this
        }

        fun setNegativeButtonText(negativeButtonText: CharSequence?): DefaultBuilder {
            this.negativeButtonText = negativeButtonText ?: ""
            return this
        }

        fun setNegativeButtonClickListener(listener: ((View?, RdsPopupFragment) -> Unit)): DefaultBuilder {
            this.negativeButtonClickListener = listener
            return this
        }

        // Passing null clears a previously set dismiss callback for later builds.
        fun setDismissListener(dismissListener: ((DismissReason, DialogInterface?) -> Unit)?): DefaultBuilder {
            this.dismissListener = dismissListener
            return this
        }

        // The parameter is named negativeButtonType, but it is stored as the negative button
        // style.
        fun setNegativeButtonStyle(negativeButtonType: NegativeButtonStyle): DefaultBuilder {
            this.negativeButtonStyle = negativeButtonType
            return this
        }

        fun setButtonLayoutOrientation(buttonLayoutOrientation: ButtonLayoutOrientation): DefaultBuilder {
            this.buttonLayoutOrientation = buttonLayoutOrientation
            return this
        }

        // Only a View can be set here. contentLayoutId has no setter in this builder.
        fun setContentView(contentLayoutView: View): DefaultBuilder {
            this.contentView = contentLayoutView
            return this
        }

        // Passing null removes a previously set minimum height, so the factory receives null.
        fun setMinHeight(minHeight: Int?): DefaultBuilder {
            this.minHeight = minHeight
            return this
        }

        // Returns null until build has run. After that it returns the fragment from the latest
        // build call.
        fun getDialog(): RdsFixDialogFragment? {
            return dialog
        }

        // The theme is applied only during build, so setting it afterwards does not restyle an
        // existing fragment.
        fun setTheme(theme: Theme): DefaultBuilder {
            this.theme = theme
            return this
        }
    }
}
