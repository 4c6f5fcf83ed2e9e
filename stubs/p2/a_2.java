// Stand-in for the SQLite driver's connection type handed to the database's open callbacks.
package p2;

public interface a_2 {
}
