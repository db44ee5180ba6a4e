// Stand-in for ButterKnife's @OnClick; the _ViewBinding classes do the binding.
package butterknife;

public @interface OnClick {
  int value() default -1;
}
