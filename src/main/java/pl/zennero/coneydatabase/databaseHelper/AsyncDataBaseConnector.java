/*
 * Runs a DataDownloadCommand on a background thread through AsyncTask and passes its result to one
 * callback on the main thread. Each constructor sets only one of the two callback fields.
 */
package pl.zennero.coneydatabase.databaseHelper;

import android.os.AsyncTask;

import java.sql.SQLException;

import pl.zennero.coneydatabase.databaseHelper.callback.CCallback;
import pl.zennero.coneydatabase.databaseHelper.callback.DataCallback;

public class AsyncDataBaseConnector extends AsyncTask<Object, Object, Object>{
    private CCallback cCallback;
    private DataCallback callback;

    private DataDownloadCommand command;


    public AsyncDataBaseConnector(DataDownloadCommand command, CCallback cCallback){
        this.command = command;
        this.cCallback = cCallback;
    }

    public AsyncDataBaseConnector(DataDownloadCommand command, DataCallback callback){
        this.command = command;
        this.callback = callback;
    }

    @Override
    protected void onPostExecute(Object entities) {
        super.onPostExecute(entities);
        // If both fields were set, cCallback would win. If neither is set, the result is dropped.
        if(cCallback != null){
            cCallback.execute(entities);
        }
        else if(callback != null){
            callback.passData(entities);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        try {
            // A SQLException cancels the task, so no callback receives anything.
            return command.execute();
        } catch (SQLException e) {
            e.printStackTrace();
            // cancel(false) does not interrupt the thread. AsyncTask then calls onCancelled
            // instead of onPostExecute.
            cancel(false);
            return null;
        }
    }
}
