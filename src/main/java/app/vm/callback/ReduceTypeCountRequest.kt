/*
 * Sends reduceTypeCount with a newly built, argumentless ReqReduceCountBean as a suspending
 * request.
 */
package app.vm.callback

import com.fennolor.videormlogou.beans.ReqReduceCountBean
import com.fennolor.videormlogou.net.apiService

internal object ReduceTypeCountRequest {
    suspend fun request() = apiService.reduceTypeCount(ReqReduceCountBean())
}
