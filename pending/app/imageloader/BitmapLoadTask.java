package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import d6.r.b.l;

import io.venti.R;

import k3.f.a.h;
import k3.f.a.i;
import k3.f.a.n.w.c.z;

/**
 * Loads an image as a bitmap with rounded corners and reports it to onLoaded.
 */
public final class BitmapLoadTask implements Runnable {

  public final ContextHolder contextHolder;
  public final String imageUrl;
  public final l onLoaded;

  public BitmapLoadTask(ContextHolder contextHolder, String imageUrl, l onLoaded) {
    super();
    this.contextHolder = contextHolder;
    this.imageUrl = imageUrl;
    this.onLoaded = onLoaded;
  }

  @Override public final void run() {
    i requestManager = k3.f.a.b.e(contextHolder.getContext());
    if (requestManager == null) {
      throw null;
    }
    h requestBuilder =
        new h(requestManager.f, requestManager, Bitmap.class, requestManager.g).b(i.q);
    requestBuilder.K = imageUrl;
    requestBuilder.N = true;

    // Corner radius of 12dp in pixels; on a density of 3.0 that is 36 px.
    z roundedCorners = new z(
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0F, contextHolder.getContext().getResources().getDisplayMetrics())
    );

    h transformedBuilder =
        requestBuilder.b((k3.f.a.r.e) new k3.f.a.r.e().s(roundedCorners, true));


    // Both failure and success invoke onLoaded, so the callback always gets a bitmap.
    k3.f.a.r.h.g target = new k3.f.a.r.h.g() {
      @Override public void e(Drawable drawable) {
        // On load failure, falls back to the launcher icon.
        onLoaded.c(BitmapFactory.decodeResource(contextHolder.getContext().getResources(),
            R.mipmap.ic_launcher));
      }

      @Override public void d(Object o, k3.f.a.r.i.b transition) {
        Bitmap resource = (Bitmap) o;
        if (resource == null) {
          d6.r.c.g.g("resource");
          throw null;
        }

        onLoaded.c(resource);
      }
    };
    if (transformedBuilder == null) {
      throw null;
    }
    transformedBuilder.y(target, null, transformedBuilder, k3.f.a.t.e.a);
  }
}
