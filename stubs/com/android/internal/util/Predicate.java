// Stand-in for a platform interface that Android SDK 35 removed and Fresco 1.5.0 still names.
package com.android.internal.util;

public interface Predicate<T> {
  boolean apply(T t);
}
