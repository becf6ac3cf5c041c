// Stand-in for android.arch.lifecycle:viewmodel (Architecture Components): ViewModelStoreOwner.
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
