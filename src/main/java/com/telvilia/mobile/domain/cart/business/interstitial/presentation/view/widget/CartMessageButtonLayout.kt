/*
 * Shows a single large outlined button for a cart reminder message when the bound entity is a link
 * entity, and labels it with the link's button text. The ListItemEntityNavigator is passed lazily,
 * so it is only resolved when the button is tapped.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.databinding.CartReminderMessageButtonBinding
import com.telvilia.mobile.domain.cart.presentation.view.util.CartUtil
import com.telvilia.mobile.rds.parts.ContainerButton

class CartMessageButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding = CartReminderMessageButtonBinding.inflate(LayoutInflater.from(context), this, true)
    private val button: ContainerButton = binding.cartReminderMessageButton

    /**
     * Any other entity type, including null, changes nothing, so the button keeps its prior state.
     */
    fun bindEntity(entity: CommonListEntity?, listItemEntityNavigator: Lazy<ListItemEntityNavigator?>) {
        if (entity is LinkEntity) {
            button.setFontScale(true)
            button.style = ContainerButton.Style.OUTLINE_BLUE_XLARGE
            button.text = SpannedUtil.buildSpannableList(context, entity.link?.buttonText)
            button.visibility = VISIBLE
            CartUtil.setClickAction(button) {
                // A null navigator makes the tap do nothing; otherwise landing receives the entity
                // and this layout.
                listItemEntityNavigator.value?.landing(entity as ListItemEntity, this)
            }
        }
    }
}
