/*
 * Holds a replaceable string set, empty at first, exposed through a read-only interface;
 * @Singleton shares one instance.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.domain.home.common.splash.PromotionNudgeClientStateReadOnlyRepository
import javax.inject.Singleton

@Singleton
class PromotionNudgeClientStateRepository : PromotionNudgeClientStateReadOnlyRepository {

    override var values: Set<String> = emptySet()
}
