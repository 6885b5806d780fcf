/*
 * Logs in against the login service and, on a usable answer, gives the presenter the address split
 * into the part before the first slash and the path from it. execute builds a new Retrofit client
 * for url on each call and sends login and password as plain-text bodies. From the Retrofit
 * callback it then runs onSuccess or onFailure.
 */
package pl.zennero.lookover.screens.login;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pl.zennero.lookover.webService.LoginApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Sends the credentials to the login service, which answers with the reports web service's
 * address ("host:port/path/"), or with nothing for unknown credentials.
 */
public class LoginExecutor {
    private final String url;
    private final LoginPresenter presenter;

    public LoginExecutor(String url, LoginPresenter presenter) {
        this.url = url;
        this.presenter = presenter;
    }

    public void execute(String login, String password, final Runnable onSuccess, final Runnable onFailure) {
        LoginApi api = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(LoginApi.class);
        MediaType text = MediaType.parse("text/plain");
        api.getWebservice(RequestBody.create(text, login), RequestBody.create(text, password)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A missing body becomes an empty string, so indexOf returns -1 and the failure
                // branch is taken.
                String address = response.body() == null ? "" : response.body().trim();
                int slash = address.indexOf('/');
                // slash > 0 requires text before the slash. For example, "host:9000/rep/" gives
                // "host:9000" and "/rep/", so the path keeps its leading slash. "/rep/" alone, or
                // an answer with no slash, fails.
                if (response.isSuccessful() && slash > 0) {
                    presenter.saveWebserviceInfo(address.substring(0, slash), address.substring(slash));
                    onSuccess.run();
                } else {
                    onFailure.run();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network and conversion errors end here, so the caller sees the same outcome as
                // refused credentials.
                onFailure.run();
            }
        });
    }
}
