/*
 * Holds a selected mode starting at 1, as a plain var, so bindings are not notified.
 */
package com.fennolor.videormlogou.vm

import com.fennolor.videormlogou.base.BaseViewModel

class RmMaskedVideoActVM : BaseViewModel() {

    var selectedMode = 1
}
