/*
 * Plain data holder for one game download: its identity, source URL, target path, progress
 * counters and a status code. Gson writes and reads its fields directly when TaskManager saves the
 * list.
 */
package com.ixvozo.aiwanzhu.box.download;

/**
 * One game download, kept by TaskManager and saved as JSON.
 */
public class MyTask {
    //等待
    public static final int STATUS_NEW = 0;
    /**
     * Set when a download is started or reported pending.
     */
    public static final int STATUS_WAIT = 1;
    //下载中
    public static final int STATUS_DOWNLOADING = 2;
    //暂停
    public static final int STATUS_PAUSED = 3;
    //下载完成，待安装
    public static final int STATUS_DOWNLOADED = 4;
    //失败
    public static final int STATUS_FAILED = 5;
    //已安装
    public static final int STATUS_INSTALLED = 6;

    /**
     * Key for every TaskManager lookup and the tag of the transfer. addDownLoadTask keeps it
     * unique in the list.
     */
    private int gameId;
    private String name;
    /**
     * The game as CollectionInfoBean JSON.
     */
    private String gameInfo;
    private String url;
    /**
     * Built by TaskManager from the game id. Together with url, it determines the transfer id used
     * to pause and clear.
     */
    private String path;
    /**
     * Package name read from the downloaded APK, kept so the installed check works after the
     * file is gone.
     */
    private String packageName;
    /**
     * Zero until the first transfer callback. Once completed, both counters hold the total.
     */
    private long currentBytes;
    private long totalBytes;
    /**
     * On restart, TaskManager treats codes up to STATUS_DOWNLOADING as unfinished transfers, so
     * the numeric order of the codes matters.
     */
    private int status;

    public MyTask(int gameId, String name, String gameInfo, String url, String path, int status) {
        this.gameId = gameId;
        this.name = name;
        this.gameInfo = gameInfo;
        this.url = url;
        this.path = path;
        this.status = status;
    }

    public int getGameId() {
        return gameId;
    }

    public String getName() {
        return name;
    }

    public String getGameInfo() {
        return gameInfo;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getCurrentBytes() {
        return currentBytes;
    }

    public void setCurrentBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
