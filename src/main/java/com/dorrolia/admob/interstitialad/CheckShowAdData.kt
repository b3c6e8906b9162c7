/*
 * Holds a mutable open count and a last open time, both zero by default; @Keep keeps the class
 * from being removed or renamed by code shrinking.
 */
package com.dorrolia.admob.interstitialad

import androidx.annotation.Keep

@Keep
data class CheckShowAdData(
    var openCount: Int = 0,
    var lastOpenTime: Long = 0L
){
    override fun toString(): String {
        return "OpenPetDetailData(openCount=$openCount, lastOpenTime=$lastOpenTime)"
    }
}
