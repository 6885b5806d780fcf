/*
 * Supplies GeneralOptionPresenter instances to Dagger. create wraps the two providers, and each
 * get call asks both providers for their current values and passes them to the presenter
 * constructor, so every call returns a new presenter.
 */
package pl.zennero.lookover.screens.settings;

import android.content.SharedPreferences;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeneralOptionPresenter_Factory implements Factory<GeneralOptionPresenter> {
    private final Provider<Bus> busProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public GeneralOptionPresenter_Factory(Provider<Bus> busProvider,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        this.busProvider = busProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public GeneralOptionPresenter get() {
        // The Bus must come first and SharedPreferences second, to match the presenter
        // constructor.
        return new GeneralOptionPresenter(busProvider.get(), sharedPreferencesProvider.get());
    }

    public static Factory<GeneralOptionPresenter> create(Provider<Bus> busProvider,
                                    Provider<SharedPreferences> sharedPreferencesProvider) {
        return new GeneralOptionPresenter_Factory(busProvider, sharedPreferencesProvider);
    }
}
