// Stand-in for ButterKnife's @BindView; the _ViewBinding classes do the binding.
package butterknife;

public @interface BindView {
  int value() default -1;
}
