package com.ixvozo.aiwanzhu.box.download;

/**
 * Listener registered with TaskManager.addRefreshBtn. It hears the changes of the task whose game
 * id equals getGameID(); a negative id hears every task. Calls arrive on the main thread.
 */
public interface ITaskRefresh {

    int getGameID();

    /**
     * @param path   the task's file path
     * @param status the task's new status (see MyTask), or -2 when the task was deleted
     */
    void onRefresh(String path, int status);
}
