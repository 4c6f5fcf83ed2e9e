package timer;

/** An event told to the timer's listeners. */
public abstract class TimerEvent {
    public static final TimerEvent RESUMED = new TimerEvent() {
        @Override
        public String toString() {
            return "RESUMED";
        }
    };
}
