// Stand-in for the licence library entity Organization.
package licenses;

public record OrganizationInfo(String name, String url) {
}
