/*
 * Reads and writes the general settings kept in SharedPreferences: server IP, path and a
 * synchronisation frequency. IP and path are read through Informer, while every write uses a
 * Commands key directly and saves with apply. The constructor injects itself through
 * App.component, so that component must already exist when a model is created.
 */
package pl.zennero.lookover.screens.settings;

import android.content.SharedPreferences;

import javax.inject.Inject;

import pl.zennero.Information.Informer;
import pl.zennero.lookover.App;
import pl.zennero.lookover.utils.Commands;

public class GeneralOptionModel {

  @Inject
  SharedPreferences sharedPreferences;

  public GeneralOptionModel() {
    App.component.inject(this);
  }

  public String getIPFromSP() {
    return Informer.getIP(sharedPreferences);
  }

  public String getPathFromSP() {
    return Informer.getPath(sharedPreferences);
  }

  public void saveIPinSP(String ip) {
    sharedPreferences.edit().putString(Commands.IP, ip).apply();
  }

  public void savePathinSP(String path) {
    this.sharedPreferences.edit().putString(Commands.PATH, path).apply();
  }

  /**
   * Returns 0 when no frequency has been stored yet.
   */
  public int getCurrentSynchroTime() {
    return sharedPreferences.getInt(Commands.SYNCHRO_FREQUENCY, 0);

  }

  public void saveCurrentSynchroTime(int progress) {
    sharedPreferences.edit().putInt(Commands.SYNCHRO_FREQUENCY, progress).apply();

  }
}
