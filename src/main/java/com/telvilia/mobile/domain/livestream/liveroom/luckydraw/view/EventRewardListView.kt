/*
 * Vertical RecyclerView that lists raffle prizes with their winners. Its anonymous adapter reads a
 * private WinnerDetail list and creates a RewardItemView for each row, wrapped in a RewardVH. On
 * bind, it forwards the row's WinnerDetail through the holder to the item view, which fills in the
 * prize name and a comma-joined winner list. Measuring replaces the parent's height spec with one
 * built from a 250 dp pixel value.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.livestream.databinding.RaffleRewardItemBinding
import com.telvilia.mobile.domain.livestream.dto.WinnerDetail
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.ViewBindingProperty
import com.telvilia.mobile.foundation.util.view.Dp

class EventRewardListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Backing data for listAdapter. The item count and the bind positions both index into this
     * list, so it must hold every row the adapter reports.
     */
    private val rewards = ArrayList<WinnerDetail>()
    private val listAdapter = object : RecyclerView.Adapter<RewardVH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardVH {
            return RewardVH(
                RewardItemView(parent.context).apply {
                    // Rows are created in code rather than from XML, so the layout params are set
                    // here to span the list width and wrap their own height.
                    layoutParams = RecyclerView.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                    )
                }
            )
        }

        override fun getItemCount(): Int = rewards.size

        override fun onBindViewHolder(holder: RewardVH, position: Int) {
            holder.bind(rewards[position])
        }

    }

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = listAdapter
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // The incoming heightSpec is discarded, and the spec passed on is built from widthSpec and
        // the 250 dp value converted to pixels.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(widthSpec, Dp.toPixels(250, context)))
    }

    class RewardItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr) {

        @Suppress("UNCHECKED_CAST")
        private val bindingProperty: ViewBindingProperty<ViewGroup, RaffleRewardItemBinding> =
                LazyViewBindingProperty { viewGroup: ViewGroup ->
                    val binding = RaffleRewardItemBinding.inflate(
                            LayoutInflater.from(viewGroup.context), viewGroup)
                    // Hands the inflated binding to the view when it also acts as a callback
                    (this as? Function1<RaffleRewardItemBinding, Any?>)?.invoke(binding)
                    binding
                }

        private val binding: RaffleRewardItemBinding by bindingProperty

        /**
         * Builds the name list by appending each name plus ", " and then cutting the last two
         * characters. For ["Ann", "Bo"] the builder holds "Ann, Bo, " (9 chars) and the result is
         * "Ann, Bo". A null or empty list yields an empty string.
         */
        private fun joinWinnerNames(list: List<String>?): String {
            val stringBuilder = StringBuilder()
            list?.forEach {
                stringBuilder.append(it + ", ")
            }

            return if (stringBuilder.length > 2) {
                stringBuilder.substring(0, stringBuilder.length - 2)
            } else {
                stringBuilder.toString()
            }
        }

        fun bind(item: WinnerDetail) {
            binding.rewardInfo.text = item.prizeName
            binding.winnerNameList.text = joinWinnerNames(item.winnerNames)
        }
    }

    /**
     * The holder keeps a typed reference to its RewardItemView, so onBindViewHolder can bind
     * without casting itemView.
     */
    class RewardVH(private val rewardView: RewardItemView) : ViewHolder(rewardView) {
        fun bind(item: WinnerDetail) {
            rewardView.bind(item)
        }
    }
}
