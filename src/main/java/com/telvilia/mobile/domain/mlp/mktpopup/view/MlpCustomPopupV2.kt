/*
 * Shows a marketing popup whose body carries the message, one primary button and a checkbox,
 * instead of the template's own button row. Setting popupTemplate to an MlpPopupTemplateVO stores
 * a clone and builds positiveButton from its positive button. It then clears both buttons on the
 * stored clone before handing it to the parent. Any other template type goes to the parent
 * unchanged. createContentView reads those stored fields, so the template must be set before the
 * view is created.
 */
package com.telvilia.mobile.domain.mlp.mktpopup.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.domain.mlp.databinding.MlpCustomPopupBinding
import com.telvilia.mobile.domain.mlp.dto.MlpPopupTemplateVO
import com.telvilia.mobile.domain.mlp.main.view.fragment.refactor.DefaultCustomPopup
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.openplatform.adapter.applyButtonConfig
import com.telvilia.mobile.rds.parts.controls.RdsCompoundButton

/**
 * 파일명 : MlpCustomPopupV2
 * 용도 : open platform popup 공통 RDS 라이브러리를 활용한 팝업
 */
open class MlpCustomPopupV2 : DefaultCustomPopup() {

    /**
     * Assigned only when an MlpPopupTemplateVO is set; while it is null, createContentView renders
     * an empty message and an unchecked checkbox.
     */
    private var mlpPopupTemplate: MlpPopupTemplateVO? = null
    private var positiveButton: ButtonVO? = null

    /**
     * Read on every checkbox change rather than captured at inflation, so it can be set or
     * replaced after the view exists.
     */
    var checkedChangeListener: RdsCompoundButton.OnCheckedChangeListener? = null

    override var popupTemplate: PopupTemplateVO?
        get() = super.popupTemplate
        set(value) {
            if (value is MlpPopupTemplateVO) {
                // 긍정 버튼은 템플릿에서 떼어내 본문의 RDS 버튼으로 그린다
                this.mlpPopupTemplate = value.clone()
                // Only the style "OUTLINE" is kept; any other style, or none, becomes "FILLED".
                // The size is always XLARGE.
                this.positiveButton = ButtonVO().apply {
                    this.component = ComponentVO(size = "XLARGE")
                    this.appearance = when (value.positiveButton?.style) {
                        "OUTLINE" -> "OUTLINE"
                        else -> "FILLED"
                    }
                    this.text = value.positiveButton?.text
                    this.textExpression = value.positiveButton?.textExpression
                    this.action = value.positiveButton?.action
                    this.logging = value.positiveButton?.logging
                }
                // The parent therefore gets a template with no buttons, and the positive button
                // exists only in positiveButton above.
                this.mlpPopupTemplate?.positiveButton = null
                this.mlpPopupTemplate?.negativeButton = null
                super.popupTemplate = mlpPopupTemplate
            } else {
                super.popupTemplate = value
            }
        }

    override fun createContentView(context: Context): View? {
        val binding = MlpCustomPopupBinding.inflate(LayoutInflater.from(context))

        binding.messageText.renderRichTextWithFlag(mlpPopupTemplate?.messageExpression)
        // If the handler returns true, it has consumed the action and the popup stays open. If it
        // returns false, or there is no handler, the popup is dismissed and false is reported
        // back.
        binding.positiveButton.applyButtonConfig(
            buttonView = positiveButton,
            onPrimaryAction = { _, vo ->
                if (primaryActionHandler?.invoke(vo, this) == true) {
                    true
                } else {
                    dismissPopup()
                    false
                }
            },
        )
        binding.checkbox.mOnCheckedChangeListener = object : RdsCompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(rdsCompoundButton: RdsCompoundButton?, isChecked: Boolean) {
                checkedChangeListener?.onCheckedChanged(rdsCompoundButton, isChecked)
            }
        }
        // Falls back to unchecked when there is no template or no checkbox info.
        binding.checkbox.isChecked = mlpPopupTemplate?.checkBoxInfo?.checked ?: false
        binding.checkboxText.renderRichTextWithFlag(mlpPopupTemplate?.checkBoxInfo?.textExpression)

        return binding.root
    }
}
