/*
 * Application that builds the app's Dagger component at startup and holds state shared through
 * static fields: the picked report date, two date formats and the logged-in user.
 */
package pl.zennero.lookover;

import android.app.Application;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pl.zennero.items.User;
import pl.zennero.lookover.dependencyInjection.AppComponent;
import pl.zennero.lookover.dependencyInjection.AppModule;
import pl.zennero.lookover.dependencyInjection.DaggerAppComponent;

public class App extends Application {
    /**
     * Null until onCreate has run, so it may be read only after the application is created.
     */
    public static AppComponent component;
    public static Date pickedDate;
    public static SimpleDateFormat reportDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static SimpleDateFormat showingDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    /**
     * Null until setCurrentUser is called; getCurrentUser may return null.
     */
    private static User currentUser;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    /**
     * The date picked on the date bar; today until one is picked.
     */
    public static Date getPickedDate() {
        // With no date picked a new Date is built on each call, so two calls can return slightly
        // different instants.
        return pickedDate != null ? pickedDate : new Date();
    }

    public static User getCurrentUser() {
        return currentUser;
    }

    public static void setCurrentUser(User user) {
        currentUser = user;
    }
}
