package androidx.databinding;

/**
 * The component the binding classes pass around; the app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
