package pl.zennero.lookover.events;

import java.util.Date;

/**
 * Asks for the simple reports of one day.
 */
public class GetSimpleReportsEvent {
    private final Date currentDate;

    public GetSimpleReportsEvent(Date currentDate) {
        this.currentDate = currentDate;
    }

    public Date getCurrentDate() {
        return currentDate;
    }
}
