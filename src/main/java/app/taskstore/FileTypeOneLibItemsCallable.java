/*
 * Runs a prepared Room query on the DAO's database and turns each result row into a LibItem,
 * returned in cursor order. Column positions are looked up by name once. Each row's first nine
 * columns then go into the LibItem constructor, and the other eight are applied through setters.
 * The cursor and the query are both released in the finally block, so an instance serves a single
 * call and its query must not be used after that.
 */
package app.taskstore;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Pairs the DAO with one bound query so that the read can be handed to an executor as a Callable.
 */
public final class FileTypeOneLibItemsCallable implements Callable<List<LibItem>> {
    /**
     * Only the database field of the DAO is read, to run the query against.
     */
    public final TaskDaoImpl dao;
    /**
     * The bound query this instance owns; call() releases it when it finishes, whether it succeeds
     * or throws.
     */
    public final RoomSQLiteQuery query;

    public FileTypeOneLibItemsCallable(TaskDaoImpl taskDaoImpl, RoomSQLiteQuery query) {
        this.dao = taskDaoImpl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public List<LibItem> call() throws Exception {
        // Passing false asks Room not to copy the cursor into memory, and null means the query
        // runs with no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws if the query's projection lacks that column, so a query missing
            // any of the 17 names fails before any row is read.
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
            // The cursor's row count sizes the list up front, so adding rows never has to grow it.
            ArrayList<LibItem> libItems = new ArrayList<>(cursor.getCount());
            // A fresh cursor sits before the first row, so moveToNext both advances and ends the
            // loop after the last row.
            while (cursor.moveToNext()) {
                // id and fileType are read as primitives with no null check, unlike the text
                // columns below.
                long id = cursor.getLong(columnIndexOrThrow);
                int fileType = cursor.getInt(columnIndexOrThrow2);
                // Each text column is tested with isNull so that SQL NULL becomes Java null
                // instead of whatever getString would return.
                String createTime = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String typeOfFuncName = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String fileRealPath = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                String fileName = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                // The constructor takes, in order, id, fileType, createTime, typeOfFuncName,
                // fileRealPath, fileName, btnType, canPlay and uid; btnType and canPlay are read
                // as ints with no null check.
                LibItem libItem = new LibItem(id, fileType, createTime, typeOfFuncName, fileRealPath, fileName, cursor.getInt(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9));
                // The remaining columns are not constructor arguments, so they are set one by one
                // on the new item.
                String fileVideoPath;
                if (cursor.isNull(columnIndexOrThrow10)) {
                    fileVideoPath = null;
                } else {
                    fileVideoPath = cursor.getString(columnIndexOrThrow10);
                }
                libItem.setFileVideoPath(fileVideoPath);
                String fileTextPath;
                if (cursor.isNull(columnIndexOrThrow11)) {
                    fileTextPath = null;
                } else {
                    fileTextPath = cursor.getString(columnIndexOrThrow11);
                }
                libItem.setFileTextPath(fileTextPath);
                String fileAudioPath;
                if (cursor.isNull(columnIndexOrThrow12)) {
                    fileAudioPath = null;
                } else {
                    fileAudioPath = cursor.getString(columnIndexOrThrow12);
                }
                libItem.setFileAudioPath(fileAudioPath);
                // videoDuration is a primitive long with no null check, the only non-text column
                // among those applied by setter.
                libItem.setVideoDuration(cursor.getLong(columnIndexOrThrow13));
                String videoSize;
                if (cursor.isNull(columnIndexOrThrow14)) {
                    videoSize = null;
                } else {
                    videoSize = cursor.getString(columnIndexOrThrow14);
                }
                libItem.setVideoSize(videoSize);
                String fileFormat;
                if (cursor.isNull(columnIndexOrThrow15)) {
                    fileFormat = null;
                } else {
                    fileFormat = cursor.getString(columnIndexOrThrow15);
                }
                libItem.setFileFormat(fileFormat);
                String videoFirstFrameImagePath;
                if (cursor.isNull(columnIndexOrThrow16)) {
                    videoFirstFrameImagePath = null;
                } else {
                    videoFirstFrameImagePath = cursor.getString(columnIndexOrThrow16);
                }
                libItem.setVideoFirstFrameImagePath(videoFirstFrameImagePath);
                String orderId;
                if (cursor.isNull(columnIndexOrThrow17)) {
                    orderId = null;
                } else {
                    orderId = cursor.getString(columnIndexOrThrow17);
                }
                libItem.setOrderId(orderId);
                libItems.add(libItem);
            }
            return libItems;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
