/*
 * Declares two GET calls: one returns the parsed report list, the other returns a generated report
 * as raw text.
 */
package pl.zennero.lookover.webService;

import java.util.List;
import java.util.Map;

import pl.zennero.lookover.items.ReportInfoItem;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface RaportsApi {
    @GET("andr/raporty")
    Call<List<ReportInfoItem>> getRaports();

    /**
     * Path and query values are marked encoded, so Retrofit inserts them unescaped and slashes in
     * the path act as separators.
     */
    @GET("raporty/{path}")
    Call<String> getGeneratedRaport(@Path(value = "path", encoded = true) String path,
                                    @QueryMap(encoded = true) Map<String, String> queryMap);
}
