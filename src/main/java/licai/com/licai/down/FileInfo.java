/*
 * Serializable record of one download's progress: the target file path, bytes written, total size
 * and one of four status codes. There are no setters, so each instance keeps the values it was
 * built with, and a new one is made for each progress update.
 */
package licai.com.licai.down;

import java.io.Serializable;

/**
 * Progress of one download, sent with every progress broadcast.
 */
public class FileInfo implements Serializable {
    /**
     * The four status codes are distinct plain ints that callers compare by value. A value outside
     * this set matches none of them.
     */
    public static final int STATUS_DOWNLOADING = 44;
    public static final int STATUS_PAUSE = 45;
    public static final int STATUS_COMPLETE = 46;
    public static final int STATUS_FAILED = 47;

    private final String filePath;
    private long downloadLocation;
    private long size;
    private int downloadStatus;

    /**
     * Package-private, so only classes in the down package can create progress records.
     */
    FileInfo(String filePath, long downloadLocation, long size, int downloadStatus) {
        this.filePath = filePath;
        this.downloadLocation = downloadLocation;
        this.size = size;
        this.downloadStatus = downloadStatus;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Bytes written so far.
     */
    public long getDownloadLocation() {
        return downloadLocation;
    }

    /**
     * Total size in bytes; -1 while unknown.
     */
    public long getSize() {
        return size;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }
}
