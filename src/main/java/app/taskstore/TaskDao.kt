/*
 * Room DAO over both tables: inserts, updates and deletes whole entities, and reads task rows by
 * type, by uid or all at once, and library rows by uid or fileType 1. Every method suspends, so
 * callers run it from a coroutine, and Room runs the query off the main thread.
 */
package app.taskstore

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * The app's one DAO over Table_TaskItem and Table_LibItem; TaskDaoImpl implements it.
 */
@Dao
interface TaskDao {
    /**
     * Returns the new rowid. A uid already in the table aborts the insert with an exception.
     */
    @Insert
    suspend fun insertLibItem(libItem: LibItem): Long

    @Insert
    suspend fun insertTaskItem(taskItem: TaskItem): Long

    /**
     * Matches by the uid primary key and returns how many rows changed, 0 when no row has that
     * uid.
     */
    @Update
    suspend fun updateLibItem(libItem: LibItem): Int

    @Update
    suspend fun updateTaskItem(taskItem: TaskItem): Int

    @Delete
    suspend fun deleteLibItem(libItem: LibItem): Int

    @Delete
    suspend fun deleteTaskItem(taskItem: TaskItem): Int

    @Query("SELECT * FROM Table_TaskItem WHERE taskType=:taskType")
    suspend fun getTaskItemsByType(taskType: Int): MutableList<TaskItem>

    /**
     * Returns null when no row matches. A null uid never matches, because SQL equality with NULL
     * is never true.
     */
    @Query("SELECT * FROM Table_TaskItem WHERE uid=:uid")
    suspend fun getTaskItemByUid(uid: String?): TaskItem?

    @Query("SELECT * FROM Table_TaskItem")
    suspend fun getAllTaskItems(): MutableList<TaskItem>

    @Query("SELECT * FROM Table_LibItem WHERE fileType=1")
    suspend fun getFileTypeOneLibItems(): MutableList<LibItem>

    @Query("SELECT * FROM Table_LibItem WHERE uid=:uid")
    suspend fun getLibItemByUid(uid: String?): LibItem?
}
