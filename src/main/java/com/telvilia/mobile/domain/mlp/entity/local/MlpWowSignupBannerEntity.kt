/*
 * Local widget entity that carries one optional WowSignupBannerUIVO value.
 */
package com.telvilia.mobile.domain.mlp.entity.local

data class MlpWowSignupBannerEntity(val ui: WowSignupBannerUIVO? = null) : MlpBaseLocalWidgetEntity()
