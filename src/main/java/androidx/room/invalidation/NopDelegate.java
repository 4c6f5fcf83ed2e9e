/*
 * A RoomOpenDelegate in which every callback, including onValidateSchema, refuses to run: each one
 * checks its connection argument for null and then throws IllegalStateException. It holds only the
 * identity, version and legacy identity passed to the superclass, so it fills the delegate slot
 * while any call into it fails loudly.
 */
package androidx.room.invalidation;

public final class NopDelegate extends androidx.room.RoomOpenDelegate {
    /**
     * All three arguments go unchanged to RoomOpenDelegate, and nothing here reads them again.
     */
    public NopDelegate(String identity, int version, String legacyIdentity) {
        super(identity, version, legacyIdentity);
    }

    @Override
    public final void createAllTables(androidx.sqlite.SQLiteConnection connection) {
        // The null check comes first, so a null connection fails the Kotlin parameter check rather
        // than reaching the IllegalStateException; every override keeps this order.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        // No table is created, so a caller that relies on this delegate to build the schema gets
        // this exception instead.
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void dropAllTables(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onCreate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onOpen(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onPostMigrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onPreMigrate(androidx.sqlite.SQLiteConnection connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final DelegateResult onValidateSchema(androidx.sqlite.SQLiteConnection connection) {
        // Although this declares a DelegateResult, it never returns one and always throws like the
        // others.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }
}
