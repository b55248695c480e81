/*
 * Swaps one template inside the section of a PayboxHome whose id matches the given section's id,
 * through replaceTemplateInSection, and returns a copied home. Other sections keep their
 * instances, and a null section list stays null.
 */
package com.telvilia.mobile.paybox.foundation.domain.usecase

import com.telvilia.mobile.paybox.foundation.domain.extensions.replaceTemplateInSection
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxHome
import com.telvilia.mobile.paybox.foundation.domain.model.Section
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate

class UpdatePaymethodUsecase {
     fun updateTemplateInSection(prev: PayboxHome, section: Section, template: UiTemplate): PayboxHome {
         val updatedSections = prev.sections?.map { targetSection ->
             if (targetSection.sectionId == section.sectionId) {
                 replaceTemplateInSection(targetSection, template)
             } else {
                 targetSection
             }
         }

        return prev.copy(sections = updatedSections)
    }
}
