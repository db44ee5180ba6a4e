// Stand-in for ButterKnife's @OnCheckedChanged; the _ViewBinding classes do the binding.
package butterknife;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface OnCheckedChanged {
  int value() default -1;
}
