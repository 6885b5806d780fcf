/*
 * Fetches catalogue data (glasses, products, product groups, subgroups, addons, rooms, tables and
 * users) through the FisPosApi built from the injected Retrofit and SharedPreferences, and hands
 * each 2xx response body to LocalDataSaver. Most kinds of data have two paths. Enqueued methods
 * report progress and failure through Messenger or through callbacks from the caller. Blocking
 * methods call execute() and, on a non-2xx status or an IOException, cancel the shared
 * downloadAllTask. The two downloadAll methods chain the blocking fetchers inside one AsyncTask,
 * checking isCancelled() between steps so the first failure stops the rest. Incremental product
 * syncs read and write the last sync time in SharedPreferences.
 */
package pl.zennero.dataControl;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import pl.zennero.Information.Commands;
import pl.zennero.Information.Informer;
import pl.zennero.coneydatabase.databaseHelper.callback.CCallback;
import pl.zennero.items.Glass;
import pl.zennero.items.Product;
import pl.zennero.items.ProductGroup;
import pl.zennero.items.Room;
import pl.zennero.items.Table;
import pl.zennero.items.User;
import pl.zennero.itemsForApi.TowDod;
import pl.zennero.messenger.messages.Messenger;
import pl.zennero.webService.ApiController;
import pl.zennero.webService.FisPosApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiDownloader {
    private Retrofit retrofit;
    private LocalDataSaver localDataSaver;
    private SharedPreferences sharedPreferences;
    /**
     * Enqueued callbacks report to this injected Messenger, while downloadAllForMobileWaiter
     * reports to the one passed to it, whose parameter shadows this field.
     */
    private Messenger messenger;
    @Inject
    public ApiDownloader(Retrofit retrofit, LocalDataSaver localDataSaver, SharedPreferences sharedPreferences, Messenger messenger) {
        this.retrofit = retrofit;
        this.localDataSaver = localDataSaver;
        this.sharedPreferences = sharedPreferences;
        this.messenger = messenger;
    }

    /**
     * Asks ApiController for the API on every call instead of keeping one, passing the injected
     * Retrofit and SharedPreferences; every fetch method in this class starts here.
     */
    public FisPosApi getApi() {
        return ApiController.getApi(retrofit, sharedPreferences);
    }

    /**
     * Enqueues the glasses request; on a 2xx response each Product is wrapped in a Glass, the list
     * is saved with the given drawable ids, and only then is runnable run, on Retrofit's callback
     * thread, so runnable must be non-null.
     */
    public void getGlassesFromApi(boolean async, final List<Integer> drawableIds, final Runnable runnable) {
        Call<List<Product>> glasses = getApi().getGlasses();

        glasses.enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
                if (response.isSuccessful()) {
                    List<Glass> glasses = new ArrayList<>();
                    for (Product t : response.body()) {
                        glasses.add(new Glass(t));
                    }
                    // runnable runs once this save call returns; async is only forwarded to the
                    // saver.
                    localDataSaver.saveGlassesInLocalDB(glasses, drawableIds, async);
                    runnable.run();
                }
            }

            @Override
            public void onFailure(Call<List<Product>> call, Throwable t) {
            }
        });
    }

    /**
     * Blocking glasses fetch, the first step of downloadAllForMobileComposer; execute() blocks the
     * task's background thread, and any failure cancels that task so the later steps are skipped.
     */
    private void getGlassesFromApi(List<Integer> drawableIds, List<Integer> blurred, List<Integer> backgroundIds) {
        Call<List<Product>> glasses = getApi().getGlasses();

        try {
            Response<List<Product>> response = glasses.execute();
            if (response.isSuccessful()) {
                List<Glass> glassList = new ArrayList<>();
                for (Product t : response.body()) {
                    glassList.add(new Glass(t));
                }
                localDataSaver.saveGlassesInLocalDB(glassList, drawableIds,blurred,backgroundIds);
                // The same product list from this response is also saved as products, with true as
                // the second argument.
                localDataSaver.saveProductsInLocalDB(response.body(),true);
            } else {
                cancelDownloadAllTask();
            }
        } catch (IOException e) {
            e.printStackTrace();
            cancelDownloadAllTask();
        }
    }

    /**
     * Enqueues the user request; on a 2xx response successCallback is handed to the saver together
     * with the body rather than run here, while a non-2xx status or a transport failure runs
     * failureCallback, so failureCallback must be non-null.
     */
    public void getUsersFromApi(final CCallback<?> successCallback, final CCallback<?> failureCallback) {
        Call<List<User>> users = getApi().getUsers();
        users.enqueue(new Callback<List<User>>() {
            @Override
            public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                if (response.isSuccessful()) {
                    localDataSaver.saveUsersInLocalDB(response.body(), successCallback);
                } else {
                    failureCallback.execute();
                }
            }

            @Override
            public void onFailure(Call<List<User>> call, Throwable t) {
                failureCallback.execute();
            }
        });
    }

    /**
     * Blocking tables fetch, run only from getRoomsFromApi() after rooms were handed to the saver;
     * a failure here also cancels downloadAllTask.
     */
    private void getTablesFromApi() {
        Call<List<Table>> tables = getApi().getTables();
        try {
            Response<List<Table>> response = tables.execute();
            if (response.isSuccessful()) {
                localDataSaver.saveTablesInLocalDB(response.body());
            } else {
                cancelDownloadAllTask();
            }
        } catch (IOException e) {
            e.printStackTrace();
            cancelDownloadAllTask();
        }
    }

    /**
     * Blocking groups fetch, the first step of downloadAllForMobileWaiter; execute() blocks the
     * calling thread, so it is run from the task's doInBackground.
     */
    public void getGroupsFromApi() {
        Call<List<ProductGroup>> grupa = getApi().getGroups();
        try {
            Response<List<ProductGroup>> response = grupa.execute();
            if (response.isSuccessful())
                localDataSaver.saveProductGroupsInLocalDB(response.body());
            else {
                cancelDownloadAllTask();
            }
        } catch (IOException e) {
            e.printStackTrace();
            cancelDownloadAllTask();
        }
    }

    /**
     * Enqueued groups fetch: on a 2xx response it only updates the dialog text and leaves the
     * dialog open, while a non-2xx status or a failed request shows a snackbar and closes the
     * dialog here.
     */
    public void getGroupsFromApi(boolean async) {
        Call<List<ProductGroup>> grupa = getApi().getGroups();

        grupa.enqueue(new Callback<List<ProductGroup>>() {
            @Override
            public void onResponse(Call<List<ProductGroup>> call, Response<List<ProductGroup>> response) {
                if (response.isSuccessful()) {
                    List<ProductGroup> groups = response.body();
                    messenger.updateProgressDialogMessage("Pobrano grupy, trwa zapis do bazy");
                    localDataSaver.saveProductGroupsInLocalDB(groups, async);
                } else {
                    messenger.updateProgressDialogMessage("Nie udało się zaktualizować grup");
                    messenger.showSnackbar("Nie udało się zaktualizować grup");
                    messenger.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<List<ProductGroup>> call, Throwable t) {
                // getLocalizedMessage() can return null, in which case string concatenation
                // appends the text null.
                messenger.updateProgressDialogMessage("Nie udało się zaktualizować grup " + t.getLocalizedMessage());
                messenger.showSnackbar("Nie udało się zaktualizować grup " + t.getLocalizedMessage());
                messenger.closeProgressDialog();
            }
        });
    }

    /**
     * Incremental fetch: the last sync time goes into the request, and the time the request was
     * made is stored as the new one only after its products were saved, so a failed request is
     * asked again from the same time.
     */
    public void getProductsFromApi() {
        Call<List<Product>> tow = getApi().getProducts(Informer.getLastSynchroTime(sharedPreferences));
        // Taken before execute() runs, so the stored time is never later than the moment this
        // request was sent.
        long synchroTime = System.currentTimeMillis();
        try {
            Response<List<Product>> response = tow.execute();
            if (response.isSuccessful()) {
                localDataSaver.saveProductsInLocalDB(response.body());
                // apply() changes the in-memory preferences at once and writes to disk in the
                // background, and it runs only after saveProductsInLocalDB has returned.
                sharedPreferences.edit().putLong(Commands.SYNCHRO_TIME, synchroTime).apply();
            } else {
                cancelDownloadAllTask();
            }

        } catch (IOException e) {
            e.printStackTrace();
            cancelDownloadAllTask();
        }
    }

    /**
     * Full product fetch with no time filter, used by downloadAllForMobileComposer; it neither
     * sends nor updates the stored sync time.
     */
    public void getAllProductsFromApi() {
        Call<List<Product>> products = getApi().getProducts();
        try {
            Response<List<Product>> response = products.execute();

            if (response.isSuccessful()) {
                localDataSaver.saveProductsInLocalDB(response.body());
            } else {
                cancelDownloadAllTask();
            }
        } catch (IOException e) {
            e.printStackTrace();
            cancelDownloadAllTask();
        }

    }
    /**
     * Enqueued full product fetch; unlike getProductsFromApi(boolean) it ignores the stored sync
     * time and does not update it.
     */
    public void getAllProductsFromApi(boolean async) {
        Call<List<Product>> tow = getApi().getProducts();
        tow.enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
                if (response.isSuccessful()) {
                    List<Product> towary = response.body();
                    messenger.updateProgressDialogMessage("Pobrano produkty, trwa zapis do bazy");
                    localDataSaver.saveProductsInLocalDB(towary, async);
                } else {
                    messenger.updateProgressDialogMessage("Nie udało się zaktualizować produktów");
                    messenger.showSnackbar("Nie udało się zaktualizować produktów");
                    messenger.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<List<Product>> call, Throwable t) {
                Log.d("APP", "NOPE! " + t.getLocalizedMessage());
                messenger.updateProgressDialogMessage("Nie udało się zaktualizować produktów " + t.getLocalizedMessage());
                messenger.showSnackbar("Nie udało się zaktualizować produktów " + t.getLocalizedMessage());
                messenger.closeProgressDialog();
            }
        });
    }

    /**
     * Enqueued addons fetch: a 2xx response updates the dialog text and leaves the dialog open,
     * while any failure shows a snackbar and closes the dialog.
     */
    public void getAddonsFromApi(boolean async) {
        Call<List<TowDod>> dodatki = getApi().getAddons();
        dodatki.enqueue(new Callback<List<TowDod>>() {
            @Override
            public void onResponse(Call<List<TowDod>> call, Response<List<TowDod>> response) {
                if (response.isSuccessful()) {
                    List<TowDod> addons = response.body();
                    messenger.updateProgressDialogMessage("Pobrano dodatki, trwa zapis do bazy");
                    localDataSaver.saveAddonsInLocalDB(addons, true);
                } else {
                    messenger.updateProgressDialogMessage("Nie udało się zaktualizować dodatków");
                    messenger.showSnackbar("Nie udało się zaktualizować dodatków ");
                    messenger.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<List<TowDod>> call, Throwable t) {
                messenger.updateProgressDialogMessage("Nie udało się zaktualizować dodatków " + t.getLocalizedMessage());
                messenger.showSnackbar("Nie udało się zaktualizować dodatków " + t.getLocalizedMessage());
                messenger.closeProgressDialog();
            }
        });
    }

    /**
     * Blocking addons fetch, the third step of the waiter sync and the last step of the composer
     * sync.
     */
    public void getAddonsFromApi() {
        Call<List<TowDod>> dodatki = getApi().getAddons();
        try {
            Response<List<TowDod>> response = dodatki.execute();
            if (response.isSuccessful()) {
                localDataSaver.saveAddonsInLocalDB(response.body());
            } else {
                cancelDownloadAllTask();
            }
        } catch (IOException e) {
            cancelDownloadAllTask();
            e.printStackTrace();
        }
    }


    /**
     * Enqueued subgroups fetch; subgroups are stored through the same saver method as top-level
     * groups.
     */
    public void getSubGroupsFromApi(boolean async) {
        Call<List<ProductGroup>> subGroups = getApi().getSubGroups();

        subGroups.enqueue(new Callback<List<ProductGroup>>() {
            @Override
            public void onResponse(Call<List<ProductGroup>> call, Response<List<ProductGroup>> response) {
                if (response.isSuccessful()) {
                    localDataSaver.saveProductGroupsInLocalDB(response.body(), true);
                }
            }

            @Override
            public void onFailure(Call<List<ProductGroup>> call, Throwable t) {
            }
        });
    }

    /**
     * Blocking subgroups fetch, the third step of the composer sync, stored through the same saver
     * method as top-level groups.
     */
    private void getSubGroupsFromApi() {
        try {
            Response<List<ProductGroup>> response = getApi().getSubGroups().execute();
            if (response.isSuccessful()) {
                localDataSaver.saveProductGroupsInLocalDB(response.body());
            } else {
                cancelDownloadAllTask();
            }

        } catch (IOException e) {
            e.printStackTrace();
            cancelDownloadAllTask();
        }
    }

    /**
     * Rooms and tables are fetched in sequence: tables are requested only after rooms came back
     * 2xx and were handed to the saver, so when rooms fail, tables are never asked for and the
     * dialog is closed here.
     */
    public void getRoomsFromApi(boolean async) {
        Call<List<Room>> getRooms = getApi().getRooms();

        getRooms.enqueue(new Callback<List<Room>>() {
            @Override
            public void onResponse(Call<List<Room>> call, Response<List<Room>> response) {
                if (response.isSuccessful()) {
                    List<Room> rooms = response.body();
                    localDataSaver.saveRoomsInLocalDB(rooms, true);
                    // The only call of the enqueued tables fetch, which closes the dialog on its
                    // own failure paths.
                    getTablesFromApi(true);
                } else {
                    messenger.updateProgressDialogMessage("Nie udało się zaktualizować stolików");
                    messenger.showSnackbar("Nie udało się zaktualizować stolików ");
                    messenger.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<List<Room>> call, Throwable t) {
                messenger.updateProgressDialogMessage("Nie udało się zaktualizować stolików " + t.getLocalizedMessage());
                messenger.showSnackbar("Nie udało się zaktualizować stolików " + t.getLocalizedMessage());
                messenger.closeProgressDialog();

            }
        });
    }

    /**
     * Blocking rooms fetch, the last step of the waiter sync; it runs the blocking tables fetch
     * right after saving rooms, so a tables failure also cancels the task.
     */
    public void getRoomsFromApi() {
        Call<List<Room>> getRooms = getApi().getRooms();

        try {
            Response<List<Room>> response = getRooms.execute();
            if (response.isSuccessful()) {
                localDataSaver.saveRoomsInLocalDB(response.body());
                getTablesFromApi();
            } else {
                cancelDownloadAllTask();
            }
        } catch (IOException e) {
            cancelDownloadAllTask();
            e.printStackTrace();
        }
    }

    /**
     * On a non-2xx status or a failed request the dialog is closed here, because the rooms step
     * left it open.
     */
    private void getTablesFromApi(boolean async) {
        Call<List<Table>> tables = getApi().getTables();
        tables.enqueue(new Callback<List<Table>>() {
            @Override
            public void onResponse(Call<List<Table>> call, Response<List<Table>> response) {
                if (response.isSuccessful()) {
                    // Its only caller passes true, so the tables are always saved with async set
                    // to true.
                    localDataSaver.saveTablesInLocalDB(response.body(), async);
                } else {
                    messenger.updateProgressDialogMessage("Nie udało się zaktualizować stolików");
                    messenger.showSnackbar("Nie udało się zaktualizować stolików");
                    messenger.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<List<Table>> call, Throwable t) {
                messenger.updateProgressDialogMessage("Nie udało się zaktualizować stolików " + t.getLocalizedMessage());
                messenger.showSnackbar("Nie udało się zaktualizować stolików " + t.getLocalizedMessage());
                messenger.closeProgressDialog();
            }
        });
    }

    /**
     * Same as getProductsFromApi(): the previous sync time goes into the request, and the time the
     * request was made is stored only for a successful response.
     */
    public void getProductsFromApi(boolean async) {
        Call<List<Product>> tow = getApi().getProducts(Informer.getLastSynchroTime(sharedPreferences));
        // Captured before the request is enqueued and declared final so the anonymous callback can
        // read it later on the callback thread.
        final long synchroTime = System.currentTimeMillis();
        tow.enqueue(new Callback<List<Product>>() {
            @Override
            public void onResponse(Call<List<Product>> call, Response<List<Product>> response) {
                if (response.isSuccessful()) {
                    List<Product> towary = response.body();
                    messenger.updateProgressDialogMessage("Pobrano produkty, trwa zapis do bazy");
                    localDataSaver.saveProductsInLocalDB(towary, async);
                    sharedPreferences.edit().putLong(Commands.SYNCHRO_TIME, synchroTime).apply();
                } else {
                    messenger.updateProgressDialogMessage("Nie udało się zaktualizować produktów");
                    messenger.showSnackbar("Nie udało się zaktualizować produktów");
                    messenger.closeProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<List<Product>> call, Throwable t) {
                messenger.updateProgressDialogMessage("Nie udało się zaktualizować produktów " + t.getLocalizedMessage());
                messenger.showSnackbar("Nie udało się zaktualizować produktów " + t.getLocalizedMessage());
                messenger.closeProgressDialog();

            }
        });
    }

    /**
     * Shared by both downloadAll methods and read by cancelDownloadAllTask; starting a second sync
     * replaces the reference, so a cancel then reaches only the newest task.
     */
    private AsyncTask<Void, ?, Void> downloadAllTask;

    /**
     * Runs groups, incremental products, addons, then rooms with tables, each blocking on the
     * background thread in this order. A failing step cancels this task, the isCancelled() checks
     * skip the remaining steps, and onCancelled runs instead of onPostExecute. openDialog decides
     * whether the dialog is opened here and closed at the end.
     */
    public void downloadAllForMobileWaiter(final Messenger messenger, final boolean openDialog) {
        if (openDialog)
            messenger.openProgressDialog("Synchronizacja danych");
        downloadAllTask = new AsyncTask<Void, String, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // publishProgress passes the text to onProgressUpdate on the main thread, where it
                // becomes the dialog message.
                publishProgress("Pobieranie grup");
                getGroupsFromApi();
                // A failed step calls cancel(true), which sets isCancelled(), so each check skips
                // every later step; for example, a failed groups request means no products, addons
                // or rooms are fetched.
                if (!isCancelled()) {
                    publishProgress("Pobieranie produktów");
                    getProductsFromApi();
                    if (!isCancelled()) {
                        publishProgress("Pobieranie dodatków");
                        getAddonsFromApi();
                        if (!isCancelled()) {
                            publishProgress("Pobieranie stołów");
                            getRoomsFromApi();
                            if (isCancelled()) {
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                messenger.showSnackbar("Zaktualizowano wszystkie dane");
                if (openDialog)
                    messenger.closeProgressDialog();
            }

            @Override
            protected void onProgressUpdate(String... values) {
                super.onProgressUpdate(values);
                // Every publishProgress call here passes exactly one string, so values[0] is
                // always present.
                messenger.updateProgressDialogMessage(values[0]);
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                messenger.showSnackbar("Nie udało się pobrać danych");
                if (openDialog)
                    messenger.closeProgressDialog();
            }
        };
        downloadAllTask.execute();
    }

    /**
     * Composer sync: glasses (also saved as products), all products, subgroups and addons, each
     * blocking in order with the same cancel-and-check chain as the waiter sync. When the
     * background work ends, exactly one of onSuccessRunnable and onFailRunnable runs, on the main
     * thread, so both must be non-null.
     */
    public void downloadAllForMobileComposer(final List<Integer> drawableIds, final List<Integer> blurred, final List<Integer> backgroundIds, final Runnable onSuccessRunnable, final Runnable onFailRunnable) {
        downloadAllTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                getGlassesFromApi(drawableIds, blurred,backgroundIds);
                if (!isCancelled()) {
                    getAllProductsFromApi();
                    if (!isCancelled()) {
                        getSubGroupsFromApi();
                        if (!isCancelled()) {
                            getAddonsFromApi();
                            if (isCancelled()) {
                            }
                        }
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Guards the success runnable so that it runs only for a task that was not
                // cancelled.
                if (!isCancelled())
                    onSuccessRunnable.run();
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                onFailRunnable.run();
            }
        };
        downloadAllTask.execute();
    }

    /**
     * Called by every blocking fetcher on a non-2xx status or an IOException. With no task started
     * yet it does nothing, so a blocking fetcher called outside a sync just returns. cancel(true)
     * does not stop the current step's own code; the next isCancelled() check ends the chain.
     */
    private void cancelDownloadAllTask() {
        if (downloadAllTask != null)
            downloadAllTask.cancel(true);
    }
}
