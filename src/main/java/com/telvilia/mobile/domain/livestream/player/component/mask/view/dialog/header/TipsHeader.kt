/*
 * A header view that lists tip texts vertically. Construction inflates the binding, gives the
 * RecyclerView a vertical LinearLayoutManager and attaches the inner adapter. setData later hands
 * each new tip list to that adapter. The adapter inflates one tip_item per tip, puts the tip's
 * text in its MessageBox, and gives the first item different spacing from the rest.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.HeaderTipsBinding
import com.telvilia.mobile.domain.livestream.player.model.TipText
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.rds.units.MessageBox

class TipsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val bindingProperty = LazyViewBindingProperty { viewGroup: ViewGroup ->
        HeaderTipsBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
    }
    private val binding: HeaderTipsBinding by bindingProperty

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this delegate
     * must be declared above init. The adapter itself is created on first use, which happens
     * inside init.
     */
    private val tipsAdapter: TipsAdapter by lazy {
        TipsAdapter()
    }

    init {
        binding.tipsList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        tipsAdapter.bindToRecyclerView(binding.tipsList)
    }

    fun setData(tips: List<TipText>) {
        tipsAdapter.setNewData(tips)
    }


    inner class TipsAdapter : RecyclerAdapter<TipText, RecyclerViewHolder>(0, ArrayList()) {

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            return RecyclerViewHolder(
                LayoutInflater.from(getContext())
                    .inflate(R.layout.tip_item, parent, false)
            )
        }
        override fun convert(helper: RecyclerViewHolder, item: TipText) {
            val messageBox = helper.itemView.findViewById<MessageBox>(R.id.msgbox)
            // Both branches set all four margins so that a recycled holder never keeps a top
            // margin from an earlier position. In numberToPx units, item 0 gets 12/8/12/8 and
            // every later item gets 12/0/12/8, so neighbours are separated only by the bottom
            // margin. NO_POSITION (-1) falls to the else branch. Layout params that are not
            // ConstraintLayout.LayoutParams leave the margins unchanged.
            when(helper.bindingAdapterPosition){
                0 -> (messageBox.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    setMargins(numberToPx(12, getContext()), numberToPx(8, getContext()), numberToPx(12, getContext()), numberToPx(8, getContext()))
                }
                else -> (messageBox.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    setMargins(numberToPx(12, getContext()), 0, numberToPx(12, getContext()), numberToPx(8, getContext()))
                }
            }
            messageBox.setText(item.text)
        }
    }
}
