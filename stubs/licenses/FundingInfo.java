// Stand-in for the licence library entity Funding.
package licenses;

public record FundingInfo(String platform, String url) {
}
