/*
 * Reads the task items of one type from the database, reverses their order, and then hands them to
 * TaskListSetter on the main thread.
 */
package app.vm.callback

import app.taskstore.TaskItem
import com.fennolor.videormlogou.db.AppDataBase
import com.fennolor.videormlogou.vm.TaskFragmentVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TaskListLoader(private val taskType: Int, private val vm: TaskFragmentVM) {
    /**
     * The database query runs on the caller's dispatcher; only the setter call switches to Main.
     */
    suspend fun load() {
        val libItemDao = AppDataBase.getInstance().libItemDao()
        val list: MutableList<TaskItem>? = libItemDao.getTaskItemsByType(taskType)
        // The list is reversed in place; a null list skips this step and is still published.
        list?.reverse()
        // publish the result on the main thread
        withContext(Dispatchers.Main) { TaskListSetter(vm, list).run() }
    }
}
