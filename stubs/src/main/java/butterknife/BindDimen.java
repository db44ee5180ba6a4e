// Stand-in for ButterKnife's @BindDimen; the _ViewBinding classes do the binding.
package butterknife;

public @interface BindDimen {
  int value() default -1;
}
