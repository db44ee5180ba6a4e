// Stand-in for RxJava 1's Func0 under its short name.
package rx.c;

public interface f_2<R> extends rx.functions.Func0<R> {
}
