/*
 * Dagger module for the app graph. It provides a single event bus, the default preferences, a
 * Retrofit client for the reports web service, the API built on that client and the database
 * helper. Only the bus is a singleton. Every other provision builds a new object each time it is
 * injected, so the address read from preferences applies to Retrofit clients created after it
 * changes.
 */
package pl.zennero.lookover.dependencyInjection;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import pl.zennero.Information.Informer;
import pl.zennero.lookover.dataBase.DataBaseHelper;
import pl.zennero.lookover.webService.RaportsApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
public class AppModule {
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    /**
     * Singleton scope means every injected class posts to and subscribes on the same bus. Without
     * it, events would not reach other classes.
     */
    @Provides
    @Singleton
    Bus provideBus() {
        return new Bus();
    }

    /**
     * The default shared preferences, the same file that MainActivity reads.
     */
    @Provides
    SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Text answers (reports, the login service's address) go through the scalars converter, JSON
     * through Gson.
     */
    @Provides
    Retrofit provideRetrofit(SharedPreferences sharedPreferences) {
        // Retrofit asks the converter factories in the order they were added. The scalars
        // converter therefore gets the first chance at String and primitive bodies, and all other
        // types fall through to Gson.
        return new Retrofit.Builder()
                .baseUrl("http://" + Informer.getIP(sharedPreferences) + Informer.getPath(sharedPreferences))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Provides
    RaportsApi provideFisPosApi(Retrofit retrofit) {
        // Returns a Retrofit proxy that implements each method of RaportsApi as an HTTP call on
        // this client.
        return retrofit.create(RaportsApi.class);
    }

    @Provides
    DataBaseHelper provideDataBaseHelper(Context context) {
        // Builds a new helper on each injection. The Context parameter is resolved from the
        // component graph, not from this module's field.
        return new DataBaseHelper(context);
    }
}
