// Stand-in for the UI toolkit's layout node that observes a child count: invalidated makes it run again on the next pass.
package observation;

public class ObservedNode {
    public boolean invalidated;
}
