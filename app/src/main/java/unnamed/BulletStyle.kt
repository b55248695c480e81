/*
 * Optional bullet styling values, each defaulting to null when not supplied.
 */
package unnamed

import com.telvilia.mobile.foundation.dto.VO

data class BulletStyle (
        val point: String? = null,
        val gapWidth:Int? = null,
        val bulletColor: String? = null
): VO
