/*
 * Converts a skip button into a TextButtonVO by copying its component, text expression, end image
 * and logging fields.
 */
package com.telvilia.mobile.domain.startup.onboarding.model

import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO

fun SkipButtonVO.toTextButtonVO() =
    TextButtonVO(
        component = component,
        textExpression = textExpression,
        endImage = endImage,
        logging = logging
    )
