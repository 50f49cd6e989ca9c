package app.setting;

import c.b.r;

import h6.k0.o;

import io.venti.data.Response;
import io.venti.data.setting.SettingPush;
import io.venti.data.setting.SettingSave;

/**
 * Authenticated setting endpoints; the same push path serves both reading and updating push
 * preferences.
 */
public interface SettingApi {

    @h6.k0.f("api/v1/setting/push")
    r<Response<SettingPush>> getPush();

    /**
     * Same path as getPush, told apart only by the HTTP method.
     */
    @o("api/v1/setting/push")
    r<Response<SettingPush>> postPush(@h6.k0.a SettingPush item);

    @o("api/v1/setting/content/save")
    r<Response<SettingSave>> saveContent(@h6.k0.a SettingSave item);
}
