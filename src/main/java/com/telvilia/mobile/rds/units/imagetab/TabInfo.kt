package com.telvilia.mobile.rds.units.imagetab

/**
 * The tab mode and the line limit of an image tab's labels. The adapter keeps one instance and
 * hands it to the multi-line factory, so a new maxLine reaches its holders on the next bind.
 */
class TabInfo(val tabMode: Int, var maxLine: Int)
