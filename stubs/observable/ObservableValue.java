// Stand-in for an observable value of the UI toolkit (handed back as is).
package observable;

public class ObservableValue {
}
