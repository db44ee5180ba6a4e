// Stand-in for ButterKnife's @BindView; the generated _ViewBinding classes do the binding, so the id is optional.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface BindView {
  int value() default -1;
}
