/*
 * Stores and reads library items and task items through a RoomDatabase, with each method taking a
 * Continuation and returning Object, the Kotlin coroutine calling convention in which the result
 * may come back directly or later through the continuation. Writes pass an entity to one of six
 * adapters built in the constructor and run it inside a database transaction via
 * CoroutinesRoom.execute. Reads acquire a pooled RoomSQLiteQuery, bind any argument, and run it
 * outside a transaction with a cancellation signal. Most reads then map cursor rows to TaskItem or
 * LibItem by column name, close the cursor and release the query; the fileType read hands that
 * work to FileTypeOneLibItemsCallable. Every callable shares the one database field.
 */
package app.taskstore;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.fennolor.videormlogou.db.AppDataBase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class TaskDaoImpl implements TaskDao {
    /**
     * Shared by every callable below: transactions are opened on it and queries run against it, so
     * all adapters must be bound to this same instance.
     */
    public final RoomDatabase database;
    /**
     * The six adapters are built once in the constructor and reused by every call, one per table
     * for insert, update and delete.
     */
    public final LibItemDeletionAdapter libItemDeletionAdapter;
    public final TaskItemDeletionAdapter taskItemDeletionAdapter;
    public final LibItemInsertionAdapter libItemInsertionAdapter;
    public final TaskItemInsertionAdapter taskItemInsertionAdapter;
    public final LibItemUpdateAdapter libItemUpdateAdapter;
    public final TaskItemUpdateAdapter taskItemUpdateAdapter;

    /**
     * Each adapter receives the same AppDataBase that is stored as the database field, keeping
     * writes and reads on a single database.
     */
    public TaskDaoImpl(AppDataBase appDataBase) {
        database = appDataBase;
        libItemInsertionAdapter = new LibItemInsertionAdapter(appDataBase);
        taskItemInsertionAdapter=new TaskItemInsertionAdapter(appDataBase);
        libItemDeletionAdapter = new LibItemDeletionAdapter(appDataBase);
        taskItemDeletionAdapter=new TaskItemDeletionAdapter(appDataBase);
        libItemUpdateAdapter = new LibItemUpdateAdapter(appDataBase);
        taskItemUpdateAdapter=new TaskItemUpdateAdapter(appDataBase);
        new ClearTableStatement(appDataBase);
    }

    /**
     * Inserts one library item and yields the row id that insertAndReturnId returns.
     */
    @Override
    public final Object insertLibItem(LibItem libItem, Continuation<? super Long> continuation) {
        // The true flag asks CoroutinesRoom to run the callable as a transaction, and the explicit
        // begin and end calls inside bracket the single adapter call.
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Begun before the adapter call so the write belongs to this transaction.
                database.beginTransaction();

                try {
                    long insertAndReturnId = libItemInsertionAdapter.insertAndReturnId(libItem);
                    // Reached only when the insert returns normally; if it throws, this line is
                    // skipped and endTransaction rolls the write back.
                    database.setTransactionSuccessful();
                    return insertAndReturnId;
                } finally {
                    // In finally so the transaction always ends, committing when marked successful
                    // and rolling back otherwise.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Same transaction pattern as insertLibItem, applied to the task table through the task
     * insertion adapter.
     */
    @Override
    public final Object insertTaskItem(TaskItem taskItem, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                database.beginTransaction();

                try {
                    long insertAndReturnId = taskItemInsertionAdapter.insertAndReturnId(taskItem);
                    database.setTransactionSuccessful();
                    return insertAndReturnId;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Updates one library item and yields the int returned by the update adapter's handle.
     */
    @Override
    public final Object updateLibItem(LibItem libItem, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();

                try {
                    // The int from handle is passed straight back as the result once the
                    // transaction has been marked successful.
                    int count = libItemUpdateAdapter.handle(libItem) + 0;
                    database.setTransactionSuccessful();
                    return count;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Same pattern as updateLibItem for a task item, using the task update adapter.
     */
    @Override
    public final Object updateTaskItem(TaskItem taskItem, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();

                try {
                    int count = taskItemUpdateAdapter.handle(taskItem) + 0;
                    database.setTransactionSuccessful();
                    return count;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes one library item inside a transaction and yields the int returned by the deletion
     * adapter.
     */
    @Override
    public final Object deleteLibItem(LibItem libItem, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();

                try {
                    int count = libItemDeletionAdapter.handle(libItem) + 0;
                    database.setTransactionSuccessful();
                    return count;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes one task item with the same begin, mark, end sequence as the other writes.
     */
    @Override
    public final Object deleteTaskItem(TaskItem taskItem, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                database.beginTransaction();

                try {
                    int count = taskItemDeletionAdapter.handle(taskItem) + 0;
                    database.setTransactionSuccessful();
                    return count;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Reads every task row whose taskType equals the given value, returning an empty list when
     * none match.
     */
    @Override
    public Object getTaskItemsByType(int taskType, Continuation<? super List<TaskItem>> continuation) {
        // Acquires a pooled query with one argument slot; it must be released after use, which the
        // finally block below does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Table_TaskItem WHERE taskType=?", 1);

        // Argument indexes start at 1, and the int type is widened to a long for binding.
        query.bindLong(1, taskType);

        // The signal lets cancelling the calling coroutine cancel the running query.
        final CancellationSignal signal = DBUtil.createCancellationSignal();

        // The false flag runs this read without a transaction.
        return CoroutinesRoom.execute(database, false, signal, new Callable<List<TaskItem>>() {
            @Override
            public List<TaskItem> call() throws Exception {
                // The false flag and null signal are passed as given; the cursor is closed in the
                // finally block.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Columns are found by name once per query, so their order in the table does
                    // not matter; a missing column makes the lookup throw, failing the whole read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "taskType");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "fmurl");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "videoName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "videoSize");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "taskTime");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "taskState");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "videoPath");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "videoComxPath");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    // The columns l, t, w and h are not passed to the constructor; they are set as
                    // fields after the item is built.
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "l");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "t");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "w");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "h");
                    // Sized from the row count so the list does not grow while filling.
                    ArrayList<TaskItem> arrayList = new ArrayList<TaskItem>(cursor.getCount());

                    // The cursor starts before the first row, so the loop visits each row once;
                    // with no rows the empty list is returned rather than null.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(columnIndexOrThrow);
                        int type = cursor.getInt(columnIndexOrThrow2);
                        // Text columns are checked for SQL NULL so that it becomes a Java null
                        // instead of being read as a string.
                        String fmurl = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        String videoName = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        String videoSize = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        String taskTime = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        // Numeric columns are read without a null check.
                        long videoDuration = cursor.getLong(columnIndexOrThrow7);
                        int taskState = cursor.getInt(columnIndexOrThrow8);
                        String videoPath = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                        String videoComxPath = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                        String itemUid = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        // Eleven columns go to the constructor in this order; changing the
                        // constructor's parameter order means changing all three task readers.
                        TaskItem taskItem = new TaskItem(id, type, fmurl, videoName, videoSize, taskTime, videoDuration, taskState, videoPath, videoComxPath, itemUid);
                        taskItem.l=cursor.getInt(columnIndexOrThrow12);
                        taskItem.t=cursor.getInt(columnIndexOrThrow13);
                        taskItem.w=cursor.getInt(columnIndexOrThrow14);
                        taskItem.h=cursor.getInt(columnIndexOrThrow15);
                        arrayList.add(taskItem);
                    }

                    // Returned from inside try, so the finally block still closes the cursor and
                    // releases the query before the value leaves.
                    return arrayList;
                } finally {
                    // The cursor is closed before the query is released to its pool, and neither
                    // may be used after this point.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Looks up one task item by uid and yields null when no row matches.
     */
    @Override
    public Object getTaskItemByUid(String uid, Continuation<? super TaskItem> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Table_TaskItem WHERE uid=?", 1);

        // In SQL, uid=NULL is never true, so a null uid always yields a null result rather than
        // matching rows whose uid is null.
        if (uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uid);
        }

        // Copied to a final local so the anonymous callable can capture it.
        final RoomSQLiteQuery query = statement;
        final CancellationSignal signal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(database, false, signal, new Callable<TaskItem>() {
            @Override
            public TaskItem call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);

                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "taskType");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "fmurl");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "videoName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "videoSize");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "taskTime");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "taskState");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "videoPath");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "videoComxPath");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "l");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "t");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "w");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "h");
                    // Stays null when the query returns no rows.
                    TaskItem taskItem = null;
                    // Only the first row is read; the migration makes uid the primary key, so a
                    // table it creates holds at most one row per uid.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(columnIndexOrThrow);
                        int type = cursor.getInt(columnIndexOrThrow2);
                        String fmurl = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        String videoName = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        String videoSize = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        String taskTime = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        long videoDuration = cursor.getLong(columnIndexOrThrow7);
                        int taskState = cursor.getInt(columnIndexOrThrow8);
                        String videoPath = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                        String videoComxPath = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                        String itemUid = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);

                        taskItem = new TaskItem(id, type, fmurl, videoName, videoSize, taskTime, videoDuration, taskState, videoPath, videoComxPath, itemUid);
                        taskItem.l=cursor.getInt(columnIndexOrThrow12);
                        taskItem.t=cursor.getInt(columnIndexOrThrow13);
                        taskItem.w=cursor.getInt(columnIndexOrThrow14);
                        taskItem.h=cursor.getInt(columnIndexOrThrow15);
                    }

                    // Null or the single mapped item; the finally block runs before this value
                    // reaches the caller.
                    return taskItem;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }


    /**
     * Reads every task row with no filter.
     */
    @Override
    public Object getAllTaskItems(Continuation<? super List<TaskItem>> continuation) {
        // Acquired with zero argument slots because the statement has no placeholder.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Table_TaskItem", 0);

        final CancellationSignal signal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(database, false, signal, new Callable<List<TaskItem>>() {
            @Override
            public List<TaskItem> call() throws Exception {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "taskType");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "fmurl");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "videoName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "videoSize");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "taskTime");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "taskState");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "videoPath");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "videoComxPath");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "l");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "t");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "w");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "h");
                    ArrayList<TaskItem> arrayList = new ArrayList<TaskItem>(cursor.getCount());

                    // For example, a table with three rows yields a list of three items in cursor
                    // order; an empty table yields an empty list.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(columnIndexOrThrow);
                        int type = cursor.getInt(columnIndexOrThrow2);
                        String fmurl = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        String videoName = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        String videoSize = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        String taskTime = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        long videoDuration = cursor.getLong(columnIndexOrThrow7);
                        int taskState = cursor.getInt(columnIndexOrThrow8);
                        String videoPath = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                        String videoComxPath = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                        String itemUid = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        TaskItem taskItem = new TaskItem(id, type, fmurl, videoName, videoSize, taskTime, videoDuration, taskState, videoPath, videoComxPath, itemUid);
                        taskItem.l=cursor.getInt(columnIndexOrThrow12);
                        taskItem.t=cursor.getInt(columnIndexOrThrow13);
                        taskItem.w=cursor.getInt(columnIndexOrThrow14);
                        taskItem.h=cursor.getInt(columnIndexOrThrow15);
                        arrayList.add(taskItem);
                    }

                    // The finally block releases the cursor and query after this list is built.
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * The Continuation is raw, so the element type of the result is set by the callable, not by
     * this signature.
     */
    @Override
    public final Object getFileTypeOneLibItems(Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Table_LibItem WHERE fileType=?", 1);
        // The fileType filter is fixed at 1 here; callers cannot choose another value.
        query.bindLong(1, 1);

        final CancellationSignal signal = DBUtil.createCancellationSignal();

        // The callable receives both this DAO and the bound query, and the row mapping for this
        // read happens there.
        return CoroutinesRoom.execute(database, false, signal, new FileTypeOneLibItemsCallable(this, query), continuation);
    }

    /**
     * Looks up one library item by uid, yielding null when no row matches or when uid is null.
     */
    @Override
    public Object getLibItemByUid(String uid, Continuation<? super LibItem> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM Table_LibItem WHERE uid=?", 1);

        // A null uid is bound as NULL, which never equals any stored value in SQL, so the result
        // is then null.
        if (uid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, uid);
        }

        final RoomSQLiteQuery query = statement;
        final CancellationSignal signal = DBUtil.createCancellationSignal();

        return CoroutinesRoom.execute(database, false, signal, new Callable<LibItem>() {
            @Override
            public LibItem call() throws Exception {
                // Assigned on both branches of the moveToFirst check below.
                LibItem libItem;
                Cursor cursor = DBUtil.query(database, query, false, null);

                try {
                    // Seventeen columns are located by name; the first nine feed the constructor
                    // and the rest are set as fields afterwards.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "fileType");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "typeOfFuncName");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "fileRealPath");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "btnType");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "canPlay");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "fileVideoPath");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "fileTextPath");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "fileAudioPath");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "videoDuration");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "videoSize");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "fileFormat");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "videoFirstFrameImagePath");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");

                    // Only the first matching row is mapped; any further rows are ignored.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(columnIndexOrThrow);
                        int fileType = cursor.getInt(columnIndexOrThrow2);
                        String createTime = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        String typeOfFuncName = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        String fileRealPath = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                        String fileName = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                        int btnType = cursor.getInt(columnIndexOrThrow7);
                        int canPlay = cursor.getInt(columnIndexOrThrow8);
                        String itemUid = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);

                        // Built from nine columns in constructor order: id, fileType, createTime,
                        // typeOfFuncName, fileRealPath, fileName, btnType, canPlay and uid.
                        libItem = new LibItem(id, fileType, createTime, typeOfFuncName, fileRealPath, fileName, btnType, canPlay, itemUid);

                        String fileVideoPath = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                        libItem.fileVideoPath = fileVideoPath;

                        String fileTextPath = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11);
                        libItem.fileTextPath = fileTextPath;

                        String fileAudioPath = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                        libItem.fileAudioPath = fileAudioPath;

                        // The only numeric column set after construction, read as a long with no
                        // null check.
                        libItem.videoDuration = cursor.getLong(columnIndexOrThrow13);

                        String videoSize = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                        libItem.videoSize = videoSize;

                        String fileFormat = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                        libItem.fileFormat = fileFormat;

                        String videoFirstFrameImagePath = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
                        libItem.videoFirstFrameImagePath = videoFirstFrameImagePath;

                        String orderId = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                        libItem.orderId = orderId;
                    } else {
                        // An empty result yields null rather than an exception.
                        libItem = null;
                    }

                    return libItem;
                } finally {
                    // Closed and released in finally so the pooled query returns even when mapping
                    // throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
