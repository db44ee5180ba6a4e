// Stand-in for ButterKnife's @BindView; the _ViewBinding classes do the binding.
package butterknife;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface BindView {
  int value() default -1;
}
