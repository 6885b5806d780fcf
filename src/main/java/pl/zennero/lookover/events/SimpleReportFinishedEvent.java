/*
 * Has no fields or logic; an instance carries meaning only through its type.
 */
package pl.zennero.lookover.events;

public class SimpleReportFinishedEvent {
    public SimpleReportFinishedEvent() {
    }
}
