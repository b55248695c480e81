/*
 * Gives the dialog the root view and its title, content and button sections. A BaseDialogLayout
 * root is bound to the dialog at construction. Each section is looked up by id on its first
 * request and then cached, and a missing view or one of another type yields null.
 */
package com.telvilia.mobile.design.dialog.v2

import android.view.View
import com.telvilia.mobile.design.R
import com.telvilia.mobile.design.dialog.v2.view.DialogButtonSection
import com.telvilia.mobile.design.dialog.v2.view.DialogContentSection
import com.telvilia.mobile.design.dialog.v2.view.DialogTitleSection
import com.telvilia.mobile.design.dialog.v2.view.DialogViewDelegate
import com.telvilia.mobile.design.dialog.v2.view.base.BaseDialogLayout

internal class DefaultViewDelegate(
    private val dialog: PopupDialog,
    private val root: View
) : DialogViewDelegate {

    init {
        if (root is BaseDialogLayout) {
            root.bindDialog(dialog)
        }
    }

    override fun root() : View = root

    /**
     * The lazy holders compute each result once, null included. That result is not refreshed if
     * the view tree changes afterwards.
     */
    private val titleLazy = lazy { findTitleLayout(this) }

    val titleLayout : DialogTitleSection?
        get() = titleLazy.value

    override fun titleLayout(): DialogTitleSection? = titleLayout

    private val contentLazy = lazy { findContentLayout(this) }

    val contentLayout : DialogContentSection?
        get() = contentLazy.value

    override fun contentLayout(): DialogContentSection? = contentLayout

    private val buttonLazy = lazy { findButtonLayout(this) }

    val buttonLayout : DialogButtonSection?
        get() = buttonLazy.value

    override fun buttonLayout(): DialogButtonSection? = buttonLayout

    /**
     * The finders take the delegate as a parameter because they live in the companion object and
     * read its private root.
     */
    companion object {
        private fun findTitleLayout(delegate: DefaultViewDelegate): DialogTitleSection? =
            delegate.root.findViewById<View?>(R.id.dialog_title_layout) as? DialogTitleSection

        private fun findContentLayout(delegate: DefaultViewDelegate): DialogContentSection? =
            delegate.root.findViewById<View?>(R.id.dialog_content_layout) as? DialogContentSection

        private fun findButtonLayout(delegate: DefaultViewDelegate): DialogButtonSection? =
            delegate.root.findViewById<View?>(R.id.dialog_button_layout) as? DialogButtonSection
    }
}
