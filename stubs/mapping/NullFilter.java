// Stand-in for the licence parser's merged lambdas; kind 21 reads one "funding" object.
package mapping;

import kotlin.jvm.functions.Function1;
import licenses.FundingInfo;
import org.json.JSONObject;

public final class NullFilter implements Function1 {
    private final int kind;

    public NullFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object object) {
        if (kind != 21) throw new IllegalStateException("unknown kind " + kind);
        JSONObject funding = (JSONObject) object;
        return new FundingInfo(funding.optString("platform"), funding.optString("url"));
    }
}
