/*
 * Loads task lists off the main thread. loadTaskListData starts a coroutine on the IO dispatcher
 * in viewModelScope, so the work is cancelled when the view model is cleared, and hands the type
 * and this view model to TaskListLoader.
 */
package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.vm.callback.TaskListLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.fennolor.videormlogou.base.BaseViewModel
import app.taskstore.TaskItem

class TaskFragmentVM : BaseViewModel() {

    val taskItems: ObservableField<List<TaskItem>> = ObservableField()

    /** The tasks of [taskType] (1 erase, 2 de-dup), newest first, into [taskItems]. */
    fun loadTaskListData(taskType: Int) {
        viewModelScope.launch(Dispatchers.IO) { TaskListLoader(taskType, this@TaskFragmentVM).load() }
    }
}
