package androidx.databinding;

/**
 * Holder of the binding adapters that are instance methods; the app's layouts use none, so it has
 * no getters.
 */
public interface DataBindingComponent {
}
