/*
 * Probes the server's info endpoint and runs a success or failure action. A failed probe also
 * starts a background loop that probes every four seconds and asks for a Wi-Fi scan on failures.
 * When a probe succeeds, the loop closes a progress dialog, shows a snackbar and runs the success
 * action. The volatile doBreak flag is shared by the probe callbacks and the loop: checkAndExecute
 * clears it, and a successful retry sets it, which ends the loop and mutes later callbacks. Each
 * probe rebuilds Retrofit from the stored IP and path with 4-second timeouts.
 */
package pl.zennero.webService;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.zennero.Information.Informer;
import pl.zennero.messenger.messages.Messenger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ConnectionChecker {
    private SharedPreferences sharedPreferences;
    private Messenger messenger;
    private Context context;
    private Retrofit retrofit;
    private Call<Void> info;
    /**
     * Read and written both on the AsyncTask worker thread and where the probe callbacks run,
     * hence volatile.
     */
    volatile boolean doBreak;

    @Inject
    public ConnectionChecker(Retrofit retrofit, SharedPreferences sharedPreferences, Messenger messenger, Context context) {
        this.retrofit = retrofit;
        this.sharedPreferences = sharedPreferences;
        this.messenger=messenger;
        this.context = context;
    }

    public void checkAndExecute(final Runnable success, final Runnable failure){
        // Cleared first, because a finished reconnect loop leaves it true and doCheck would then
        // do nothing.
        doBreak=false;
        doCheck(success, new Runnable() {
            @Override
            public void run() {
                // The loop starts before the caller's failure action, and its eventual success
                // runs the same success action the first probe would have run.
                reconnect(success);
                failure.run();
            }
        });
    }

    private void doCheck(final Runnable success, final Runnable failure){
        if (!doBreak) {
            // Rebuilt on every probe, so the next attempt uses an IP or path changed in
            // preferences.
            retrofit = rebuildRetrofit(retrofit, sharedPreferences);
            FisPosApi fisPosApi = retrofit.create(FisPosApi.class);
            info = fisPosApi.getInfo();
            info.enqueue(new Callback<Void>() {
                             @Override
                             public void onResponse(Call<Void> call, Response<Void> response) {
                                 // A response with an error status runs neither action, so it does
                                 // not start the reconnect loop.
                                 if (response.isSuccessful() && !doBreak) {
                                     success.run();
                                 }
                             }

                             @Override
                             public void onFailure(Call<Void> call, Throwable t) {
                                 if (!doBreak) {
                                     failure.run();
                                 }
                             }
                         }
            );
        }
    }

    private void reconnect(final Runnable successRunnable) {
        if (!doBreak) {
            messenger.openProgressDialog("Przywracanie połączenia");
            // The loop runs on a worker thread. onPostExecute runs on the main thread once the
            // loop ends, and here only a successful retry probe sets doBreak.
            new AsyncTask<Void, Void, Void>() {
                private int sleepCounter;

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    messenger.showSnackbar("Przywrócono połączenie");
                    messenger.closeProgressDialog();
                    successRunnable.run();
                }

                @Override
                protected Void doInBackground(Void... params) {
                    // Starting at 1 lets the first failure ask for a scan. A failure resets the
                    // counter to 0 and each 4-second wait adds 1, so at most about one scan is
                    // asked for per wait.
                    sleepCounter = 1;
                    while (!doBreak) {
                        // Each round enqueues a new probe without waiting for the previous one to
                        // finish.
                        doCheck(new Runnable() {
                            @Override
                            public void run() {
                                // Ends the loop after the current sleep and stops callbacks from
                                // probes still in flight.
                                doBreak = true;
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                if (sleepCounter >= 1 && !doBreak) {
                                    sleepCounter = 0;
                                    WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                                            .getSystemService(Context.WIFI_SERVICE);
                                    wifiManager.startScan();
                                }
                            }
                        });

                        try {
                            Thread.sleep(4000);
                            sleepCounter++;
                        } catch (InterruptedException e) {
                            // An interrupt is only printed; the loop goes on until doBreak is set.
                            e.printStackTrace();
                        }
                    }
                    return null;
                }
            }.execute();
        }
    }

    private Retrofit rebuildRetrofit(Retrofit retrofit, SharedPreferences sharedPreferences) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // 4-second connect, read and write timeouts keep each failed probe short; the
        // ApiController client sets none.
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .connectTimeout(4, TimeUnit.SECONDS)
                .readTimeout(4, TimeUnit.SECONDS)
                .writeTimeout(4, TimeUnit.SECONDS)
                .addNetworkInterceptor(loggingInterceptor).build();
        String baseUrl = "http://" + Informer.getIP(sharedPreferences) + Informer.getPath(sharedPreferences);
        return retrofit.newBuilder().baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }
}
