/*
 * Inflates a header layout into this ConstraintLayout and binds a title and one shared action to
 * its back and search buttons. Each setContent call replaces the click handlers on both buttons.
 */
package com.telvilia.mobile.domain.search.presentation.view.pickupwhereyouleft

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.search.databinding.PickUpWhereYouLeftHeaderBinding

class PickUpWhereYouLeftHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    val viewBinding: PickUpWhereYouLeftHeaderBinding =
        PickUpWhereYouLeftHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun setContent(title: String?, action: () -> Unit) {
        // A null title leaves whatever text the view already shows.
        title?.let {
            viewBinding.titleText.text = it
        }

        // Both buttons run the same action, so the caller cannot tell which one was tapped.
        ClickHookDispatcher.setOnClickListener(viewBinding.backButton) {
            action()
        }
        ClickHookDispatcher.setOnClickListener(viewBinding.searchButton) {
            action()
        }
    }
}
