package nc.bs.logging;

/**
 * Stand-in for outside logging code that can't be had: hands each message to
 * java.util.logging at level FINE.
 */
public class Logger {

    public static void debug(Object msg) {
        java.util.logging.Logger.getLogger("nc.bs.logging").fine(String.valueOf(msg));
    }
}
