/*
 * Warms up the JSON extractor registered for a given class by validating a fixed sample widget
 * document against UWidgetEntity. An AtomicBoolean gate lets only the first call on an instance do
 * this. Later calls complete with no work, even if the first lookup found nothing or the extractor
 * was not a JsonDealListExtractor. The work runs on subscription through fromAction, so an
 * exception from validation becomes the Completable's error.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.network.data.extractor.json.JsonDealListExtractor
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.atomic.AtomicBoolean

class PreloadSduiJsonUseCaseImpl(
    private val jsonExtractorManager: JsonExtractorManager
) : PreloadSduiJsonUseCase {

    /**
     * The first call flips this flag and nothing resets it.
     */
    private val preloadStarted = AtomicBoolean(false)

    private fun preloadSduiJson(clazz: Class<*>) {
        // Only one caller wins compareAndSet. Every other caller returns here, including callers
        // passing a different class.
        if (!preloadStarted.compareAndSet(false, true)) {
            return
        }
        // If the class has no entry or the entry yields null, the is-check below fails and the
        // method returns.
        val extractor = jsonExtractorManager.getActions()[clazz]?.get()
        if (extractor !is JsonDealListExtractor) return

        // The result of validateJson is not used; only the call itself matters here.
        extractor.validateJson(PRELOAD_SDUI_JSON, UWidgetEntity::class.java)
    }

    override fun invoke(clazz: Class<*>): Completable {
        return Completable.fromAction {
            preloadSduiJson(clazz)
        }
    }

    companion object {
        /**
         * The sample document has widget data, template, currentTemplate and event sections, and
         * is used only as input to validateJson.
         */
        private const val PRELOAD_SDUI_JSON = """{
 "widget": {
  "widgetId": "gw_c1_banner",
  "data": {
   "viewPagerItems": {
    "type": "MULTI_UDYNAMIC_VIEWS",
    "data": {
     "items": [
      {
       "content": {
        "viewPageItemImage": {
         "type": "RDS_IMAGE"
        }
       }
      },
      {
       "content": {
        "viewPageItemVideo": {
         "type": "CMG_VIDEO"
        }
       }
      },
      {
       "content": {
        "brandZoneText": {
         "type": "RDS_TEXT_VIEW",
         "data": {
          "textExpression": [
           {"type": "RDS_TEXT"},
           {"type": "RDS_SPACING"},
           {"type": "RDS_IMAGE"}
          ]
         }
        }
       }
      },
      {
       "content": {
        "intuitiveProductItems": {
         "type": "MULTI_UDYNAMIC_VIEWS"
        }
       }
      }
     ]
    }
   },
   "viewPager": {
    "type": "RDS_VIEW_PAGER"
   }
  },
  "template": {
   "layout_gw_c1_banner": {
    "content": {
     "type": "rds_view_pager",
     "children": [
      {"type": "multi_udynamic_views"},
      {"type": "zstack"},
      {"type": "hstack"},
      {"type": "vstack"},
      {"type": "cmg_video"},
      {"type": "rds_rich_text"}
     ]
    }
   }
  },
  "currentTemplate": "layout_gw_c1_banner",
  "event": {
   "onClickItem": {
    "action": {
     "type": "COUPANG_SCHEME"
    }
   },
   "onClickVideoLog": {
    "action": {
     "type": "SEND_VIDEO_LOG"
    }
   },
   "onClickAdBadge": {
    "action": {
     "type": "SHOW_VIDEO_FEEDBACK_POPUP"
    }
   }
  }
 }
}"""
    }
}
