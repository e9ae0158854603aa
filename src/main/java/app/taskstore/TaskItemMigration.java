/*
 * Room migration from schema version 1 to 2 that creates the task table when absent, with every
 * column NOT NULL and uid as the primary key; it copies no data and touches no other table.
 */
package app.taskstore;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class TaskItemMigration extends Migration {
    public TaskItemMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `Table_TaskItem` (`id` INTEGER NOT NULL, `taskType` INTEGER NOT NULL, `fmurl` TEXT NOT NULL, `videoName` TEXT NOT NULL, `videoSize` TEXT NOT NULL, `taskTime` TEXT NOT NULL, `videoDuration` INTEGER NOT NULL, `taskState` INTEGER NOT NULL, `videoPath` TEXT NOT NULL, `videoComxPath` TEXT NOT NULL, `uid` TEXT NOT NULL, `l` INTEGER NOT NULL, `t` INTEGER NOT NULL, `w` INTEGER NOT NULL, `h` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
    }
}
