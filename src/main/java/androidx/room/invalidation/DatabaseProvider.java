package androidx.room.invalidation;

public interface DatabaseProvider {
    /**
     * Supplies the q2.e_2 instance. Each call returns whatever the implementer provides.
     */
    q2.e_2 getDatabase();
}
