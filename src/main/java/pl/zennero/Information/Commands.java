/*
 * Holds the string keys shared across the app in three groups: preference keys, keys for API data,
 * and keys for the web service address. Each value is the literal key name, so changing one
 * changes what is stored or read under it.
 */
package pl.zennero.Information;

public class Commands {

    //PREFERENCES COMMANDS
    public static String ORDER_ID = "orderID";
    public static String NEW_TABLE_NAME = "newOrderName";
    public static String SYNCHRO_FREQUENCY = "SYNCHRO_FREQUENCY";
    public static String DO_SYNCHRO_CYCLE = "DO_SYNCHRO_CYCLE";
    public static String EXECUTE_SYNCHRO = "EXECUTE_SYNCHRO";
    /**
     * Informer.getLastSynchroTime reads this key as a long and gets 0 when it is unset.
     */
    public static String SYNCHRO_TIME = "synchro_time";
    public static String LAST_USED_ROOM = "last_used_room";

    //API COMMANDS
    public static final String ROOM_ID = "room_id";
    public static final String TABLE_ID = "table_id";
    public static final String ROOM_NAME = "room_name";
    public static final String TABLE_NAME = "table_name";
    public static final String ON_TRANSACTION = "on_transaction";
    public static final String ORDER = "order";
    public static final String ORDER_COMMENT = "order_comment";
    public static final String ORDER_ACCEPTED = "order_accepted";
    public static final String LOCK = "lock";
    public static final String LICENSE_ACCEPTED = "license_accepted";


    //WEBSERVICE INFO COMMANDS
    public static final String IP = "ip";
    public static final String PATH = "path";
}
