/*
 * Groups a hint keyword, a guided suggestion and an unfinished category search. All are nullable,
 * but with no defaults each must be passed.
 */
package com.telvilia.mobile.domain.home.dto.unfinishedintentquery

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.foundation.dto.VO

data class UnfinishedIntentQuery (
    val hintKeyword: RdsTextViewVO?,
    val guidedSuggestion: GuidedSearch?,
    val unfinishedCategorySearch: UnfinishedCategorySearch?
) : VO
