// Stand-in for the licence library entity License (compared by value, so sets drop duplicates).
package licenses;

public record LicenseRef(String id, String name, String url) {
}
