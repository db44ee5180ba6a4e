/*
 * Holds notNull, a predicate that passes every non-null value, for use with filter.
 */
package com.brivivel.android.app.utils.rx;

import rx.functions.Func1;

public final class RxUtils {
  public static final Func1<Object, Boolean> notNull = value -> value != null;
}
