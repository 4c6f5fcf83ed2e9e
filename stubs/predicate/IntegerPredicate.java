// Stand-in for an (Int) -> Boolean predicate handed in from Java (java.util.function.Predicate<Integer>).
package predicate;

public interface IntegerPredicate {
    boolean test(Integer value);
}
