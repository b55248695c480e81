/*
 * Shows one followed streamer as an avatar, a name and a live badge taken from a FollowItemDTO;
 * setData is the only entry point and binds all three at once.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewFollowItemBinding
import com.telvilia.mobile.domain.livestream.dto.FollowItemDTO
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.bindImageVo
import com.telvilia.mobile.domain.livestream.util.setTextOrHide
import com.telvilia.mobile.foundation.util.view.setVisible

class FollowItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding: ViewFollowItemBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val viewBinding = ViewFollowItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        (this as? (ViewFollowItemBinding) -> Unit)?.invoke(viewBinding)
        viewBinding
    }

    fun setData(followItemDTO: FollowItemDTO?) {
        // A null DTO returns early and leaves whatever was bound before, so a reused view keeps
        // its old content.
        if (followItemDTO != null) {
            // The placeholder drawable is handed to bindImageVo together with the avatar image.
            binding.streamerAvatar.bindImageVo(followItemDTO.avatarImage, R.drawable.ic_user_place_holder, false)
            binding.streamerName.setTextOrHide(followItemDTO.streamerUserName)
            // The badge shows only while living is true and is hidden otherwise.
            binding.liveStateBadge.setVisible(followItemDTO.living)
        }
    }
}
