// STAND-IN for the old Kakao SDK's com.kakao.kakaolink.v2.KakaoLinkService (no registry serves that
// SDK). It opens no KakaoTalk: a scrap of a link is recorded in sentUrls and answered as a success on
// the main thread.
package com.kakao.kakaolink.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kakao.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KakaoLinkService {
    private static final KakaoLinkService INSTANCE = new KakaoLinkService();

    /** Links scrapped so far, in order. */
    public static final List<String> sentUrls = new ArrayList<>();

    public static KakaoLinkService getInstance() {
        return INSTANCE;
    }

    /**
     * The context and serverCallbackArgs go unused and onFailure is never called, while the SDK
     * reports a failed send through onFailure.
     */
    public void sendScrap(Context context, String url, Map<String, String> serverCallbackArgs,
            final ResponseCallback<KakaoLinkResponse> callback) {
        sentUrls.add(url);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new KakaoLinkResponse());
            }
        });
    }
}
