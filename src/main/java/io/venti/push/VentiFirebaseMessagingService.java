/*
 * Receives Firebase Cloud Messaging callbacks. Incoming messages are logged and parsed into
 * PushData, and complete ones are pushed onto the injected BehaviorSubject for observers
 * elsewhere. Token refreshes are saved in user preferences and passed to AppsFlyer. onCreate must
 * inject both fields through the application's Android injector before the message and token
 * callbacks read them.
 */
package io.venti.push;

import android.app.Application;
import android.app.Service;

import app.GsonConfig;
import app.account.UserStore;
import app.format.AppLogger;

import io.reactivex.subjects.BehaviorSubject;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class VentiFirebaseMessagingService extends FirebaseMessagingService {
   @Inject
   public BehaviorSubject<PushData> push;
   @Inject
   public UserStore userSessionManager;

   @Override
   public void onCreate() {
      // If the application has no Android injector, the service fails at creation with the
      // RuntimeException below instead of running with unset fields.
      Preconditions.checkNotNull(this, "service");
      Application application = this.getApplication();
      if (application instanceof HasAndroidInjector) {
         AndroidInjector<Object> injector = ((HasAndroidInjector) application).androidInjector();
         Preconditions.checkNotNull(injector, "%s.androidInjector() returned null", application.getClass());
         // Injection happens before super.onCreate, so the fields are set before the messaging
         // base class starts delivering callbacks.
         injector.inject(this);
         super.onCreate();
      } else {
         throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
      }
   }

   @Override
   public void onMessageReceived(RemoteMessage remoteMessage) {
      super.onMessageReceived(remoteMessage);

      try {
         AppLogger.log("messageId : " + remoteMessage.getMessageId());
         AppLogger.log("messageType : " + remoteMessage.getMessageType());
         AppLogger.log("collapseKey : " + remoteMessage.getCollapseKey());
         AppLogger.log("from : " + remoteMessage.getFrom());
         AppLogger.log("to : " + remoteMessage.getTo());
         AppLogger.log("sentTime : " + remoteMessage.getSentTime());
         AppLogger.log("ttl : " + remoteMessage.getTtl());
         // The whole data map is serialized to JSON for the log, so every key and value of the
         // payload is written out.
         AppLogger.log("data : " + GsonConfig.gson.toJson(remoteMessage.getData()));
         Map<String, String> data = remoteMessage.getData();
         PushData pushData = PushData.Companion.parse(data);
         // A message missing either metaInfo or aps is dropped silently and never reaches the
         // subject.
         if (pushData.getMetaInfo() == null || pushData.getAps() == null) {
            return;
         }

         BehaviorSubject<PushData> push = this.push;
         if (push == null) {
            Intrinsics.throwUninitializedPropertyAccessException("push");
         }

         // A BehaviorSubject keeps this latest payload and replays it to any subscriber that
         // attaches later.
         push.onNext(pushData);
      } catch (Throwable e) {
         // failures are swallowed; only the message is read
         String.valueOf(e.getMessage());
      }
   }

   @Override
   public void onNewToken(String newToken) {
      super.onNewToken(newToken);
      AppLogger.log("new token received");
      UserStore userStore = this.userSessionManager;
      if (userStore == null) {
         Intrinsics.throwUninitializedPropertyAccessException("userSessionManager");
      }

      // The token is saved before AppsFlyer is told, so it stays stored even if the AppsFlyer call
      // throws.
      userStore.getUserPrefs().getFcmToken().set(newToken);
      AppsFlyerLib.getInstance().updateServerUninstallToken(this.getApplicationContext(), newToken);
   }
}
