/*
 * Gives Room a reusable statement that deletes every row of Table_LibItem, with no condition and
 * no bound arguments.
 */
package app.taskstore;

import androidx.room.SharedSQLiteStatement;

import com.fennolor.videormlogou.db.AppDataBase;

public final class ClearTableStatement extends SharedSQLiteStatement {
    public ClearTableStatement(AppDataBase appDataBase) {
        super(appDataBase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Table_LibItem";
    }
}
