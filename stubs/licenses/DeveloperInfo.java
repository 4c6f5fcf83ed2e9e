// Stand-in for the licence library entity Developer.
package licenses;

public record DeveloperInfo(String name, String organisationUrl) {
}
