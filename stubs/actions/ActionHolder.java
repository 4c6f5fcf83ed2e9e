// Stand-in for the UI toolkit's holder of a recomputable value source (content.source.updateValue()).
package actions;

import kotlin.jvm.functions.Function0;

public final class ActionHolder {
    public final Content content;

    public ActionHolder(Function0 compute) {
        this.content = new Content(new Source(compute));
    }

    public static final class Content {
        public final Source source;

        Content(Source source) {
            this.source = source;
        }
    }

    public static final class Source {
        private final Function0 compute;

        Source(Function0 compute) {
            this.compute = compute;
        }

        public Object updateValue() {
            return compute.invoke();
        }
    }
}
