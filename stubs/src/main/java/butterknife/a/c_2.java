// Stand-in for ButterKnife's internal Utils under its short name: view lookups and casts for the _ViewBinding classes.
package butterknife.a;

import android.view.View;

public final class c_2 {
  public static View a(View source, int id, String who) {
    View view = source.findViewById(id);
    if (view == null) {
      throw new IllegalStateException("Required view '" + source.getResources().getResourceEntryName(id)
          + "' with ID " + id + " for " + who + " was not found.");
    }
    return view;
  }

  public static <T> T b(View source, int id, String who, Class<T> cls) {
    return c(a(source, id, who), id, who, cls);
  }

  public static <T> T d(View source, int id, String who, Class<T> cls) {
    View view = source.findViewById(id);
    return view == null ? null : c(view, id, who, cls);
  }

  public static <T> T c(View view, int id, String who, Class<T> cls) {
    if (!cls.isInstance(view)) {
      throw new IllegalStateException("View " + id + " for " + who + " was of the wrong type.");
    }
    return cls.cast(view);
  }

  /**
   * The erased cast checks nothing, so a wrong type fails later at the caller, whereas ButterKnife
   * throws IllegalStateException here.
   */
  public static <T> T a(Object value, String from, int fromPos, String to, int toPos) {
    @SuppressWarnings("unchecked")
    T cast = (T) value;
    return cast;
  }
}
