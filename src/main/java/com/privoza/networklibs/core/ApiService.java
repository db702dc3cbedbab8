/*
 * Declares the content server's Retrofit calls, each returning a Call the caller queues; JSON
 * answers arrive wrapped in NetResponse so NetworkCallback can check the envelope.
 */
package com.privoza.networklibs.core;

import com.privoza.networklibs.core.model.Advertisement;
import com.privoza.networklibs.core.model.Data;
import com.privoza.networklibs.core.model.ListPhotoBackground;
import com.privoza.networklibs.core.model.ListSticker;
import com.privoza.networklibs.core.model.MoreAppSuggest;
import com.privoza.networklibs.core.network.NetResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The content server's calls. Paths the app passes in (e.g. "App/PhotoEditor/...php") are relative
 * to the endpoint; getLocalISO takes a full URL and answers plain text.
 */
public interface ApiService {

    @GET("App/Advertisement/NavigateAds.php")
    Call<NetResponse<Advertisement>> getNavigateAds(@Query("package") String packageName);

    @GET
    Call<String> getLocalISO(@Url String url);

    @GET
    Call<NetResponse<Data>> getListPhotoFrames(@Url String path, @Query("lang") String locale);

    @GET
    Call<NetResponse<ListPhotoBackground>> getListBackground(@Url String path, @Query("lang") String locale);

    @GET
    Call<NetResponse<List<ListSticker>>> getListSticker(@Url String path, @Query("lang") String locale);

    @GET("App/MoreApps/MoreAppSuggest.php")
    Call<NetResponse<MoreAppSuggest>> getMoreAppSuggest(@Query("lang") String locale);
}
