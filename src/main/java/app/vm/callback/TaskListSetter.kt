/*
 * Puts a task list, possibly null, into the view model's taskItems field.
 */
package app.vm.callback

import app.taskstore.TaskItem
import com.fennolor.videormlogou.vm.TaskFragmentVM

class TaskListSetter(private val vm: TaskFragmentVM, private val list: MutableList<TaskItem>?) {
    fun run() {
        vm.taskItems.set(list)
    }
}
