package pl.zennero.coneydatabase.databaseHelper.callback;

/**
 * Receives the result of a DataDownloadCommand on the main thread.
 */
public interface DataCallback {
    void passData(Object data);
}
