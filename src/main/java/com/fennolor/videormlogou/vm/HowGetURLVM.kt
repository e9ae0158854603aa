/*
 * A view model with no members beyond what BaseViewModel provides.
 */
package com.fennolor.videormlogou.vm

import com.fennolor.videormlogou.base.BaseViewModel

class HowGetURLVM : BaseViewModel() {


}
