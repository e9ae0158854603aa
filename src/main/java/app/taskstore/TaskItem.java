/*
 * Room row of Table_TaskItem, one per queued video task, built whole through its constructor and
 * keyed by uid. taskType is the value TaskDao.getTaskItemsByType filters on, and taskState holds
 * the numbered states. The four area fields l, t, w and h are not constructor parameters. They are
 * assigned directly and read back through getLeft, getTop, getWidth and getHeight.
 */
package app.taskstore;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A background video task (Table_TaskItem): its source video, cover, output and state
 * (1 processing, 2 done, 3 failed, 4 interrupted, 5 cancelled); l, t, w, h are the area that
 * erasing a watermark covers.
 */
@Entity(tableName = "Table_TaskItem")
public class TaskItem {
    /**
     * Not the key; uid is, so two tasks may share an id.
     */
    public long id;
    public int taskType;
    @NonNull
    public String fmurl;
    @NonNull
    public String videoName;
    @NonNull
    public String videoSize;
    @NonNull
    public String taskTime;
    public long videoDuration;
    public int taskState;
    @NonNull
    public String videoPath;
    @NonNull
    public String videoComxPath;
    @PrimaryKey
    @NonNull
    public String uid;
    /**
     * No constructor parameter sets these, so a new task has a 0×0 area at 0,0 until they are
     * assigned. Room fills them from the row by field.
     */
    public int l;
    public int t;
    public int w;
    public int h;

    /**
     * Room can build rows through this constructor because its parameter names match the column
     * fields.
     */
    public TaskItem(long id, int taskType, @NonNull String fmurl, @NonNull String videoName, @NonNull String videoSize,
                    @NonNull String taskTime, long videoDuration, int taskState, @NonNull String videoPath,
                    @NonNull String videoComxPath, @NonNull String uid) {
        this.id = id;
        this.taskType = taskType;
        this.fmurl = fmurl;
        this.videoName = videoName;
        this.videoSize = videoSize;
        this.taskTime = taskTime;
        this.videoDuration = videoDuration;
        this.taskState = taskState;
        this.videoPath = videoPath;
        this.videoComxPath = videoComxPath;
        this.uid = uid;
    }

    public long getId() {
        return id;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getFmurl() {
        return fmurl;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public int getTaskState() {
        return taskState;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoComxPath() {
        return videoComxPath;
    }

    public String getUid() {
        return uid;
    }

    public int getLeft() {
        return l;
    }

    public int getTop() {
        return t;
    }

    public int getWidth() {
        return w;
    }

    public int getHeight() {
        return h;
    }
}
