/*
 * Describes one followed-streamer entry and builds its avatar image from url.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.DTO

data class FollowItemDTO(
                         val url : String?,
                         val width : Int = 0,
                         val height : Int  = 0,
                         val streamerUserId : String?,
                         val streamerUserName : String?,
                         val link : String?,
                         var image : ImageVO?,
                         val living : Boolean = false
): DTO{
      /**
       * Creates image if it is null and copies a non-empty url into it, which changes the stored
       * field; a null or empty url keeps the image's current URL.
       */
      fun getAvatarImage() : ImageVO?{
          if(image == null){
              image = ImageVO()
          }
          if(!url.isNullOrEmpty()){
              image?.setUrl(url)
          }
          return image
      }
}
