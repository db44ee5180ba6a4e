// Stand-in for RxJava 1's Observable under its short name; hands on to io.reactivex:rxjava 1.3.8.
package rx;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.functions.Func1;

public class f_2<T> {
  public final Observable<T> observable;

  public f_2(Observable<T> observable) {
    this.observable = observable;
  }

  public static f_2<Long> b(long delay, TimeUnit unit) {
    return new f_2<>(Observable.timer(delay, unit));
  }

  public f_2<T> a(Scheduler scheduler) {
    return new f_2<>(observable.observeOn(scheduler));
  }

  public f_2<T> f(Func1<? super T, Boolean> predicate) {
    return new f_2<>(observable.filter(predicate));
  }

  public f_2<T> d(rx.c.a_2 action) {
    return new f_2<>(observable.doOnTerminate(action::a));
  }

  public Subscription d(Action1<? super T> onNext) {
    return observable.subscribe(onNext);
  }

  public Subscription a(Action1<? super T> onNext, Action1<Throwable> onError) {
    return observable.subscribe(onNext, onError);
  }
}
