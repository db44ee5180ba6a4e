// Stand-in for ButterKnife's @OnCheckedChanged; the _ViewBinding classes do the binding.
package butterknife;

public @interface OnCheckedChanged {
  int value() default -1;
}
