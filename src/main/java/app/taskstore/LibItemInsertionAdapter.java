/*
 * Writes a new Table_LibItem row from a LibItem, binding all 17 fields in the column order the
 * INSERT lists.
 */
package app.taskstore;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennolor.videormlogou.db.AppDataBase;

public final class LibItemInsertionAdapter extends EntityInsertionAdapter<LibItem> {
    public LibItemInsertionAdapter(AppDataBase appDataBase) {
        super(appDataBase);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception, so an
        // existing row is never overwritten by an insert.
        return "INSERT OR ABORT INTO `Table_LibItem` (`id`,`fileType`,`createTime`,`typeOfFuncName`,`fileRealPath`,`fileName`,`btnType`,`canPlay`,`uid`,`fileVideoPath`,`fileTextPath`,`fileAudioPath`,`videoDuration`,`videoSize`,`fileFormat`,`videoFirstFrameImagePath`,`orderId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, LibItem libItem) {
        // id and fileType are primitives, so they are always bound and can never be NULL in the
        // inserted row.
        supportSQLiteStatement.bindLong(1, libItem.getId());
        supportSQLiteStatement.bindLong(2, libItem.getFileType());
        String createTime = libItem.getCreateTime();
        // Every text field follows this pattern: a null value binds SQL NULL, anything else binds
        // the string.
        if (createTime == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, createTime);
        }
        String typeOfFuncName = libItem.getTypeOfFuncName();
        if (typeOfFuncName == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, typeOfFuncName);
        }
        String fileRealPath = libItem.getFileRealPath();
        if (fileRealPath == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, fileRealPath);
        }
        String fileName = libItem.getFileName();
        if (fileName == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, fileName);
        }
        // btnType and canPlay are ints widened to long, because SQLite statements bind integers
        // only as long.
        supportSQLiteStatement.bindLong(7, (long) libItem.getBtnType());
        supportSQLiteStatement.bindLong(8, (long) libItem.getCanPlay());
        String uid = libItem.getUid();
        if (uid == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, uid);
        }
        String fileVideoPath = libItem.getFileVideoPath();
        if (fileVideoPath == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, fileVideoPath);
        }
        String fileTextPath = libItem.getFileTextPath();
        if (fileTextPath == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, fileTextPath);
        }
        String fileAudioPath = libItem.getFileAudioPath();
        if (fileAudioPath == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, fileAudioPath);
        }
        // videoDuration is already a long and is bound without a null branch.
        supportSQLiteStatement.bindLong(13, libItem.getVideoDuration());
        String videoSize = libItem.getVideoSize();
        if (videoSize == null) {
            supportSQLiteStatement.bindNull(14);
        } else {
            supportSQLiteStatement.bindString(14, videoSize);
        }
        String fileFormat = libItem.getFileFormat();
        if (fileFormat == null) {
            supportSQLiteStatement.bindNull(15);
        } else {
            supportSQLiteStatement.bindString(15, fileFormat);
        }
        String videoFirstFrameImagePath = libItem.getVideoFirstFrameImagePath();
        if (videoFirstFrameImagePath == null) {
            supportSQLiteStatement.bindNull(16);
        } else {
            supportSQLiteStatement.bindString(16, videoFirstFrameImagePath);
        }
        // orderId fills the last placeholder; with fewer than 17 bindings the missing arguments
        // would stay NULL.
        String orderId = libItem.getOrderId();
        if (orderId == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, orderId);
        }
    }
}
