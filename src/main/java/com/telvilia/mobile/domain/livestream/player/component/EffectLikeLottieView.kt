/*
 * Picks a random like animation for each play from six effect files, using a generator seeded from
 * the current time when the view is created.
 */
package com.telvilia.mobile.domain.livestream.player.component

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import kotlin.math.abs
import kotlin.random.Random

class EffectLikeLottieView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsLikeLottieView(context, attrs, defStyleAttr) {
    companion object {
        private val animationPaths = arrayOf(
            "like_effects/_03_basic_rocket_l.json",
            "like_effects/_03_basic_rocket_r.json",
            "like_effects/_04_basic_heart_r.json",
            "like_effects/_05_basic_heart_l.json",
            "like_effects/_06_wow_l.json",
            "like_effects/_07_wow_r.json"
        )
        private val rocketHeartPaths = arrayOf(
            "like_effects/_03_basic_rocket_l.json",
            "like_effects/_03_basic_rocket_r.json",
            "like_effects/_04_basic_heart_r.json",
            "like_effects/_05_basic_heart_l.json"
        )
        private val rocketWowPaths = arrayOf(
            "like_effects/_03_basic_rocket_l.json",
            "like_effects/_03_basic_rocket_r.json",
            "like_effects/_06_wow_l.json",
            "like_effects/_07_wow_r.json"
        )
    }

    private val random = Random(System.currentTimeMillis())

    override fun selectAnimationPath(lottieView: LottieAnimationView): String {
        // The lottieView argument is not used; the value modulo 6 gives the index, so 14 selects
        // index 2, _04_basic_heart_r.json.
        return animationPaths[abs(random.nextInt()) % animationPaths.size]
    }
}
