/*
 * Keeps one watch-history string per video id in the "watchVideoHistory" zone, read, written and
 * removed through getKv().
 */
package com.fennolor.videormlogou.util

object MMKVUtil {
    object WatchedVideo: Delegates() {
        override fun zoneId(): String {
            return "watchVideoHistory"
        }

        fun getWatchHistory(id: String):String?{
            // Passing null as the default makes a missing id come back as null.
            return getKv().getString(id, null)
        }

        fun putWatchHistory(id: String, value:String?){
            getKv().put(id, value)
        }

        fun delWatchHistory(id: String){
            getKv().remove(id)
        }
    }
}
