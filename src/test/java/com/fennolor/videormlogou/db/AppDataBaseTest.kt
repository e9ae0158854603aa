package com.fennolor.videormlogou.db

import app.taskstore.LibItem
import app.taskstore.TaskItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AppDataBaseTest {
    private val dao = AppDataBase.getDatabase(RuntimeEnvironment.getApplication()).libItemDao()

    @Test
    fun taskItemsAreStoredReadByTypeAndUidAndUpdated() = runBlocking {
        val uid = UUID.randomUUID().toString()
        val task = TaskItem(0, 1, "/c/f.jpg", "a.mp4", "1.2MB", "2026-12-16", 3000, 1, "/c/a.mp4", "/c/rmsy.mp4", uid)
        task.l = 10; task.t = 20; task.w = 30; task.h = 40
        dao.insertTaskItem(task)
        dao.insertTaskItem(TaskItem(0, 2, "", "b.mp4", "", "", 0, 1, "/c/b.mp4", "", UUID.randomUUID().toString()))
        assertEquals(listOf(uid), dao.getTaskItemsByType(1).map { it.uid }.filter { it == uid })
        assertEquals(0, dao.getTaskItemsByType(2).count { it.uid == uid })

        task.taskState = 2
        assertEquals(1, dao.updateTaskItem(task))
        val stored = dao.getTaskItemByUid(uid)!!
        assertEquals(2, stored.taskState)
        assertEquals(listOf(10, 20, 30, 40), listOf(stored.l, stored.t, stored.w, stored.h))
        assertEquals(3000L, stored.videoDuration)
        assertEquals("/c/rmsy.mp4", stored.videoComxPath)
        assertNull(dao.getTaskItemByUid("no such uid"))
    }

    @Test
    fun libItemsAreStoredReadByUidUpdatedAndDeleted() = runBlocking {
        val uid = UUID.randomUUID().toString()
        val item = LibItem(0, 1, "2026-12-16 08:00", "视频提取音频", "/c/v.mp4", "v.mp4", 1, 0, uid)
        item.videoDuration = 5000
        dao.insertLibItem(item)
        dao.insertLibItem(LibItem(0, 2, null, null, null, null, 2, 0, UUID.randomUUID().toString()))
        assertEquals(listOf(1), dao.getFileTypeOneLibItems().map { it.fileType }.distinct())

        item.fileAudioPath = "/c/v.aac"
        item.fileTextPath = "/c/v.txt"
        dao.updateLibItem(item)
        val stored = dao.getLibItemByUid(uid)!!
        assertEquals(listOf("/c/v.aac", "/c/v.txt", "v.mp4"), listOf(stored.fileAudioPath, stored.fileTextPath, stored.fileName))
        assertEquals(5000L, stored.videoDuration)
        assertNull(stored.orderId)

        assertEquals(1, dao.deleteLibItem(item))
        assertNull(dao.getLibItemByUid(uid))
    }
}
