/*
 * Deletes a stored file when a Boolean arrives, whatever its value. Kinds 0 and 1 behave the same,
 * any other kind throws, and the result of File.delete is not checked.
 */
package unnamed;

import java.io.File;

public final class FileDeleteConsumer<T> implements io.reactivex.functions.Consumer {
  public final Object $file;
  // picks which of the merged callback bodies runs
  public final int kind;

  public FileDeleteConsumer(int i, Object obj) {
    this.kind = i;
    this.$file = obj;
  }

  @Override
  public final void accept(Object o) {
    int i = this.kind;
    if (i != 0) {
      if (i == 1) {
        Boolean value = (Boolean) o;
        ((File) this.$file).delete();
        return;
      }
      throw null;
    }
    Boolean value = (Boolean) o;
    ((File) this.$file).delete();
  }
}
