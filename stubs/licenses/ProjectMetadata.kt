// Stand-in for the licence library entity Library: one third-party library from the licence JSON.
package licenses

import immutable.FrozenSet
import immutable.LazyValue

data class ProjectMetadata(
    val uniqueId: String,
    val artifactVersion: String,
    val name: String,
    val description: String,
    val website: String,
    val developers: LazyValue<DeveloperInfo>,
    val organization: OrganizationInfo?,
    val scm: ScmInfo?,
    val licenses: FrozenSet<LicenseRef>,
    val funding: FrozenSet<FundingInfo>,
    val tag: String,
) {
    companion object
}
