// Stand-in for the transactor handed to androidx.room.util.DBUtil.performBlocking's block.
package transaction;

public interface TransactionScope {
}
