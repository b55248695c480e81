/*
 * Creates an RDS button view from an RdsButtonVO. viewType selects a ContainerButton or TextButton
 * styled from rdsComponent, while a null VO or any other viewType yields a BASE_MEDIUM
 * ContainerButton.
 */
@file:JvmName("RdsButtonFactory")

package com.telvilia.mobile.commonui.rds

import android.content.Context
import android.view.View
import com.telvilia.mobile.common.dto.widget.RdsButtonVO
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.TextButton

fun createButton(context: Context, buttonVo: RdsButtonVO?): View {
    if (buttonVo == null)
        return ContainerButton.create(context, ContainerButton.Style.BASE_MEDIUM)

    val rdsComponentVO = buttonVo.rdsComponent
    return when (buttonVo.viewType) {
        "CONTAINER_BUTTON" -> ContainerButton.create(context, rdsComponentVO.toContainerButtonStyle())
        "TEXT_BUTTON" -> TextButton.create(context, rdsComponentVO.toTextButtonStyle())
        else -> ContainerButton.create(context, ContainerButton.Style.BASE_MEDIUM)
    }
}
