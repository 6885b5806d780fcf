package pl.zennero.coneydatabase.databaseHelper;

import java.sql.SQLException;

/**
 * A database read run by AsyncDataBaseConnector on a background thread. Its result is passed to
 * the connector's callback on the main thread.
 */
public interface DataDownloadCommand {
    Object execute() throws SQLException;
}
