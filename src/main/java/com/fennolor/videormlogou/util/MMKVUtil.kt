package com.fennolor.videormlogou.util

object MMKVUtil {
    /**
     * Watch history entries, keyed by id, stored under the zone named below.
     */
    object WatchedVideo: Delegates() {
        override fun zoneId(): String {
            return "watchVideoHistory"
        }

        fun getWatchHistory(id: String):String?{
            return getKv().f(id)
        }

        fun putWatchHistory(id: String, value:String?){
            getKv().m(id, value)
        }

        fun delWatchHistory(id: String){
            getKv().s(id)
        }
    }
}
