/*
 * Writes a new Table_TaskItem row from a TaskItem, binding its 15 fields in the order the INSERT
 * lists its columns.
 */
package app.taskstore;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennolor.videormlogou.db.AppDataBase;

public final class TaskItemInsertionAdapter extends EntityInsertionAdapter<TaskItem> {
    public TaskItemInsertionAdapter(AppDataBase appDataBase) {
        super(appDataBase);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict throw instead of replacing an existing row.
        return "INSERT OR ABORT INTO `Table_TaskItem` (`id`,`taskType`,`fmurl`,`videoName`,`videoSize`,`taskTime`,`videoDuration`,`taskState`,`videoPath`,`videoComxPath`,`uid`,`l`,`t`,`w`,`h`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TaskItem taskItem) {
        supportSQLiteStatement.bindLong(1, taskItem.getId());
        // taskType and taskState are ints widened to long for binding, so they are never NULL in
        // the row.
        supportSQLiteStatement.bindLong(2, (long) taskItem.getTaskType());
        String fmurl = taskItem.getFmurl();
        // Text fields bind SQL NULL when null and the string otherwise; the same pattern repeats
        // for each string below.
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
        // videoDuration is a primitive long and needs no null branch.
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
        String uid = taskItem.getUid();
        if (uid == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, uid);
        }
        // The four position values are ints with no null branch, so each is always written, with 0
        // as a possible stored value.
        supportSQLiteStatement.bindLong(12, (long) taskItem.getLeft());
        supportSQLiteStatement.bindLong(13, (long) taskItem.getTop());
        supportSQLiteStatement.bindLong(14, (long) taskItem.getWidth());
        supportSQLiteStatement.bindLong(15, (long) taskItem.getHeight());
    }
}
