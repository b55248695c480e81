/*
 * Pairs an optional download listener with an optional failure listener, and either may be null.
 */
package com.telvilia.mobile.image.loader

class ImageLoaderListener(
        val downLoadListener: ImageDownLoadListener?,
        val failedListener: ImageDownLoadFailedListener?)
