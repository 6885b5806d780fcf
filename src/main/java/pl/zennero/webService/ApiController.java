package pl.zennero.webService;

import android.content.SharedPreferences;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.zennero.Information.Informer;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiController {
    public static FisPosApi getApi(Retrofit retrofit, SharedPreferences sharedPreferences){
        return rebuildRetrofit(retrofit, sharedPreferences).create(FisPosApi.class);
    }

    private static Retrofit rebuildRetrofit(Retrofit retrofit, SharedPreferences sharedPreferences) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Request/response bodies (e.g. login credentials) are not logged
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient okHttpClient =  new OkHttpClient.Builder()
                .addNetworkInterceptor(loggingInterceptor)
                .build();
        // Retrofit rejects a base URL that does not end in "/", so the stored path must end with
        // one.
        String baseUrl = "http://" + Informer.getIP(sharedPreferences)+Informer.getPath(sharedPreferences);
        // newBuilder keeps the converters already on the given Retrofit; the scalars factory is
        // added after them, so they are consulted first.
        return retrofit.newBuilder().baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }
}
