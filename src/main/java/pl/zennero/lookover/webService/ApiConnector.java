/*
 * Fetches the list of report definitions, then generates each report in turn and hands the results
 * to the caller one at a time. getRaports records the requested date and empties the shared
 * response list before its request. On success it starts generateSimpleReports on a background
 * AsyncTask, and each generated body reaches the callback on the UI thread together with its item,
 * index and total. Every request builds a fresh Retrofit from the stored IP and path.
 */
package pl.zennero.lookover.webService;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.zennero.Information.Informer;
import pl.zennero.coneydatabase.databaseHelper.callback.CCallback;
import pl.zennero.lookover.items.ReportInfoItem;
import pl.zennero.lookover.screens.main.MainPresenter;
import pl.zennero.messenger.messages.Messenger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiConnector {
    private final List<String> responses = Collections.synchronizedList(new ArrayList<>());
    private Retrofit retrofit;
    /**
     * Holds the date of the most recent getRaports call. Reports generated for any other date are
     * discarded.
     */
    private String currentDate;
    private List<ReportInfoItem> items;
    private SharedPreferences sharedPreferences;
    @Inject
    public ApiConnector(Retrofit retrofit, SharedPreferences sharedPreferences){
        this.retrofit = retrofit;
        this.sharedPreferences = sharedPreferences;
    }

    public void getRaports(final String date, final CCallback<MainPresenter> callback, final CCallback<MainPresenter> failureCallback) {
        clear(date);
        Call<List<ReportInfoItem>> raports = getApi().getRaports();
        raports.enqueue(new Callback<List<ReportInfoItem>>() {
            @Override
            public void onResponse(Call<List<ReportInfoItem>> call, Response<List<ReportInfoItem>> response) {
                if (response.isSuccessful()) {
                    items = new ArrayList<>();
                    for (ReportInfoItem r : response.body()) {
                        items.add(r);
                    }
                    generateSimpleReports(items, date, callback);
                } else {
                    // A non-success HTTP status and a transport failure both end in the same
                    // failure callback, which takes no arguments.
                    failureCallback.execute();
                }

            }

            @Override
            public void onFailure(Call<List<ReportInfoItem>> call, Throwable t) {
                failureCallback.execute();
            }
        });

    }

    private void clear(String date){
        currentDate = date;
        responses.clear();
    }

    public void generateSimpleReports(final List<ReportInfoItem> r, final String date,
                                      final CCallback<MainPresenter> callback) {
        new AsyncTask<Void, String, Void>() {
            // Index of the next item to report. It advances only on the UI thread, and
            // publishProgress delivers values in order, so each body is paired with the item it
            // came from.
            private int currentRap;

            @Override
            protected Void doInBackground(Void... params) {
                currentRap = 0;
                for (ReportInfoItem rap : r) {
                    // Requests run one after another on the background thread. A failed or stale
                    // report publishes an empty string, so the callback still fires once per item.
                    publishProgress(generateSimpleReport(rap, date));
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }

            @Override
            protected void onProgressUpdate(String... values) {
                super.onProgressUpdate(values);
                if (currentRap < r.size()) {
                    // The arguments are the body, its item, its zero-based index and the item
                    // count, for example index 0, 1 and 2 with a count of 3.
                    callback.execute(values[0], r.get(currentRap), currentRap, r.size());
                    currentRap++;
                }

            }
        }.execute();


    }

    public String generateSimpleReport(ReportInfoItem r, final String date) {
        // The item path plus /generuj fills the encoded path of raporty/{path}, and the date is
        // sent as query parameter 1.
        String url = r.sciezka + "/generuj";
        Call<String> generatedRaport = getApi().getGeneratedRaport(url, ImmutableMap.of("1", date));

        try {
            // The synchronous execute blocks the calling thread, so this method must not run on
            // the UI thread.
            Response<String> response = generatedRaport.execute();
            // Drops the body if another getRaports call changed currentDate while this request was
            // running.
            if (response.isSuccessful() && date.equals(currentDate)) {
                responses.add(response.body());
                return response.body();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


    public void generateReport(final String path,
                               final Map<String, String> values,
                               final CCallback<?> callback) {
        String url = path + "/generuj";
        Call<String> generatedRaport = getApi().getGeneratedRaport(url, values);
        generatedRaport.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The callback runs only for a successful response. Non-success statuses and
                // failures produce no callback.
                if (response.isSuccessful()) {
                    callback.execute(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });

    }

    private void executeResponses(CCallback<MainPresenter> callback) {
        callback.execute(responses, items);
        responses.clear();
    }

    private static Retrofit rebuildRetrofit(Retrofit retrofit, SharedPreferences sharedPreferences) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient client = new OkHttpClient();

        // All three timeouts are 15 seconds. The interceptor logs request and response lines at
        // BASIC level.
        client = client.newBuilder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addNetworkInterceptor(loggingInterceptor)
                .build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        String baseUrl = "http://" + Informer.getIP(sharedPreferences) + Informer.getPath(sharedPreferences);
        Messenger.print("BASE ULR " + baseUrl);
        Retrofit.Builder builder = retrofit.newBuilder();

        builder.baseUrl(baseUrl);
        // Scalars is registered before Gson, so String responses are read as plain text while the
        // report list falls through to Gson.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(client);

        return builder.build();
    }

    private RaportsApi getApi() {
        // A new Retrofit and client are built for each request, so each call sees the current IP
        // and path settings.
        return rebuildRetrofit(retrofit, sharedPreferences).create(RaportsApi.class);
    }
}
