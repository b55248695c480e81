/*
 * Base for section binders, with attachSection as the entry point. attachSection looks up a child
 * of the widget by the section's tag, or else calls createView and adds the result. It stores the
 * view in sectionView and then calls bind, so subclasses can read sectionView inside bind only
 * after attachSection has set it.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import android.view.View
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.widgetplatform.ModularWidget

abstract class ModularSectionBinder<VIEW : View> {
    /**
     * Holds the view of the most recently attached section, and reading it before any
     * attachSection throws UninitializedPropertyAccessException. A binder keeps one view at a
     * time, so each attach replaces it.
     */
    lateinit var sectionView: VIEW

    open fun findSectionView(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>): View? {
        return modularWidget.findViewWithTag(getSectionTag(modularSectionVO))
    }

    abstract fun createView(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity): View
    abstract fun bind(modularWidget: ModularWidget, modularSectionVO: ModularSectionVO<*>, modularWidgetEntity: ModularWidgetEntity)

    /**
     * A null tagId falls back to an empty tag. Subclasses may override this to derive the tag
     * differently.
     */
    open fun getSectionTag(modularSectionVO: ModularSectionVO<*>) = modularSectionVO.tagId ?: ""

    // Reuses the view already tagged for this section, or creates and adds a new one, then binds and shows it.
    open fun attachSection(modularWidget: ModularWidget, modularWidgetEntity: ModularWidgetEntity, modularSectionVO: ModularSectionVO<*>, addChildToIndex: Int? = null): String {
        val sectionTag = getSectionTag(modularSectionVO)
        val sectionView = findSectionView(modularWidget, modularSectionVO)
        if (sectionView == null) {
            val view = createView(modularWidget,modularSectionVO,modularWidgetEntity)
            view.tag = sectionTag
            // The cast to VIEW is unchecked and erased at runtime. A mismatched createView result
            // therefore fails only later, at a subclass's own cast in bind.
            this.sectionView = view as VIEW
            // Without an index the view is appended, so a widget with 3 children gets it at index
            // 3.
            modularWidget.addView(this.sectionView, addChildToIndex ?: modularWidget.childCount)
        } else {
            this.sectionView = sectionView as VIEW
        }
        this.sectionView.run {
            bind(modularWidget,modularSectionVO,modularWidgetEntity)
            // Set after bind, so a reused view that had been hidden is shown again.
            visibility = View.VISIBLE
        }

        return sectionTag
    }

}
