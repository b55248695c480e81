/*
 * Applies lists of templateIds to a PayboxHome, setting isVisible and returning copies rather than
 * changing prev. toggleVisibility sends every template of every section through toggleTemplate,
 * which also sets enabled on CheckTextItem buttons whose ids appear in the lists.
 * toggleSectionVisibility touches only the section whose sectionId matches and only the top-level
 * templates' isVisible, never buttons. An id found in both lists counts as visible, because
 * visible is checked first.
 */
package com.telvilia.mobile.paybox.foundation.domain.usecase

import com.telvilia.mobile.paybox.foundation.domain.model.CheckTextItem
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxHome
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate
import com.telvilia.mobile.paybox.foundation.domain.model.copy

class ToggleVisibilityUsecase {
    private fun toggleTemplate(
        template: UiTemplate,
        visible: List<String>,
        invisible: List<String>,
    ): UiTemplate {
        // A template listed in neither list is kept as the same instance.
        val tpl = when (template.templateId) {
            in visible -> template.copy(isVisible = true)
            in invisible -> template.copy(isVisible = false)
            else -> null
        } ?: template

        // A null or empty buttons list leaves tpl as it is; otherwise each button's enabled
        // follows the lists, and unlisted buttons keep their value.
        return (tpl as? CheckTextItem)?.let { item ->
            item.buttons?.takeIf { it.isNotEmpty() }
                ?.map { btn ->
                    when (btn.templateId) {
                        in visible -> btn.copy(enabled = true)
                        in invisible -> btn.copy(enabled = false)
                        else -> btn
                    }
                }
                ?.let { item.copy(buttons = it) }
        }
            ?: tpl
    }


    fun toggleSectionVisibility(
        prev: PayboxHome,
        section: Section,
        visible: List<String>,
        invisible: List<String>
    ): PayboxHome {
        // Null sections stay null, and the returned home still has no sections.
        val newSections = prev.sections?.map {
            when (it.sectionId) {
                // Matching is by sectionId only, so the passed section's own content is ignored
                // and prev's content is transformed instead.
                section.sectionId -> {
                    val newContent = it.content.map { t ->
                        when (t.templateId) {
                            in visible -> t.copy(isVisible = true)
                            in invisible -> t.copy(isVisible = false)
                            else -> null
                        } ?: t
                    }
                    it.copy(content = newContent)
                }

                else -> it
            }
        }
        return prev.copy(sections = newSections)
    }

    fun toggleVisibility(
        prev: PayboxHome,
        visible: List<String>,
        invisible: List<String>,
    ): PayboxHome = prev.copy(
        sections = prev.sections?.map { section ->
            section.copy(
                content = section.content.map { template ->
                    toggleTemplate(template, visible, invisible)
                }
            )
        }
    )
}
