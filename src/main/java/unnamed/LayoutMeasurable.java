/*
 * A contract for a child that reports intrinsic sizes, measures itself under packed constraints
 * and exposes parent data.
 */
package unnamed;

public interface LayoutMeasurable {
  int minIntrinsicWidth(int value);

  int maxIntrinsicWidth(int value);

  int minIntrinsicHeight(int value);

  MeasuredLayout measure(long value);

  int maxIntrinsicHeight(int value);

  Object getParentData();

}
