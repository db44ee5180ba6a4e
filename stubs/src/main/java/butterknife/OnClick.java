// Stand-in for ButterKnife's @OnClick; the _ViewBinding classes do the binding.
package butterknife;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface OnClick {
  int value() default -1;
}
