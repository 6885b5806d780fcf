/*
 * Dagger MembersInjector for DatePickFragment. It keeps a Provider of DatePickPresenter and, on
 * each injectMembers call, takes one presenter from it and writes it into the fragment's
 * package-visible field. The static injectPresenter sets that field directly with a given
 * presenter.
 */
package pl.zennero.lookover.screens.datePick;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatePickFragment_MembersInjector implements MembersInjector<DatePickFragment> {
  private final Provider<DatePickPresenter> presenterProvider;

  public DatePickFragment_MembersInjector(Provider<DatePickPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DatePickFragment> create(
      Provider<DatePickPresenter> presenterProvider) {
    return new DatePickFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DatePickFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DatePickFragment instance, DatePickPresenter presenter) {
    instance.presenter = presenter;
  }
}
