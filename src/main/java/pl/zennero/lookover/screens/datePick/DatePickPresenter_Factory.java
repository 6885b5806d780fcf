/*
 * Dagger factory for DatePickPresenter. Each get call takes a Bus from its provider and builds a
 * new presenter with it, so every call also resets the app-wide date formats in the constructor.
 */
package pl.zennero.lookover.screens.datePick;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatePickPresenter_Factory implements Factory<DatePickPresenter> {
  private final Provider<Bus> busProvider;

  public DatePickPresenter_Factory(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  @Override
  public DatePickPresenter get() {
    return new DatePickPresenter(busProvider.get());
  }

  public static Factory<DatePickPresenter> create(Provider<Bus> busProvider) {
    return new DatePickPresenter_Factory(busProvider);
  }
}
