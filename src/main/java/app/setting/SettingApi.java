/*
 * Declares the Retrofit endpoints for reading and updating push settings and for saving content
 * settings. Each returns one Response-wrapped result as an RxJava Single.
 */
package app.setting;

import io.reactivex.Single;

import retrofit2.http.PUT;

import io.venti.data.Response;
import io.venti.data.setting.SettingPush;
import io.venti.data.setting.SettingSave;

public interface SettingApi {

    @retrofit2.http.GET("api/v1/setting/push")
    Single<Response<SettingPush>> getPush();

    @PUT("api/v1/setting/push")
    Single<Response<SettingPush>> postPush(@retrofit2.http.Body SettingPush item);

    @PUT("api/v1/setting/content/save")
    Single<Response<SettingSave>> saveContent(@retrofit2.http.Body SettingSave item);
}
