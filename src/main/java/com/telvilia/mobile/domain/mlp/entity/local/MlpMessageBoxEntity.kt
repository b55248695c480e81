/*
 * A base local widget that holds only an optional message box ui.
 */
package com.telvilia.mobile.domain.mlp.entity.local

data class MlpMessageBoxEntity(
    val ui: MessageBoxUIVO? = null
) : MlpBaseLocalWidgetEntity()
