/*
 * Stand-in for android.databinding.DataBindingComponent, which the data binding compiler
 * generates in the app; with no binding adapters of the app's own it declares nothing.
 */
package android.databinding;

public interface DataBindingComponent {
}
