package app.vm.callback

import com.fennolor.videormlogou.db.AppDataBase
import kotlinx.coroutines.CoroutineScope

internal object TaskListStateUpdater {
    suspend fun update(scope: CoroutineScope) {
        // Tasks still in state 1 are moved to state 4 and saved back
        for (task in AppDataBase.getInstance().libItemDao().getAllTaskItems()) {
            if (task.taskState == 1) {
                task.taskState = 4
                // Each changed task is saved on its own, and tasks in other states are not
                // touched.
                AppDataBase.getInstance().libItemDao().updateTaskItem(task)
            }
        }
    }
}
