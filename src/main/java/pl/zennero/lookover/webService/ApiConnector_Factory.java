/*
 * Supplies ApiConnector instances. create wraps the Retrofit and SharedPreferences providers, and
 * each get call reads both providers and builds a new connector.
 */
package pl.zennero.lookover.webService;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiConnector_Factory implements Factory<ApiConnector> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public ApiConnector_Factory(Provider<Retrofit> retrofitProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.retrofitProvider = retrofitProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public ApiConnector get() {
        // Retrofit must come first and SharedPreferences second, to match the ApiConnector
        // constructor.
        return new ApiConnector(retrofitProvider.get(), sharedPreferencesProvider.get());
    }

    public static Factory<ApiConnector> create(Provider<Retrofit> retrofitProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new ApiConnector_Factory(retrofitProvider, sharedPreferencesProvider);
    }
}
