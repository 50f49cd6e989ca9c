/*
 * Runnable that asks Glide for imageUrl as a bitmap with rounded corners and passes the result to
 * onLoaded through a CustomTarget. If the load fails, onLoaded gets the launcher mipmap decoded
 * from resources instead. Every context lookup goes through contextHolder, so its context must be
 * set before run, or getContext throws.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import kotlin.jvm.functions.Function1;

import io.venti.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class BitmapLoadTask implements Runnable {

  public final ContextHolder contextHolder;
  public final String imageUrl;
  public final Function1 onLoaded;

  public BitmapLoadTask(ContextHolder contextHolder, String imageUrl, Function1 onLoaded) {
    super();
    this.contextHolder = contextHolder;
    this.imageUrl = imageUrl;
    this.onLoaded = onLoaded;
  }

  @Override public final void run() {
    RequestManager requestManager = Glide.with(contextHolder.getContext());
    if (requestManager == null) {
      throw null;
    }
    RequestBuilder requestBuilder =
        requestManager.asBitmap();
    requestBuilder = requestBuilder.load(imageUrl);


    // The 12dp radius becomes pixels for the current screen: at density 2.0 that is 24, and the
    // int cast drops any fraction, so density 2.625 gives 31.5 and then 31.
    RoundedCorners roundedCorners = new RoundedCorners(
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, contextHolder.getContext().getResources().getDisplayMetrics())
    );

    RequestBuilder transformedBuilder =
        (RequestBuilder) requestBuilder.transform(roundedCorners);


    com.bumptech.glide.request.target.CustomTarget target = new com.bumptech.glide.request.target.CustomTarget() {
      @Override public void onLoadFailed(Drawable drawable) {
        onLoaded.invoke(BitmapFactory.decodeResource(contextHolder.getContext().getResources(),
            R.mipmap.ic_launcher));
      }

      @Override public void onResourceReady(Object o, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap resource = (Bitmap) o;
        if (resource == null) {
          kotlin.jvm.internal.Intrinsics.throwJavaNpe("resource");
          throw null;
        }

        onLoaded.invoke(resource);
      }

      // Nothing happens on clear, so onLoaded is not told.
      @Override public void onLoadCleared(Drawable placeholder) {
      }
    };
    if (transformedBuilder == null) {
      throw null;
    }
    // into starts the load; the bitmap arrives later through the target, not as a result of run.
    transformedBuilder.into(target);
  }
}
