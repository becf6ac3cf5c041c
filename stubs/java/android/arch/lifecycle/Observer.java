// Stand-in for android.arch.lifecycle:livedata-core (Architecture Components): Observer, the
// callback LiveData delivers values to.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T t);
}
