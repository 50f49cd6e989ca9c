package app.profile;

public final class IntValueMapper<T, R> implements c.b.x.i<d6.f, Integer> {
  @Override
  public final Integer apply(d6.f it) {
    // Reads the g_3 field as an int; a non-integral number is truncated.
    return Integer.valueOf(((Number) it.g_3).intValue());
  }
  
  public static final IntValueMapper INSTANCE = new IntValueMapper();
}
