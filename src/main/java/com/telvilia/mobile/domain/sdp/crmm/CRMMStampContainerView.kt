/*
 * Inflates a three-stamp layout into itself. setData fills the stamps only for exactly three
 * items; any other size leaves them as they are. The second and third stamps form a toggle pair: a
 * click selects one, deselects the other and passes its index to the callback. The first stamp
 * gets no click handling.
 */
package com.telvilia.mobile.domain.sdp.crmm

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.R

class CRMMStampContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val container = inflate(context, R.layout.sdp_view_crmm_stamp_container, this)

    fun setData(stampList: List<Any>) {
        if (stampList.size == 3) {
            firstStamp.setData(stampList[0])
            secondStamp.setData(stampList[1])
            thirdStamp.setData(stampList[2])
        }
    }

    @Suppress("WeakerAccess")
    companion object {
        const val SECOND = 2
        const val THIRD = 3

        @Retention(AnnotationRetention.SOURCE)
        annotation class ItemIndex {}
    }

    /**
     * Properties initialise in declaration order, so container is inflated before these lookups
     * run.
     */
    private val firstStamp: CRMMStampView = container.findViewById(R.id.first_stamp)

    private val secondStamp: CRMMStampView = container.findViewById(R.id.second_stamp)

    private val thirdStamp: CRMMStampView = container.findViewById(R.id.third_stamp)

    fun setItemSelected(@ItemIndex index: Int) {
        // The indices are 1-based positions. Any value other than SECOND or THIRD changes nothing.
        when (index) {
            SECOND -> {
                secondStamp.setStampSelected(true)
                thirdStamp.setStampSelected(false)
            }
            THIRD -> {
                thirdStamp.setStampSelected(true)
                secondStamp.setStampSelected(false)
            }
        }
    }

    fun setOnItemClickCallback(callback: (Int) -> Unit) {
        secondStamp.setOnClickListener {
            setItemSelected(SECOND)
            callback(SECOND)
        }

        thirdStamp.setOnClickListener {
            setItemSelected(THIRD)
            callback(THIRD)
        }
    }
}
