/*
 * Checks that a new ResponseEvent's repcode reads "0" until it is set, and that a null value, once
 * set, is kept rather than replaced by "0".
 */
package nc.vo.sm.flowdesktop;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class ResponseEventTest {

    @Test
    public void codeIsZeroUntilSet() {
        ResponseEvent event = new ResponseEvent();
        assertEquals("0", event.getRepcode());
        event.setRepcode("1");
        assertEquals("1", event.getRepcode());
        event.setRepcode(null);
        assertNull(event.getRepcode());
    }
}
