package com.fennolor.videormlogou.vm

import androidx.databinding.ObservableField
import com.fennolor.videormlogou.base.BaseViewModel
import app.taskstore.TaskItem

class TaskFragmentVM : BaseViewModel() {

    /**
     * Unset at first: get() returns null, not an empty list.
     */
    val taskItems: ObservableField<List<TaskItem>> = ObservableField()
}
