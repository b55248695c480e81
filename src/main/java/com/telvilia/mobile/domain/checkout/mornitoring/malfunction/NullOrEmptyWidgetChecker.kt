package com.telvilia.mobile.domain.checkout.mornitoring.malfunction

/**
 * checkout-widget 에서는 template, section 필드가 필요함
 */
class NullOrEmptyWidgetChecker (
    sectionId: String? = null,
    templateId: String? = null
) : NullOrEmptyChecker("root", sectionId, templateId)
