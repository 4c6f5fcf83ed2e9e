// Stand-in for the licence library entity Scm.
package licenses;

public record ScmInfo(String connection, String developerConnection, String url) {
}
