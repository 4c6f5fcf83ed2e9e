/*
 * Parses a library entry's JSON object into ProjectMetadata through a DispatchLambda over a map of
 * known licences, then checks each mapped field and the two inputs that make parsing throw.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import licenses.DeveloperInfo;
import licenses.FundingInfo;
import licenses.LicenseRef;
import licenses.OrganizationInfo;
import licenses.ProjectMetadata;
import licenses.ScmInfo;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class LicenceEntryTest {
    @Test
    public void entryBecomesProjectMetadata() throws Exception {
        LicenseRef apache = new LicenseRef("Apache-2.0", "Apache License 2.0", "https://www.apache.org/licenses/LICENSE-2.0");
        LinkedHashMap<String, LicenseRef> byId = new LinkedHashMap<>();
        byId.put("Apache-2.0", apache);
        // Licence ids in the entry are resolved against this map.
        DispatchLambda parse = new DispatchLambda(6, byId);
        // The duplicate id and the unknown id collapse to the one known licence; missing JSON
        // fields come out as empty strings, as the organization and scm results show.
        ProjectMetadata entry = (ProjectMetadata) parse.invoke(new JSONObject("{uniqueId: 'a:b', licenses: ['Apache-2.0', 'unknown', 'Apache-2.0'],"
                + " developers: [{name: 'D', organisationUrl: 'o'}], organization: {name: 'O'}, scm: {url: 's'}, funding: [{platform: 'P', url: 'f'}]}"));
        assertEquals("a:b", entry.getName());
        assertEquals(Set.of(apache), entry.getLicenses());
        assertEquals(List.of(new DeveloperInfo("D", "o")), entry.getDevelopers());
        assertEquals(new OrganizationInfo("O", ""), entry.getOrganization());
        assertEquals(new ScmInfo("", "", "s"), entry.getScm());
        assertEquals(Set.of(new FundingInfo("P", "f")), entry.getFunding());
        // An explicit name wins over uniqueId as the entry's name.
        assertEquals("Named", ((ProjectMetadata) parse.invoke(new JSONObject("{uniqueId: 'a', name: 'Named'}"))).getName());

        // A missing uniqueId, or an organization without a name, makes parsing throw
        // JSONException.
        assertThrows(JSONException.class, () -> parse.invoke(new JSONObject("{name: 'x'}")));
        assertThrows(JSONException.class, () -> parse.invoke(new JSONObject("{uniqueId: 'a', organization: {url: 'u'}}")));
    }
}
