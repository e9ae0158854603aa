/*
 * Loads the database rows that getFileTypeOneLibItems returns on the IO dispatcher, newest first,
 * publishes them to videoList on the main thread, then logs them as JSON.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.taskstore.LibItem
import com.blankj.utilcode.util.GsonUtils
import com.fennolor.videormlogou.App
import com.fennolor.videormlogou.base.BaseViewModel
import com.fennolor.videormlogou.db.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.RecyclerViewUtils
import java.util.Collections

class LocalVideoListVM : BaseViewModel() {


    val videoList = ObservableField<List<LibItem>>()
    val isLoading = ObservableField(false)
    val showFilter = ObservableField(true)

    fun loadLocalVideos() {
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            val list = AppDataBase.getDatabase(App.instance).libItemDao().getFileTypeOneLibItems()
            list?.let {
                // Reverses the DAO's list in place, so its last row comes first.
                Collections.reverse(it)
            }
            // The observable is set on Main; the JSON logging after it stays on IO.
            withContext(Dispatchers.Main) {
                videoList.set(list)
            }
            val listStr=GsonUtils.toJson(list)
            RecyclerViewUtils.logWithTag(listStr, "所有数据")
        }
    }

}
