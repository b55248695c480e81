/*
 * Bundles the navigation parameters for one live-room route into a single Serializable object. The
 * integer key records which companion factory built the object, and every factory passes a
 * different constant. Each factory fills only the fields its case needs, so all other fields keep
 * their defaults: an empty string, 0, -1 or null. A reader has to branch on key to know which
 * fields are meaningful, because an unset field looks the same as one set to an empty value.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import com.telvilia.mobile.domain.livestream.player.model.Product
import com.telvilia.mobile.domain.livestream.shortvideo.ShortVideoActivity
import com.telvilia.mobile.platform.rds.theme.Theme
import java.io.Serializable

/**
 * The key is fixed at construction. createBlank and createMinimal set nothing beyond it.
 */
class RouteData(val key: Int) : Serializable {

    var theme: Theme? = null

    var productId: String = ""

    var vendorItemId: String = ""

    var requestCode: Int = 0

    /**
     * The field holds a Class reference, and Class is Serializable, so it survives serialization
     * along with the other fields.
     */
    var fromClass: Class<out ShortVideoActivity>? = null

    var requestUri: String = ""

    var checkOutUrl: String = ""

    var userId: String = ""

    /**
     * The value -1 means no live type was given. Only fromUserLive assigns this field.
     */
    var liveType: Int = -1

    var roomId: String = ""

    var feedsId: String = ""

    var previousGate: String = ""

    var streamerType: String = ""

    companion object {

        fun createBlank(): RouteData {
            return RouteData(8)
        }

        fun fromCheckoutUrl(url: String, roomId: String): RouteData {
            val data = RouteData(2)
            data.checkOutUrl = url
            data.roomId = roomId
            return data
        }

        fun createMinimal(): RouteData {
            return RouteData(5)
        }

        fun fromDeeplink(deeplink: String): RouteData {
            val data = RouteData(7)
            data.requestUri = deeplink
            return data
        }

        fun fromUserLive(id: String, roomId: String, liveType: Int, previousGate: String = "", streamerType: String = ""): RouteData {
            val data = RouteData(3)
            data.userId = id
            data.roomId = roomId
            data.liveType = liveType
            data.previousGate = previousGate
            data.streamerType = streamerType
            return data
        }

        fun fromProduct(product: Product, roomId: String, feedsId: String): RouteData {
            val data = RouteData(1)
            data.productId = product.productId.toString()
            data.vendorItemId = product.vendorItemId.toString()
            // The product's ids are converted with toString. A missing deep link becomes an empty
            // string, which keeps requestUri non-null.
            data.requestUri = product.deepLink ?: ""
            data.roomId = roomId
            data.feedsId = feedsId
            return data
        }

        fun fromVendorPackage(product: Product, roomId: String, feedsId: String): RouteData {
            val data = RouteData(6)
            // This has the same shape as fromProduct, but productId holds the vendor package id
            // instead, and key 6 tells the two cases apart.
            data.productId = product.vendorItemPackageId.toString()
            data.vendorItemId = product.vendorItemId.toString()
            data.requestUri = product.deepLink ?: ""
            data.roomId = roomId
            data.feedsId = feedsId
            return data
        }

        fun fromProductTheme(productId: String, vendorItemId : String, theme : Theme?) : RouteData {
            val data = RouteData(4)
            data.productId = productId
            data.vendorItemId = vendorItemId
            if (theme != null) {
                data.theme = theme
            }
            return data
        }

        fun fromRequestUri(url : String) : RouteData {
            val data = RouteData(10)
            data.requestUri = url
            return data
        }

        fun fromRequestCode(requestCode : Int) : RouteData {
            val data = RouteData(11)
            data.requestCode = requestCode
            return data
        }
    }
}
