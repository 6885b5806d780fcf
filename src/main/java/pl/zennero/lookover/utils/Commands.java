/*
 * Adds login, password and simple-report keys to the inherited command constants.
 */
package pl.zennero.lookover.utils;

public class Commands extends pl.zennero.Information.Commands {
    public static final String USER_LOGIN = "userLogin";
    public static final String USER_PASSWORD = "userPassword";
    public static String SIMPLE_REPORT = "simpleReport";
}
