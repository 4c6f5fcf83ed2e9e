// Stand-in for the licence library's JSONArray?.forEachObject(block) extension.
package json;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONException;

public final class ArrayHelper {
    private ArrayHelper() {
    }

    public static List mapObjects(JSONArray array, Function1 block) throws JSONException {
        List result = new ArrayList();
        if (array == null) return result;
        for (int i = 0; i < array.length(); i++) {
            result.add(block.invoke(array.getJSONObject(i)));
        }
        return result;
    }
}
