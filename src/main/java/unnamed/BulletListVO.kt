/*
 * Pairs text attributes with an optional bullet style, both null unless supplied.
 */
package unnamed

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class BulletListVO (
        val text: List<TextAttributeVO>? = null,
        val bulletStyle: BulletStyle? = null
) : VO
