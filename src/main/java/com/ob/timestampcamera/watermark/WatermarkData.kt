package com.ob.timestampcamera.watermark

import base.kit.util.event.kvo.KvoOwner
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation

/**
 * Observed by WatermarkView under "update"; WatermarkConfig sets a fresh object on every change.
 */
class WatermarkData : KvoOwner() {
    @KvoFieldAnnotation(name = "update")
    var update: Any? = null
        /**
         * With a private setter, outside code changes this only through setValue, which notifies.
         */
        private set
}
