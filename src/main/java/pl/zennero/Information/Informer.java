package pl.zennero.Information;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class Informer {

    /**
     * Falls back to a built-in host:port when no IP has been saved.
     */
    public static String getIP(SharedPreferences preferences){
        return preferences.getString(Commands.IP, "203.0.113.74:8080");
    }

    public static String getPath(SharedPreferences preferences){
        return preferences.getString(Commands.PATH, "/fispos_ws/rest/mwapi/");
    }

    /**
     * Removing both keys makes getIP and getPath return their defaults again.
     */
    public static void clearWebserviceInfo(SharedPreferences preferences){
        preferences.edit().remove(Commands.IP).remove(Commands.PATH).apply();
    }

    //check if you are connected to wi-fi (but you don't have to have access to the net :-( )
    public static boolean isOnline(Context context){
        WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiMgr.isWifiEnabled()) { // Wi-Fi adapter is ON
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            // getNetworkId returns -1 when the adapter is on but not associated with any network.
            if( wifiInfo.getNetworkId() == -1 ){
                return false; // Not connected to an access point
            }
            return true; // Connected to an access point
        }
        else
            return false; // Wi-Fi adapter is OFF
    }

    /**
     * Returns 0 when no synchronisation time has been stored yet.
     */
    public static long getLastSynchroTime(SharedPreferences sp){
       return  sp.getLong(Commands.SYNCHRO_TIME, 0l);
    }
}
