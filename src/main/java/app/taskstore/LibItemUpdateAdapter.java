/*
 * Rewrites a Table_LibItem row from a LibItem, setting all 17 columns and picking the row to
 * change by the item's uid.
 */
package app.taskstore;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fennolor.videormlogou.db.AppDataBase;

public final class LibItemUpdateAdapter extends EntityDeletionOrUpdateAdapter<LibItem> {
    public LibItemUpdateAdapter(AppDataBase appDataBase) {
        super(appDataBase);
    }

    @Override
    public String createQuery() {
        // The 18th placeholder is the WHERE key. OR REPLACE means that if the new values clash
        // with a uniqueness constraint, the clashing row is deleted and the update goes ahead.
        return "UPDATE OR REPLACE `Table_LibItem` SET `id` = ?,`fileType` = ?,`createTime` = ?,`typeOfFuncName` = ?,`fileRealPath` = ?,`fileName` = ?,`btnType` = ?,`canPlay` = ?,`uid` = ?,`fileVideoPath` = ?,`fileTextPath` = ?,`fileAudioPath` = ?,`videoDuration` = ?,`videoSize` = ?,`fileFormat` = ?,`videoFirstFrameImagePath` = ?,`orderId` = ? WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, LibItem libItem) {
        // id is overwritten too, so the row found by uid takes the item's current id even when
        // that differs from the stored one.
        supportSQLiteStatement.bindLong(1, libItem.getId());
        supportSQLiteStatement.bindLong(2, libItem.getFileType());
        String createTime = libItem.getCreateTime();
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
        supportSQLiteStatement.bindLong(7, (long) libItem.getBtnType());
        supportSQLiteStatement.bindLong(8, (long) libItem.getCanPlay());
        // uid is bound both as a new value here and as the match key at 18, so an update never
        // changes a row's uid.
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
        // videoDuration is a primitive long, bound with no null branch like id and fileType.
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
        String orderId = libItem.getOrderId();
        if (orderId == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, orderId);
        }
        // The uid is read again for the WHERE clause; if it is null the condition matches nothing
        // and no row is updated.
        String uid2 = libItem.getUid();
        if (uid2 == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, uid2);
        }
    }
}
