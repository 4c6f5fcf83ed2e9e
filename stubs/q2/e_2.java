// Stand-in for the support library's SQLite open helper type.
package q2;

public interface e_2 {
}
