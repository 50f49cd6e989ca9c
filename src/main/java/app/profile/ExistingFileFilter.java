/*
 * Callable that drops null entries from a list of path strings and turns the rest into File
 * objects. It returns only the files that exist when call runs, in input order. An empty or
 * all-null list gives an empty list.
 */
package app.profile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

public final class ExistingFileFilter<V> implements Callable<List<? extends File>> {
  public final List paths;

  @Override // java.util.concurrent.Callable
  public List<? extends File> call() {
    List list = CollectionsKt.filterNotNull(this.paths);
    ArrayList arrayList = new ArrayList(k3.k.b.c.f.d.a.o(list, 10));
    for (String str : (ArrayList<String>) list) {
      arrayList.add(new File(str));
    }
    // Missing files are left out silently rather than causing a failure.
    ArrayList arrayList2 = new ArrayList();
    for (Object obj : arrayList) {
      if (((File) obj).exists()) {
        arrayList2.add(obj);
      }
    }
    return arrayList2;
  }

  public ExistingFileFilter(List list) {
    this.paths = list;
  }
}
