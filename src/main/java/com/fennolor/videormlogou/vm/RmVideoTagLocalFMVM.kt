/*
 * Adds no state or methods of its own beyond BaseViewModel.
 */
package com.fennolor.videormlogou.vm

import com.fennolor.videormlogou.base.BaseViewModel

class RmVideoTagLocalFMVM() : BaseViewModel() {

}
