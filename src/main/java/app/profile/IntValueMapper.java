package app.profile;

public final class IntValueMapper<T, R> implements io.reactivex.functions.Function<kotlin.Pair, Integer> {
  @Override
  public final Integer apply(kotlin.Pair it) {
    // Reads the second value as an int; a non-integral number is truncated.
    return Integer.valueOf(((Number) it.getSecond()).intValue());
  }
  
  public static final IntValueMapper INSTANCE = new IntValueMapper();
}
