// Stand-in for ButterKnife: bind(target, source) builds the target class's _ViewBinding(target, source).
package butterknife;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {
  public static Unbinder bind(Object target, View source) {
    for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
      try {
        return (Unbinder) Class.forName(type.getName() + "_ViewBinding", true, type.getClassLoader())
            .getConstructor(type, View.class).newInstance(target, source);
      } catch (ClassNotFoundException e) {
        // no binding for this class: look at its superclass
      } catch (InvocationTargetException e) {
        throw (RuntimeException) e.getCause();
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException(e);
      }
    }
    return () -> { };
  }
}
