/*
 * Builds a deprecated popup dialog from a header, a content area and a footer of zero, one or two
 * buttons, all driven by values stored in the fragment's argument bundle. newInstance packs the
 * seven settings into arguments, and onViewCreated reads them back, applying defaults for any
 * missing key. onViewCreated then wires the constraints around the header, fills the content frame
 * and builds the footer, in that order. Setters called before the view is created stage listeners,
 * a theme and a custom content view in fields, and onViewCreated reads them once. onStart dims the
 * background and plays an entrance animation.
 */
package com.telvilia.mobile.rds.units

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.LinearLayout.LayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.RdsFixDialogFragment
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

@Deprecated(
    message = "Please Use [com.telvilia.mobile.rds.units.popup.RdsPopup]",
    replaceWith = ReplaceWith(
        expression = "RdsPopup",
        imports = arrayOf("com.telvilia.mobile.rds.units.popup")
    )
)
class PopUpDialogFragment : RdsFixDialogFragment() {

    companion object {
        const val HEADER_TITLE = "HEADER_TITLE"
        const val HEADER_ACTION_ICON = "HEADER_ACTION_ICON"
        const val HAS_DIVIDER = "HAS_DIVIDER"
        const val CONTENT_LAYOUT_ID = "CONTENT_LAYOUT"
        const val FOOTER_TYPE = "FOOTER_TYPE"
        const val PRIMARY_BUTTON_TEXT = "PRIMARY_BUTTON_TEXT"
        const val SECONDARY_BUTTON_TEXT = "SECONDARY_BUTTON_TEXT"

        /**
         * Creates the fragment with every setting in its arguments rather than in fields. The
         * footer is stored as its type string, and typeOf turns it back into an enum value when
         * the view is built.
         */
        fun newInstance(
            headerTitle: String,
            headerActionIcon: Int,
            hasHeaderDivider: Boolean,
            contentLayoutId: Int,
            footerType: FooterType,
            primaryButtonText: String,
            secondaryButtonText: String,
        ): PopUpDialogFragment {
            val popUpDialogFragment = PopUpDialogFragment()

            // The capacity of 7 matches the seven put calls below.
            val bundle = Bundle(7)
            bundle.putString(HEADER_TITLE, headerTitle)
            bundle.putInt(HEADER_ACTION_ICON, headerActionIcon)
            bundle.putBoolean(HAS_DIVIDER, hasHeaderDivider)
            bundle.putInt(CONTENT_LAYOUT_ID, contentLayoutId)
            bundle.putString(FOOTER_TYPE, footerType.type)
            bundle.putString(PRIMARY_BUTTON_TEXT, primaryButtonText)
            bundle.putString(SECONDARY_BUTTON_TEXT, secondaryButtonText)

            popUpDialogFragment.arguments = bundle
            return popUpDialogFragment
        }
    }

    enum class FooterType(val type: String) {
        SINGLE_DEFAULT("SINGLE_DEFAULT"),
        SINGLE_WHITE("SINGLE_WHITE"),
        DOUBLE_HORIZONTAL_TRANSPARENT("DOUBLE_HORIZONTAL_TRANSPARENT"),
        DOUBLE_HORIZONTAL_WHITE("DOUBLE_HORIZONTAL_WHITE"),
        DOUBLE_HORIZONTAL_GRAY("DOUBLE_HORIZONTAL_GRAY"),
        DOUBLE_VERTICAL_WHITE("DOUBLE_VERTICAL_WHITE"),
        DOUBLE_VERTICAL_WHITE_REVERSE("DOUBLE_VERTICAL_WHITE_REVERSE"),
        DOUBLE_VERTICAL_GRAY("DOUBLE_VERTICAL_GRAY"),
        NONE("NONE");

        companion object {
            @JvmStatic
            fun typeOf(type: String) = try {
                FooterType.valueOf(type)
            } catch (e: IllegalArgumentException) {
                NONE
            }
        }

    }

    // These three listeners are read only when the view is built, so they must be set before
    // onViewCreated to have any effect. The primary and secondary listeners are attached by child
    // position in bindFooterButtons.
    private var actionClickListener: View.OnClickListener? = null
    private var primaryClickListener: View.OnClickListener? = null
    private var secondaryClickListener: View.OnClickListener? = null
    // A view given through setCustomContentView. When it is set, it replaces whatever the content
    // layout id inflated.
    private var contentView: View? = null

    // These four references are looked up in onViewCreated and stay null until then. The helper
    // methods return early when any of them is null.
    private var parentLayout: ConstraintLayout? = null
    private var header: HeaderUnit? = null
    private var contentFrame: FrameLayout? = null
    private var buttonLayout: LinearLayout? = null

    // Chooses between the two constraint layouts in applyHeaderConstraints. Nothing shown here
    // changes it from true.
    private var headerVisible: Boolean = true
    private var themeResId = R.style.Rds_PopupDialog

    // Rebuilds the footer from scratch for the chosen type, then attaches the listeners by
    // position. If the context is null, no button is created, and the addView calls receive null.
    private fun bindFooterButtons(
        buttonLayout: LinearLayout?,
        footerType: FooterType,
        primaryButtonText: String,
        secondaryButtonText: String
    ) {
        if (buttonLayout == null) return
        // Clearing first means a second call replaces the buttons instead of appending duplicates.
        buttonLayout.removeAllViews()

        var primaryButton: ContainerButton? = null
        var secondaryButton: ContainerButton? = null
        var secondaryTextButton: TextButton? = null

        when (footerType) {

            // Both SINGLE cases leave the orientation as inflated and add one full-width button as
            // child 0.
            FooterType.SINGLE_DEFAULT -> {
                context?.let {
                    primaryButton =
                        ContainerButton.create(it, ContainerButton.Style.FILL_BLUE_XLARGE)
                    primaryButton?.text = primaryButtonText
                    primaryButton?.layoutParams?.width = MATCH_PARENT
                }
                buttonLayout.addView(
                    primaryButton
                )
            }

            FooterType.SINGLE_WHITE -> {
                context?.let {
                    primaryButton =
                        ContainerButton.create(it, ContainerButton.Style.OUTLINE_BLUE_XLARGE)
                    primaryButton?.text = primaryButtonText
                    primaryButton?.layoutParams?.width = MATCH_PARENT
                }
                buttonLayout.addView(
                    primaryButton
                )
            }

            // A compact text button comes first, with a minimum width of 64dp and a 16dp gap on
            // its right, followed by a full-width filled button. Because the text button is child
            // 0, it is the one that receives primaryClickListener in the listener block at the
            // end.
            FooterType.DOUBLE_HORIZONTAL_TRANSPARENT -> {
                buttonLayout.orientation = LinearLayout.HORIZONTAL
                context?.let {
                    secondaryTextButton = TextButton.create(it, TextButton.Style.Medium)
                    secondaryTextButton?.text = secondaryButtonText
                    secondaryTextButton?.layoutParams?.width = WRAP_CONTENT
                    secondaryTextButton?.minWidth = secondaryTextButton?.context?.dpToPxRounded(64)
                        ?: 0
                    buttonLayout.addView(
                        secondaryTextButton
                    )
                    (secondaryTextButton?.layoutParams as LayoutParams).setMargins(
                        0,
                        0,
                        it.dpToPxRounded(16),
                        0
                    )
                }
                context?.let {
                    primaryButton =
                        ContainerButton.create(it, ContainerButton.Style.FILL_BLUE_XLARGE)
                    primaryButton?.text = primaryButtonText
                    primaryButton?.layoutParams?.width = MATCH_PARENT
                }
                buttonLayout.addView(
                    primaryButton
                )

            }
            // Two buttons side by side, outlined on the left and filled on the right. Each has
            // weight 1 and the same width, so they split the row evenly. The 4dp margins on the
            // facing sides make an 8dp gap between them.
            FooterType.DOUBLE_HORIZONTAL_WHITE -> {
                buttonLayout.orientation = LinearLayout.HORIZONTAL
                context?.let {
                    primaryButton =
                        ContainerButton.create(it, ContainerButton.Style.FILL_BLUE_XLARGE)
                    primaryButton?.text = primaryButtonText
                    primaryButton?.layoutParams?.width = MATCH_PARENT
                    secondaryButton =
                        ContainerButton.create(it, ContainerButton.Style.OUTLINE_BLUE_XLARGE)
                    secondaryButton?.text = secondaryButtonText
                    secondaryButton?.layoutParams?.width = MATCH_PARENT
                    buttonLayout.addView(
                        secondaryButton
                    )
                    (secondaryButton?.layoutParams as LayoutParams).apply {
                        setMargins(
                            0,
                            0,
                            it.dpToPxRounded(4),
                            0
                        )
                        weight = 1f
                    }
                    buttonLayout.addView(
                        primaryButton
                    )
                    (primaryButton?.layoutParams as LayoutParams).apply {
                        setMargins(
                            it.dpToPxRounded(4),
                            0,
                            0,
                            0
                        )
                        weight = 1f
                    }
                }
            }
            // The same layout as DOUBLE_HORIZONTAL_WHITE, except the secondary button uses the
            // gray-outlined style.
            FooterType.DOUBLE_HORIZONTAL_GRAY -> {
                buttonLayout.orientation = LinearLayout.HORIZONTAL
                context?.let {
                    primaryButton =
                        ContainerButton.create(it, ContainerButton.Style.FILL_BLUE_XLARGE)
                    primaryButton?.text = primaryButtonText
                    primaryButton?.layoutParams?.width = MATCH_PARENT
                    secondaryButton =
                        ContainerButton.create(it, ContainerButton.Style.OUTLINE_BLUE_GRAY_XLARGE)
                    secondaryButton?.text = secondaryButtonText
                    secondaryButton?.layoutParams?.width = MATCH_PARENT
                    buttonLayout.addView(
                        secondaryButton
                    )
                    (secondaryButton?.layoutParams as LayoutParams).apply {
                        setMargins(
                            0,
                            0,
                            it.dpToPxRounded(4),
                            0
                        )
                        weight = 1f
                    }
                    buttonLayout.addView(
                        primaryButton
                    )
                    (primaryButton?.layoutParams as LayoutParams).apply {
                        setMargins(
                            it.dpToPxRounded(4),
                            0,
                            0,
                            0
                        )
                        weight = 1f
                    }
                }
            }

            // Stacks the filled primary button above the outlined secondary one, with an 8dp top
            // margin on the secondary.
            FooterType.DOUBLE_VERTICAL_WHITE -> {
                buttonLayout.orientation = LinearLayout.VERTICAL
                context?.let {
                    primaryButton =
                        ContainerButton.create(it, ContainerButton.Style.FILL_BLUE_XLARGE)
                    primaryButton?.text = primaryButtonText
                    primaryButton?.layoutParams?.width = MATCH_PARENT
                    buttonLayout.addView(
                        primaryButton
                    )
                    secondaryButton =
                        ContainerButton.create(it, ContainerButton.Style.OUTLINE_BLUE_XLARGE)
                    secondaryButton?.text = secondaryButtonText
                    secondaryButton?.layoutParams?.width = MATCH_PARENT
                    buttonLayout.addView(
                        secondaryButton
                    )
                    (secondaryButton?.layoutParams as LayoutParams).setMargins(
                        0,
                        it.dpToPxRounded(8),
                        0,
                        0
                    )
                }
            }

            // Swaps the styles of the vertical white case. The first button, which gets the
            // primary text and listener, is outlined, and the second is filled.
            FooterType.DOUBLE_VERTICAL_WHITE_REVERSE -> {
                buttonLayout.orientation = LinearLayout.VERTICAL
                context?.let {
                    primaryButton =
                        ContainerButton.create(it, ContainerButton.Style.OUTLINE_BLUE_XLARGE)
                    primaryButton?.text = primaryButtonText
                    primaryButton?.layoutParams?.width = MATCH_PARENT
                    buttonLayout.addView(
                        primaryButton
                    )
                    secondaryButton =
                        ContainerButton.create(it, ContainerButton.Style.FILL_BLUE_XLARGE)
                    secondaryButton?.text = secondaryButtonText
                    secondaryButton?.layoutParams?.width = MATCH_PARENT
                    buttonLayout.addView(
                        secondaryButton
                    )
                    (secondaryButton?.layoutParams as LayoutParams).setMargins(
                        0,
                        it.dpToPxRounded(8),
                        0,
                        0
                    )
                }
            }
            // The same stacking as DOUBLE_VERTICAL_WHITE, but the secondary button uses the
            // gray-outlined style.
            FooterType.DOUBLE_VERTICAL_GRAY -> {
                buttonLayout.orientation = LinearLayout.VERTICAL
                context?.let {
                    primaryButton =
                        ContainerButton.create(it, ContainerButton.Style.FILL_BLUE_XLARGE)
                    primaryButton?.text = primaryButtonText
                    primaryButton?.layoutParams?.width = MATCH_PARENT
                    buttonLayout.addView(
                        primaryButton
                    )
                    secondaryButton =
                        ContainerButton.create(it, ContainerButton.Style.OUTLINE_BLUE_GRAY_XLARGE)
                    secondaryButton?.text = secondaryButtonText
                    secondaryButton?.layoutParams?.width = MATCH_PARENT
                    buttonLayout.addView(
                        secondaryButton
                    )
                    (secondaryButton?.layoutParams as LayoutParams).setMargins(
                        0,
                        it.dpToPxRounded(8),
                        0,
                        0
                    )
                }
            }
            else -> {
                // Reached only for NONE, since every other constant has its own branch. The layout
                // stays empty, so the listener block below attaches nothing.
                buttonLayout.visibility = GONE
            }
        }

        // Listeners are bound by index, not by variable. Whatever the branch added first gets the
        // primary listener and whatever it added second gets the secondary one, so reordering the
        // addView calls changes which button fires which listener.
        if(buttonLayout.childCount > 0) {
            ClickHookDispatcher.setOnClickListener(buttonLayout.getChildAt(0), primaryClickListener)
        }
        if(buttonLayout.childCount > 1) {
            ClickHookDispatcher.setOnClickListener(buttonLayout.getChildAt(1), secondaryClickListener)
        }
    }

    // Styles the header and ties the content frame's four edges into the parent ConstraintLayout.
    // Only the top edge differs between the two modes. If any view is null, nothing changes.
    private fun applyHeaderConstraints(
        parentLayout: ConstraintLayout?,
        header: HeaderUnit?,
        contentFrame: FrameLayout?,
        buttonLayout: LinearLayout?,
        headerText: String,
        hasDivider: Boolean,
        headerVisible: Boolean,
    ) {
        if (parentLayout == null) return
        if (header == null) return
        if (contentFrame == null) return
        if (buttonLayout == null) return

        ConstraintSet().apply {
            // clone copies the layout's current constraints, so only the edges connected below are
            // overridden and all other constraints from the XML are kept.
            clone(parentLayout)
            // Both branches pin the content between the parent's sides and above the buttons. With
            // a visible header, the content starts below the header's bottom edge.
            if (headerVisible) {
                header.setStyle(HeaderUnit.Style.LARGE)
                header.setTitle(headerText)
                header.setHasDivider(hasDivider)
                connect(
                    contentFrame.id,
                    ConstraintSet.BOTTOM,
                    buttonLayout.id,
                    ConstraintSet.TOP
                )
                connect(
                    contentFrame.id,
                    ConstraintSet.LEFT,
                    parentLayout.id,
                    ConstraintSet.LEFT
                )
                connect(
                    contentFrame.id,
                    ConstraintSet.RIGHT,
                    parentLayout.id,
                    ConstraintSet.RIGHT
                )
                connect(
                    contentFrame.id,
                    ConstraintSet.TOP,
                    header.id,
                    ConstraintSet.BOTTOM
                )
            } else {
                // With the header hidden, it stays in the layout but becomes transparent, with no
                // title or divider. The content is pinned to the parent's top, so it can extend
                // under the header area.
                header.setStyle(HeaderUnit.Style.TRANSPARENT)
                header.setTitle("")
                header.setHasDivider(false)
                connect(
                    contentFrame.id,
                    ConstraintSet.BOTTOM,
                    buttonLayout.id,
                    ConstraintSet.TOP
                )
                connect(
                    contentFrame.id,
                    ConstraintSet.LEFT,
                    parentLayout.id,
                    ConstraintSet.LEFT
                )
                connect(
                    contentFrame.id,
                    ConstraintSet.RIGHT,
                    parentLayout.id,
                    ConstraintSet.RIGHT
                )
                connect(
                    contentFrame.id,
                    ConstraintSet.TOP,
                    parentLayout.id,
                    ConstraintSet.TOP
                )
            }
        }.run {
            // Nothing takes effect until the modified set is written back to the parent here.
            applyTo(parentLayout)
        }
    }

    // Only stores the id that getTheme returns. Nothing here reapplies it to a dialog that already
    // exists.
    override fun setTheme(resId: Int) {
        this.themeResId = resId
    }

    // Must be called before the view is created, because onViewCreated reads this field once. The
    // view is added directly to the content frame.
    fun setCustomContentView(view: View) {
        this.contentView = view
    }

    fun setActionClickListener(onClickListener: View.OnClickListener) {
        actionClickListener = onClickListener
    }

    override fun getTheme(): Int {
        return themeResId
    }

    // The inflated layout must contain the popup_parent, popup_header, popup_content and
    // popup_button_layout ids, which onViewCreated looks up.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.rds_pop_up, container, false)
    }

    // Runs on every start, so the fade and scale entrance replays each time the dialog becomes
    // visible again, not only on first show.
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog?.window
        val layoutParams = window?.attributes

        window?.setElevation(0f)
        // A dimAmount of 0.5 darkens the content behind the dialog to half strength. The
        // attributes are read, changed and then written back because the window applies them only
        // on setAttributes.
        layoutParams?.dimAmount = 0.5f
        window?.setAttributes(layoutParams)

        val dialogDecorView = dialog?.window?.decorView
        // Over 250 ms, the decor view grows from 95% to full size while fading from fully
        // transparent to opaque.
        ObjectAnimator.ofPropertyValuesHolder(
            dialogDecorView,
            PropertyValuesHolder.ofFloat("scaleX", 0.95f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1f),
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        ).apply {
            duration = 250
        }.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each value has a fallback for missing arguments. getInt and getBoolean already return 0
        // and false for an absent key within a present bundle, so the elvis defaults apply only
        // when arguments itself is null.
        val headerTitle = arguments?.getString(HEADER_TITLE) ?: ""
        val headerIcon = arguments?.getInt(HEADER_ACTION_ICON) ?: 0
        val hasDivider = arguments?.getBoolean(HAS_DIVIDER) ?: true
        val contentLayout = arguments?.getInt(CONTENT_LAYOUT_ID) ?: 0
        val footerType = arguments?.getString(FOOTER_TYPE) ?: FooterType.NONE.type
        val primaryButtonText = arguments?.getString(PRIMARY_BUTTON_TEXT) ?: ""
        val secondaryButtonText = arguments?.getString(SECONDARY_BUTTON_TEXT) ?: ""

        parentLayout = view.findViewById(R.id.popup_parent)
        header = view.findViewById(R.id.popup_header)
        contentFrame = view.findViewById(R.id.popup_content)
        buttonLayout = view.findViewById(R.id.popup_button_layout)

        // Constraints are applied before any content or buttons are added. The steps below only
        // fill views whose positions are already fixed.
        applyHeaderConstraints(
            parentLayout,
            header,
            contentFrame,
            buttonLayout,
            headerText = headerTitle,
            hasDivider = hasDivider,
            headerVisible = headerVisible,
        )

        // Resource ids are positive, so 0 from a missing argument means no icon and no drawable
        // lookup.
        if (headerIcon > 0) {
            header?.setActionIcon(
                ContextCompat.getDrawable(view.context, headerIcon)
            )
        }

        // Passes whatever listener was staged before this point, which may be null.
        header?.setOnActionClickListener(actionClickListener)

        // Inflates straight into contentFrame, which becomes the parent of the inflated views.
        if (contentLayout > 0) {
            View.inflate(view.context, contentLayout, contentFrame)
        }

        // A custom content view replaces anything inflated from the layout id
        if (contentView != null) {
            contentFrame?.removeAllViews()
            contentFrame?.addView(contentView)
        }

        // Runs last so that the footer buttons pick up the click listeners stored in the fields at
        // this moment. An unknown footer string becomes NONE through typeOf.
        bindFooterButtons(buttonLayout, FooterType.typeOf(footerType), primaryButtonText, secondaryButtonText)
    }
}
