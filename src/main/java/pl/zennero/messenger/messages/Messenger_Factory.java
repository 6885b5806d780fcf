/*
 * Supplies Messenger objects to Dagger. The static create wraps a Provider of Bus, and a bus is
 * fetched only when a Messenger is requested. Whether Messengers share one bus therefore depends
 * on that provider.
 */
package pl.zennero.messenger.messages;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new Messenger from the bus provider.
 */
public final class Messenger_Factory implements Factory<Messenger> {
  private final Provider<Bus> busProvider;

  public Messenger_Factory(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public Messenger get() {
    return new Messenger(busProvider.get());
  }

  public static Factory<Messenger> create(Provider<Bus> busProvider) {
    return new Messenger_Factory(busProvider);
  }
}
