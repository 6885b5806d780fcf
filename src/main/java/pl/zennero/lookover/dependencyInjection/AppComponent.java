/*
 * AppComponent declares the Dagger object graph built from AppModule, and each inject overload
 * fills the injectable members of the instance passed to it. DaggerAppComponent implements it. Its
 * DoubleCheck-wrapped providers keep one instance per component object, and that instance is
 * shared across every injection.
 */
package pl.zennero.lookover.dependencyInjection;

import dagger.Component;

import javax.inject.Singleton;

import pl.zennero.lookover.screens.charts.ChartActivity;
import pl.zennero.lookover.screens.charts.barChart.BarChartFragment;
import pl.zennero.lookover.screens.datePick.DatePickFragment;
import pl.zennero.lookover.screens.login.LoginActivity;
import pl.zennero.lookover.screens.main.MainFragment;
import pl.zennero.lookover.screens.menu.MenuActivity;
import pl.zennero.lookover.screens.register.RegisterActivity;
import pl.zennero.lookover.screens.settings.GeneralOptionFragment;
import pl.zennero.lookover.screens.settings.GeneralOptionModel;
import pl.zennero.lookover.screens.settings.SettingsActivity;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    void inject(BarChartFragment barChartFragment);

    void inject(ChartActivity chartActivity);

    void inject(DatePickFragment datePickFragment);

    void inject(LoginActivity loginActivity);

    void inject(MainFragment mainFragment);

    void inject(MenuActivity menuActivity);

    void inject(RegisterActivity registerActivity);

    void inject(GeneralOptionFragment generalOptionFragment);

    // GeneralOptionModel is injected through this component like the screen classes, receiving its
    // SharedPreferences through this call.
    void inject(GeneralOptionModel generalOptionModel);


    void inject(SettingsActivity settingsActivity);
}
