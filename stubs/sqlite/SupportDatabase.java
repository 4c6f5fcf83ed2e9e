// Stand-in for the support library's SQLite database type; q2.a_2 is the same type with its members.
package sqlite;

public interface SupportDatabase {
}
