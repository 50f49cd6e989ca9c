/*
 * Abstract dagger.android builder for injecting VentiFirebaseMessagingService instances.
 */
package app.venti.messaging;

import io.venti.push.VentiFirebaseMessagingService;

public abstract class MessagingServiceInjector extends dagger.android.AndroidInjector.Builder<VentiFirebaseMessagingService> {}
