/*
 * Declares one multipart POST that sends the login and the password as two parts with fixed part
 * names and reads the reply as a String.
 */
package pl.zennero.lookover.webService;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface LoginApi{
    @Multipart
    @POST("/inc/api/pobierz_fis_url.php")
    Call<String> getWebservice(@Part("login_Zennero39932%") RequestBody login,
                               @Part("haslo_Zennero39932%") RequestBody password);
}
