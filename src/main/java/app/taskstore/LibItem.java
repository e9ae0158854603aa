/*
 * Room row of Table_LibItem, one per library file. The constructor fills the identity and display
 * columns, and the setters fill the derived video, text and audio paths, duration, size, format,
 * cover frame and order afterwards. uid is the primary key, so a second item with the same uid
 * cannot be inserted. TaskDao reads rows back by uid, or all rows whose fileType is 1. Every
 * column is also a public field, so code can read or assign it without the accessors.
 */
package app.taskstore;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A file in the local library (Table_LibItem): a video and the audio and text taken from it.
 */
@Entity(tableName = "Table_LibItem")
public class LibItem {
    /**
     * A plain column, not the key: two items may share an id as long as their uid differs.
     */
    public long id;
    public int fileType;
    public String createTime;
    public String typeOfFuncName;
    public String fileRealPath;
    public String fileName;
    public int btnType;
    public int canPlay;
    @PrimaryKey
    @NonNull
    public String uid;
    public String fileVideoPath;
    public String fileTextPath;
    public String fileAudioPath;
    public long videoDuration;
    public String videoSize;
    public String fileFormat;
    public String videoFirstFrameImagePath;
    public String orderId;

    /**
     * Takes only the columns known when the item is created. The paths, duration, size, format,
     * cover and order stay null or 0 until their setters run. When Room reads a row, those
     * remaining columns are assigned by field.
     */
    public LibItem(long id, int fileType, String createTime, String typeOfFuncName, String fileRealPath,
                   String fileName, int btnType, int canPlay, @NonNull String uid) {
        this.id = id;
        this.fileType = fileType;
        this.createTime = createTime;
        this.typeOfFuncName = typeOfFuncName;
        this.fileRealPath = fileRealPath;
        this.fileName = fileName;
        this.btnType = btnType;
        this.canPlay = canPlay;
        this.uid = uid;
    }

    public long getId() {
        return id;
    }

    public int getFileType() {
        return fileType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTypeOfFuncName() {
        return typeOfFuncName;
    }

    public String getFileRealPath() {
        return fileRealPath;
    }

    public String getFileName() {
        return fileName;
    }

    public int getBtnType() {
        return btnType;
    }

    public int getCanPlay() {
        return canPlay;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    /**
     * Null until set, since the constructor does not take it.
     */
    public String getFileVideoPath() {
        return fileVideoPath;
    }

    public void setFileVideoPath(String fileVideoPath) {
        this.fileVideoPath = fileVideoPath;
    }

    public String getFileTextPath() {
        return fileTextPath;
    }

    public void setFileTextPath(String fileTextPath) {
        this.fileTextPath = fileTextPath;
    }

    public String getFileAudioPath() {
        return fileAudioPath;
    }

    public void setFileAudioPath(String fileAudioPath) {
        this.fileAudioPath = fileAudioPath;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    public String getVideoFirstFrameImagePath() {
        return videoFirstFrameImagePath;
    }

    public void setVideoFirstFrameImagePath(String videoFirstFrameImagePath) {
        this.videoFirstFrameImagePath = videoFirstFrameImagePath;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
