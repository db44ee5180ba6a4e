// Stand-in for ButterKnife: a(target, source) builds the target class's _ViewBinding(target, source).
package butterknife;

import android.view.View;

import java.lang.reflect.Constructor;

public final class ButterKnife {
  public static Unbinder a(Object target, View source) {
    for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
      Class<?> binding;
      try {
        binding = Class.forName(type.getName() + "_ViewBinding", true, type.getClassLoader());
      } catch (ClassNotFoundException e) {
        continue;
      }
      try {
        Constructor<?> constructor = binding.getConstructor(type, View.class);
        return (Unbinder) constructor.newInstance(target, source);
      } catch (ReflectiveOperationException e) {
        Throwable cause = e.getCause() != null ? e.getCause() : e;
        if (cause instanceof RuntimeException) throw (RuntimeException) cause;
        throw new RuntimeException("Unable to bind " + type.getName(), cause);
      }
    }
    return () -> { };
  }
}
