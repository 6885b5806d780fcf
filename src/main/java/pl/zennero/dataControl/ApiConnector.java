/*
 * Wraps asynchronous Retrofit requests for orders and users, each of which is enqueued and then
 * reports its outcome to callbacks or runnables passed in by the caller. Every method gets its API
 * object through getApi, which builds it from the injected Retrofit and SharedPreferences. An
 * unsuccessful HTTP status and a transport failure both lead to the same failure path. logIn and
 * register write server values back into the User they were given before signalling success, so
 * callers read the result from that same instance.
 */
package pl.zennero.dataControl;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import javax.inject.Inject;

import pl.zennero.coneydatabase.databaseHelper.callback.CCallback;
import pl.zennero.items.Order;
import pl.zennero.items.User;
import pl.zennero.itemsForApi.Rachunek;
import pl.zennero.webService.ApiController;
import pl.zennero.webService.FisPosApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiConnector {

    /**
     * Kept only so getApi can hand both to ApiController on every request.
     */
    private Retrofit retrofit;
    private SharedPreferences sharedPreferences;

    @Inject
    public ApiConnector(Retrofit retrofit, SharedPreferences sharedPreferences) {
        this.retrofit = retrofit;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * The order is identified to the service by its table name. The success callback may be null
     * and is then skipped. Both a non-successful status and a network error run failureCallback
     * with no arguments.
     */
    public void removeOrderFromWebService(Order order, final CCallback<?> successCallback, final CCallback<?> failureCallback) {
        Call<Rachunek> rachunekCall = getApi().removeOrder(order.getTableName());
        rachunekCall.enqueue(new Callback<Rachunek>() {
            @Override
            public void onResponse(Call<Rachunek> call, Response<Rachunek> response) {
                if (response.isSuccessful()) {
                    if (successCallback != null) {
                        successCallback.execute();
                    }
                } else {
                    failureCallback.execute();
                }
            }

            @Override
            public void onFailure(Call<Rachunek> call, Throwable t) {
                failureCallback.execute();
            }
        });
    }

    public void sendOrderToWebService(Rachunek rachunek) {
        // The body is serialized with Gson under the tag "Rachunek" before sending, and the caller
        // gets no result from this overload.
        Log.d("Rachunek", new Gson().toJson(rachunek));
        Call<Rachunek> sendOrder = getApi().sendOrder(rachunek);
        sendOrder.enqueue(new Callback<Rachunek>() {
            @Override
            public void onResponse(Call<Rachunek> call, Response<Rachunek> response) {
                if (response.isSuccessful()) {
                } else {
                }
            }

            @Override
            public void onFailure(Call<Rachunek> call, Throwable t) {
            }
        });
    }

    /**
     * On success, execute receives two values from different sources: a table name derived from
     * the number in the response body, and the id of the local rachunek argument.
     */
    public void sendOrderToWebService(final CCallback<?> successCallback, final CCallback<?> failureCallback, final Rachunek rachunek) {
        Call<Rachunek> sendOrder = getApi().sendOrder(rachunek);
        sendOrder.enqueue(new Callback<Rachunek>() {
            @Override
            public void onResponse(Call<Rachunek> call, Response<Rachunek> response) {
                if (response.isSuccessful()) {
                    // The number returned by the server is turned into a table name by the static
                    // Order.getTableName, so the server's numbering, not the local object, decides
                    // that value.
                    successCallback.execute(Order.getTableName(response.body().getNumer()), rachunek.getId());
                } else {
                    failureCallback.execute();
                }
            }

            @Override
            public void onFailure(Call<Rachunek> call, Throwable t) {
                failureCallback.execute();
            }
        });
    }

    /**
     * Both callbacks run with no arguments, so success only signals that the service accepted the
     * print request.
     */
    public void sendOrderToPrintWebService(Rachunek rachunek, final CCallback<?> successCallback, final CCallback<?> failureCallback) {
        Call<Rachunek> sendOrderToPrint = getApi().sendOrderToPrint(rachunek);
        sendOrderToPrint.enqueue(new Callback<Rachunek>() {
            @Override
            public void onResponse(Call<Rachunek> call, Response<Rachunek> response) {
                if (response.isSuccessful()) {
                    successCallback.execute();
                } else {
                    failureCallback.execute();
                }
            }

            @Override
            public void onFailure(Call<Rachunek> call, Throwable t) {
                failureCallback.execute();
            }
        });
    }

    /**
     * ApiController is asked for the API on every call instead of caching it in a field, passing
     * both injected dependencies each time.
     */
    public FisPosApi getApi() {
        return ApiController.getApi(retrofit, sharedPreferences);
    }

    /**
     * On success, the login, password and id of the passed user are overwritten with the server's
     * values before successRunnable runs.
     */
    public void logIn(final User user, final Runnable successRunnable, final Runnable failureRunnable) {
        Call<User> userCall = getApi().logIn(user);
        userCall.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    user.setLogin(response.body().getLogin());
                    user.setPassword(response.body().getPassword());
                    user.setId(response.body().getId());
                    successRunnable.run();
                } else {
                    failureRunnable.run();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                failureRunnable.run();
            }
        });
    }

    /**
     * This works like logIn, but only the login and id are copied back, so the password on user
     * stays as the caller set it.
     */
    public void register(final User user, final Runnable succesRunnable, final Runnable failureRunnable) {
        Call<User> register = getApi().register(user);
        register.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    user.setLogin(response.body().getLogin());
                    user.setId(response.body().getId());
                    succesRunnable.run();
                } else {
                    failureRunnable.run();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                failureRunnable.run();
            }
        });
    }


}
