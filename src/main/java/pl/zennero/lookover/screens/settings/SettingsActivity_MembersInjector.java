/*
 * Fills the bus field of an already constructed SettingsActivity. injectMembers takes a Bus from
 * the provider on each call and hands it to the static injectBus, which can also be called
 * directly.
 */
package pl.zennero.lookover.screens.settings;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector
    implements MembersInjector<SettingsActivity> {

  private final Provider<Bus> busProvider;

  public SettingsActivity_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<Bus> busProvider) {
      return new SettingsActivity_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectBus(instance, busProvider.get());
  }

  public static void injectBus(SettingsActivity instance, Bus bus) {
    instance.bus = bus;
  }
}
