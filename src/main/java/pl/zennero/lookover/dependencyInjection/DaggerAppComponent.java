/*
 * DaggerAppComponent implements AppComponent. Builder takes the required AppModule, the private
 * constructor runs initialize once to wire the providers, and each public inject call passes its
 * target to a private injectX method. Bus, ChartPresenter, GeneralOptionPresenter and Messenger
 * come from DoubleCheck providers, so each of them is a single instance shared by all injections
 * from this component. Other presenters and the ApiConnector objects are built with new at
 * injection time, from values the AppModule provide methods return on the spot. Every module
 * result passes Preconditions.checkNotNull, so a null becomes a NullPointerException.
 */
package pl.zennero.lookover.dependencyInjection;

import android.content.SharedPreferences;

import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.zennero.lookover.screens.charts.ChartActivity;
import pl.zennero.lookover.screens.charts.ChartActivity_MembersInjector;
import pl.zennero.lookover.screens.charts.ChartPresenter;
import pl.zennero.lookover.screens.charts.ChartPresenter_Factory;
import pl.zennero.lookover.screens.charts.barChart.BarChartFragment;
import pl.zennero.lookover.screens.charts.barChart.BarChartFragment_MembersInjector;
import pl.zennero.lookover.screens.charts.barChart.BarChartPresenter;
import pl.zennero.lookover.screens.datePick.DatePickFragment;
import pl.zennero.lookover.screens.datePick.DatePickFragment_MembersInjector;
import pl.zennero.lookover.screens.datePick.DatePickPresenter;
import pl.zennero.lookover.screens.login.LoginActivity;
import pl.zennero.lookover.screens.login.LoginActivity_MembersInjector;
import pl.zennero.lookover.screens.login.LoginPresenter;
import pl.zennero.lookover.screens.main.MainFragment;
import pl.zennero.lookover.screens.main.MainFragment_MembersInjector;
import pl.zennero.lookover.screens.main.MainPresenter;
import pl.zennero.lookover.screens.menu.MenuActivity;
import pl.zennero.lookover.screens.menu.MenuActivity_MembersInjector;
import pl.zennero.lookover.screens.register.RegisterActivity;
import pl.zennero.lookover.screens.register.RegisterActivity_MembersInjector;
import pl.zennero.lookover.screens.register.RegisterPresenter;
import pl.zennero.lookover.screens.settings.GeneralOptionFragment;
import pl.zennero.lookover.screens.settings.GeneralOptionFragment_MembersInjector;
import pl.zennero.lookover.screens.settings.GeneralOptionModel;
import pl.zennero.lookover.screens.settings.GeneralOptionModel_MembersInjector;
import pl.zennero.lookover.screens.settings.GeneralOptionPresenter;
import pl.zennero.lookover.screens.settings.GeneralOptionPresenter_Factory;
import pl.zennero.lookover.screens.settings.SettingsActivity;
import pl.zennero.lookover.screens.settings.SettingsActivity_MembersInjector;
import pl.zennero.lookover.webService.ApiConnector;
import pl.zennero.messenger.messages.Messenger;
import pl.zennero.messenger.messages.Messenger_Factory;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept so the injectX methods can call provide methods at injection time, not only during
   * initialize.
   */
  private AppModule appModule;

  /**
   * This memoised Bus is passed to ChartPresenter, GeneralOptionPresenter, Messenger and several
   * screens, so all of them hold the same Bus instance.
   */
  private Provider<Bus> provideBusProvider;

  private Provider<ChartPresenter> chartPresenterProvider;

  /**
   * This provider is not wrapped in DoubleCheck, so each get() calls provideSharedPreferences
   * again.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<GeneralOptionPresenter> generalOptionPresenterProvider;

  private Provider<Messenger> messengerProvider;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked that appModule is set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create receives the current value of the provider fields it depends
   * on, so provideBusProvider and provideSharedPreferencesProvider must be assigned before the
   * presenter and Messenger providers that take them, or those factories would be handed null.
   */
  private void initialize(final Builder builder) {

    this.appModule = builder.appModule;

    // DoubleCheck.provider memoises: the first get() runs the wrapped factory and later calls
    // return that same object. Locking makes concurrent first calls still yield one instance.
    this.provideBusProvider = DoubleCheck.provider(AppModule_ProvideBusFactory.create(builder.appModule));
    this.chartPresenterProvider = DoubleCheck.provider(ChartPresenter_Factory.create(provideBusProvider));
    this.provideSharedPreferencesProvider = AppModule_ProvideSharedPreferencesFactory.create(builder.appModule);
    this.generalOptionPresenterProvider =
        DoubleCheck.provider(GeneralOptionPresenter_Factory.create(provideBusProvider, provideSharedPreferencesProvider));
    this.messengerProvider = DoubleCheck.provider(Messenger_Factory.create(provideBusProvider));
  }

  /**
   * Each public inject only forwards to its private injectX counterpart, which returns the same
   * object it was given; that return value is ignored here.
   */
  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(MenuActivity menuActivity) {
    injectMenuActivity(menuActivity);
  }

  @Override
  public void inject(MainFragment mainFragment) {
    injectMainFragment(mainFragment);
  }

  @Override
  public void inject(DatePickFragment datePickFragment) {
    injectDatePickFragment(datePickFragment);
  }

  @Override
  public void inject(ChartActivity chartActivity) {
    injectChartActivity(chartActivity);
  }

  @Override
  public void inject(BarChartFragment barChartFragment) {
    injectBarChartFragment(barChartFragment);
  }

  @Override
  public void inject(GeneralOptionFragment generalOptionFragment) {
    injectGeneralOptionFragment(generalOptionFragment);
  }

  @Override
  public void inject(GeneralOptionModel generalOptionModel) {
    injectGeneralOptionModel(generalOptionModel);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  /**
   * A new RegisterPresenter is built on every injection, with a new POS ApiConnector and its
   * Retrofit.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    // provideSharedPreferences is called three times here: for the presenter, to build the
    // Retrofit, and for the connector. The connector is the fully qualified dataControl
    // ApiConnector, a different class from the imported webService ApiConnector.
    RegisterActivity_MembersInjector.injectPresenter(
        instance,
        new RegisterPresenter(
            Preconditions.checkNotNull(
                appModule.provideSharedPreferences(),
                "Cannot return null from a non-@Nullable @Provides method"),
            new pl.zennero.dataControl.ApiConnector(
                Preconditions.checkNotNull(
                    appModule.provideRetrofit(
                        Preconditions.checkNotNull(
                            appModule.provideSharedPreferences(),
                            "Cannot return null from a non-@Nullable @Provides method")),
                    "Cannot return null from a non-@Nullable @Provides method"),
                Preconditions.checkNotNull(
                    appModule.provideSharedPreferences(),
                    "Cannot return null from a non-@Nullable @Provides method"))));
    return instance;
  }

  /**
   * LoginPresenter needs only SharedPreferences, and a new presenter is created on every
   * injection.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectPresenter(
        instance,
        new LoginPresenter(
            Preconditions.checkNotNull(
                appModule.provideSharedPreferences(),
                "Cannot return null from a non-@Nullable @Provides method")));
    return instance;
  }

  /**
   * MenuActivity receives SharedPreferences directly, without a presenter.
   */
  private MenuActivity injectMenuActivity(MenuActivity instance) {
    MenuActivity_MembersInjector.injectSharedPreferences(
        instance,
        Preconditions.checkNotNull(
            appModule.provideSharedPreferences(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  /**
   * Each MainFragment injection builds a new MainPresenter with its own webService ApiConnector
   * and Retrofit, while the Bus is the shared memoised one.
   */
  private MainFragment injectMainFragment(MainFragment instance) {
    MainFragment_MembersInjector.injectPresenter(
        instance,
        new MainPresenter(
            new ApiConnector(
                Preconditions.checkNotNull(
                    appModule.provideRetrofit(
                        Preconditions.checkNotNull(
                            appModule.provideSharedPreferences(),
                            "Cannot return null from a non-@Nullable @Provides method")),
                    "Cannot return null from a non-@Nullable @Provides method"),
                Preconditions.checkNotNull(
                    appModule.provideSharedPreferences(),
                    "Cannot return null from a non-@Nullable @Provides method")),
            provideBusProvider.get()));
    return instance;
  }

  private DatePickFragment injectDatePickFragment(DatePickFragment instance) {
    // A new DatePickPresenter is created on each injection, built on the shared Bus.
    DatePickFragment_MembersInjector.injectPresenter(
        instance, new DatePickPresenter(provideBusProvider.get()));
    return instance;
  }

  /**
   * ChartActivity gets three members: the shared Bus, a new ApiConnector with its own Retrofit on
   * each injection, and ChartPresenter from a memoised provider. Every ChartActivity injected by
   * this component therefore receives the same presenter object.
   */
  private ChartActivity injectChartActivity(ChartActivity instance) {
    ChartActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    ChartActivity_MembersInjector.injectApiConnector(
        instance,
        new ApiConnector(
            Preconditions.checkNotNull(
                appModule.provideRetrofit(
                    Preconditions.checkNotNull(
                        appModule.provideSharedPreferences(),
                        "Cannot return null from a non-@Nullable @Provides method")),
                "Cannot return null from a non-@Nullable @Provides method"),
            Preconditions.checkNotNull(
                appModule.provideSharedPreferences(),
                "Cannot return null from a non-@Nullable @Provides method")));
    ChartActivity_MembersInjector.injectPresenter(instance, chartPresenterProvider.get());
    return instance;
  }

  private BarChartFragment injectBarChartFragment(BarChartFragment instance) {
    // BarChartPresenter takes no dependencies and is created anew on each injection.
    BarChartFragment_MembersInjector.injectPresenter(instance, new BarChartPresenter());
    return instance;
  }

  /**
   * Both members are memoised, so every GeneralOptionFragment from this component shares one
   * presenter and one Messenger, and both of those were built on the same Bus.
   */
  private GeneralOptionFragment injectGeneralOptionFragment(GeneralOptionFragment instance) {
    GeneralOptionFragment_MembersInjector.injectPresenter(
        instance, generalOptionPresenterProvider.get());
    GeneralOptionFragment_MembersInjector.injectMessenger(instance, messengerProvider.get());
    return instance;
  }

  private GeneralOptionModel injectGeneralOptionModel(GeneralOptionModel instance) {
    // GeneralOptionModel receives only SharedPreferences, fetched from the module at each
    // injection.
    GeneralOptionModel_MembersInjector.injectSharedPreferences(
        instance,
        Preconditions.checkNotNull(
            appModule.provideSharedPreferences(),
            "Cannot return null from a non-@Nullable @Provides method"));
    return instance;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    // SettingsActivity receives only the shared Bus.
    SettingsActivity_MembersInjector.injectBus(instance, provideBusProvider.get());
    return instance;
  }

  /**
   * Builder collects the one required module. build may be called more than once, and each call
   * creates an independent component with its own memoised instances.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Throws IllegalStateException, with AppModule's canonical class name in the message, if
      // appModule(...) was never called.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws NullPointerException at once; calling this again replaces the earlier
      // module.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
