/*
 * Fills the two injected fields of GeneralOptionFragment, presenter and messenger. injectMembers
 * takes one value from each provider, presenter first, and stores each one through its own static
 * setter, which assigns the package-visible field directly. The static setters can also be called
 * on their own to set a single field with an instance the caller already has. create is a static
 * shorthand for the constructor.
 */
package pl.zennero.lookover.screens.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.zennero.messenger.messages.Messenger;

public final class GeneralOptionFragment_MembersInjector
    implements MembersInjector<GeneralOptionFragment> {
  private final Provider<GeneralOptionPresenter> presenterProvider;

  private final Provider<Messenger> messengerProvider;

  public GeneralOptionFragment_MembersInjector(
      Provider<GeneralOptionPresenter> presenterProvider, Provider<Messenger> messengerProvider) {
    this.presenterProvider = presenterProvider;
    this.messengerProvider = messengerProvider;
  }

  public static MembersInjector<GeneralOptionFragment> create(
      Provider<GeneralOptionPresenter> presenterProvider, Provider<Messenger> messengerProvider) {
    return new GeneralOptionFragment_MembersInjector(presenterProvider, messengerProvider);
  }

  @Override
  public void injectMembers(GeneralOptionFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectMessenger(instance, messengerProvider.get());
  }

  public static void injectPresenter(
      GeneralOptionFragment instance, GeneralOptionPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMessenger(
      GeneralOptionFragment instance, Messenger messenger) {
    instance.messenger = messenger;
  }
}
