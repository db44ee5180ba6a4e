// Stand-in for ButterKnife's @BindDimen; the _ViewBinding classes do the binding.
package butterknife;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface BindDimen {
  int value() default -1;
}
