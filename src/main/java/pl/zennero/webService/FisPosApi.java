/*
 * Declares the Retrofit endpoints of the server, each relative to the base URL built from stored
 * preferences. They cover user login and registration, catalog and seating reads, order reads and
 * writes, and an info probe with no body that ConnectionChecker uses to test reachability. Every
 * method returns a Call, so the caller chooses between enqueue and execute.
 */
package pl.zennero.webService;

import java.util.List;

import pl.zennero.items.Product;
import pl.zennero.items.ProductGroup;
import pl.zennero.items.Room;
import pl.zennero.items.Table;
import pl.zennero.items.User;
import pl.zennero.itemsForApi.Rachunek;
import pl.zennero.itemsForApi.TowDod;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface FisPosApi {
    @POST("users/login")
    @Headers("Content-Type: application/json")
    Call<User> logIn(@Body User user);

    @POST("users/register")
    @Headers("Content-Type: application/json")
    Call<User> register(@Body User user);

    @GET("grupy")
    Call<List<ProductGroup>> getGroups();

    @GET ("podgrupy")
    Call<List<ProductGroup>> getSubGroups();

    @GET("towary")
    Call<List<Product>> getProducts();

    @GET("szklanki")
    Call<List<Product>> getGlasses();

    /**
     * Shares the towary path with the GET above, but is sent as a POST with a long as its body.
     */
    @POST("towary")
    @Headers("Content-Type: application/json")
    Call<List<Product>> getProducts(@Body long time);

    @GET("dodatki")
    Call<List<TowDod>> getAddons();

    @GET("stoliki")
    Call<List<Table>> getTables();

    @GET("sale")
    Call<List<Room>> getRooms();

    @GET("rachunki/szczegoly")
    Call<List<Rachunek>> getOrders();

    /**
     * Typed Void because only the status matters; ConnectionChecker reads nothing but
     * isSuccessful.
     */
    @GET("info")
    Call<Void> getInfo();

    @GET("users")
    Call<List<User>> getUsers();

    /**
     * {number} is filled from the argument, which Retrofit URL-encodes by default, in the same way
     * as in removeOrder.
     */
    @GET("rachunki/szczegoly/{number}")
    Call<Rachunek> getOrder(@Path("number") String number);

    @GET("rachunki/naglowki")
    Call<List<Rachunek>> getOrderHeaders();

    /**
     * POST variant of the header list that sends the User in the request body.
     */
    @POST("rachunki/naglowki")
    Call<List<Rachunek>> getOrderHeaders(@Body User user);

    @POST("rachunki")
    @Headers("Content-Type: application/json")
    Call<Rachunek> sendOrder(@Body Rachunek rachunki);

    @POST("rachunki/drukuj")
    Call<Rachunek> sendOrderToPrint(@Body Rachunek rachunki);

    @DELETE("rachunki/{number}")
    Call<Rachunek> removeOrder(@Path("number") String number);
}
