/*
 * Removes a TaskItem's row from Table_TaskItem by matching its uid, the statement's only bound
 * argument.
 */
package app.taskstore;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennolor.videormlogou.db.AppDataBase;

public final class TaskItemDeletionAdapter extends EntityDeletionOrUpdateAdapter<TaskItem> {
    public TaskItemDeletionAdapter(AppDataBase appDataBase) {
        super(appDataBase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Table_TaskItem` WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, TaskItem taskItem) {
        String uid = taskItem.getUid();
        if (uid == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, uid);
        }
    }
}
