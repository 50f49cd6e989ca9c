/*
 * For each emitted list, disposes the disposable held in the shared reference, if there is one,
 * and then nulls the reference so that a second emission does not dispose it again. The value must
 * be a List, or the cast fails.
 */
package app.content.page;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.List;

public final class DisposeAndClearConsumer<T> implements Consumer<T> {

  public DisposeAndClearConsumer(ObjectRef disposableRef) {
    this.disposableRef = disposableRef;
  }

  @Override final public void accept(T obj) {
    List it = (List) obj;
    Disposable disposable = (Disposable) this.disposableRef.element;
    if (disposable != null) {
      disposable.dispose();
    }
    this.disposableRef.element = null;
  }

  public final ObjectRef disposableRef;
}
