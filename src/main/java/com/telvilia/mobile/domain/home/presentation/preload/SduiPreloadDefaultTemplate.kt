/*
 * Holds a default server-driven UI JSON template for the C1 banner widget, kept as a compile-time
 * string constant.
 */
package com.telvilia.mobile.domain.home.presentation.preload

class SduiPreloadDefaultTemplate {
    companion object {
        /**
         * The JSON lists the widget's data entries with only their types: view pager items for an
         * image, a video, brand zone text and product items, plus the view pager itself. It also
         * holds one layout named in currentTemplate, whose view pager content lists child
         * component types, and three click events with just their action types. Nothing in it
         * carries real content such as image sources or text.
         */
        const val SDUI_C1_BANNER_TEMPLATE = """{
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
