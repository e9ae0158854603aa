package com.fennolor.videormlogou.vm

import com.fennolor.videormlogou.base.BaseViewModel

//全部音频文件页
class AllAudiosFileActVM : BaseViewModel() {

}
