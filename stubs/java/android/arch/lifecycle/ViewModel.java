// Stand-in for android.arch.lifecycle:viewmodel (Architecture Components): ViewModel, the base of
// objects kept in a ViewModelStore across configuration changes.
package android.arch.lifecycle;

public abstract class ViewModel {
    /** Called by ViewModelStore when this model is discarded. */
    protected void onCleared() {
    }
}
