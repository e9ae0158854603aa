/*
 * Rewrites a Table_TaskItem row from a TaskItem, setting all 15 columns and choosing the row by
 * the item's uid.
 */
package app.taskstore;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennolor.videormlogou.db.AppDataBase;

public final class TaskItemUpdateAdapter extends EntityDeletionOrUpdateAdapter<TaskItem> {
    public TaskItemUpdateAdapter(AppDataBase appDataBase) {
        super(appDataBase);
    }

    @Override
    public String createQuery() {
        // The 16th placeholder is the WHERE key. OR REPLACE means a uniqueness clash deletes the
        // clashing row and lets the update proceed.
        return "UPDATE OR REPLACE `Table_TaskItem` SET `id` = ?,`taskType` = ?,`fmurl` = ?,`videoName` = ?,`videoSize` = ?,`taskTime` = ?,`videoDuration` = ?,`taskState` = ?,`videoPath` = ?,`videoComxPath` = ?,`uid` = ?,`l` = ?,`t` = ?,`w` = ?,`h` = ? WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TaskItem taskItem) {
        // id is rewritten as well, so the matched row takes the item's current id.
        supportSQLiteStatement.bindLong(1, taskItem.getId());
        supportSQLiteStatement.bindLong(2, (long) taskItem.getTaskType());
        String fmurl = taskItem.getFmurl();
        if (fmurl == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, fmurl);
        }
        String videoName = taskItem.getVideoName();
        if (videoName == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, videoName);
        }
        String videoSize = taskItem.getVideoSize();
        if (videoSize == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, videoSize);
        }
        String taskTime = taskItem.getTaskTime();
        if (taskTime == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, taskTime);
        }
        supportSQLiteStatement.bindLong(7, taskItem.getVideoDuration());
        supportSQLiteStatement.bindLong(8, (long) taskItem.getTaskState());
        String videoPath = taskItem.getVideoPath();
        if (videoPath == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, videoPath);
        }
        String videoComxPath = taskItem.getVideoComxPath();
        if (videoComxPath == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, videoComxPath);
        }
        // uid is bound as the new value here and as the match key at 16, so the update leaves a
        // row's uid as it was.
        String uid = taskItem.getUid();
        if (uid == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, uid);
        }
        // The four int positions are widened to long and always bound, with no null case.
        supportSQLiteStatement.bindLong(12, (long) taskItem.getLeft());
        supportSQLiteStatement.bindLong(13, (long) taskItem.getTop());
        supportSQLiteStatement.bindLong(14, (long) taskItem.getWidth());
        supportSQLiteStatement.bindLong(15, (long) taskItem.getHeight());
        // The uid is read a second time for the WHERE clause; a null uid matches no row, so
        // nothing is updated.
        String uid2 = taskItem.getUid();
        if (uid2 == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, uid2);
        }
    }
}
